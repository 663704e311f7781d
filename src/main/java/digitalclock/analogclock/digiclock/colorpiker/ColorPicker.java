package digitalclock.analogclock.digiclock.colorpiker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A hue bar over a swatch of the picked colour. A touch at x picks the hue at that point of the
 * bar, fully saturated and bright.
 */
public class ColorPicker extends View {

	private final Paint barPaint = new Paint();
	private final Paint swatchPaint = new Paint();
	private int color = Color.RED;

	public ColorPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setColor(int color) {
		this.color = color;
		invalidate();
	}

	public int getColor() {
		return color;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// There are seven stops, at hues 0, 60, …, 300 and 360 % 360 = 0. The bar therefore starts
		// and ends red and passes through yellow, green, cyan, blue and magenta at even sixths of
		// the width.
		int[] hues = new int[7];
		for (int i = 0; i < hues.length; i++) {
			hues[i] = Color.HSVToColor(new float[] { i * 60 % 360, 1, 1 });
		}
		// The shader is rebuilt on each size change so the gradient always spans exactly the
		// current width.
		barPaint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawRect(0, 0, getWidth(), getHeight() / 2f, barPaint);
		swatchPaint.setColor(color);
		canvas.drawRect(0, getHeight() / 2f, getWidth(), getHeight(), swatchPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Clamping to [0, width-1] keeps the hue below 360, and a drag outside the view picks an
		// edge hue. For example, x = 100 on a 300 px view gives hue 120, which is green.
		float x = Math.max(0, Math.min(event.getX(), getWidth() - 1));
		setColor(Color.HSVToColor(new float[] { 360f * x / getWidth(), 1, 1 }));
		// Returning true consumes the down event, so the rest of the gesture also comes here and a
		// drag keeps updating the colour.
		return true;
	}
}
