/*
 * Draws a glowing digital clock onto a supplied canvas: the time, an optional AM/PM marker,
 * seconds, battery percentage, weekday and date, each as centered text with an outer blur. Most
 * settings are read from Oaki_LovelySame on every draw call, so changes show on the next frame;
 * only the stored screen size is read once, in the constructor. One Paint serves all the text, so
 * each block sets its own size, and the mask filter carries over from whichever block last set
 * one. A battery receiver is registered on the first draw that shows the battery, and release
 * unregisters it.
 */
package digitalclock.analogclock.digiclock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.BatteryManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Oaki_Canva_DT_Blur_Effect {

	Paint paint;
	Context context;
	/**
	 * mWidth and mHeight hold the stored screen size (480x800 by default) and scale the text,
	 * while the w and h passed to draw place it.
	 */
	int mWidth;
	int mHeight;
	/**
	 * 0 for portrait and 1 otherwise, recomputed on every draw.
	 */
	int orientation;

	Float sizeFactor;

	/**
	 * Last percentage written by the battery receiver; it stays 0 until the first delivery.
	 */
	int batteryLevel;
	/**
	 * True while broadcastreceiver is registered, so draw registers it only once and release
	 * unregisters only when needed.
	 */
	boolean registered;

	public Oaki_Canva_DT_Blur_Effect(Context context) {
		this.context = context;

		paint = new Paint();
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);

		mWidth = Oaki_LovelySame.getwidth(context);
		mHeight = Oaki_LovelySame.getheight(context);
	}

	/**
	 * Chosen by the stored date format index, which must lie in 0..11.
	 */
	String[] Date_Formate = { //
			"d MMM yyyy", //
			"MMM d yyyy", //
			"yyyy MMM d", //
			"dd-MM-yyyy", //
			"yyyy-MM-dd", //
			"dd-yyyy-MM", //
			"d-MMM-yyyy", //
			"MMM-d-yyyy", //
			"yyyy-MMM-d", //
			"dd:MM:yyyy", //
			"yyyy:MM:dd", //
			"dd:yyyy:MM", //
	};

	/**
	 * draw only uses index 1, the full weekday name.
	 */
	String[] Day_Formate = { "EEE", "EEEE" };

	public void draw(Canvas canvas, int h, int w) {

		// The typeface is rebuilt from assets on every frame, and the stored font index must fit
		// the Font array.
		paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + Oaki_LovelySame.Font[Oaki_LovelySame.getfont(context)]));

		// Larger clock sizes give smaller text. With the defaults 480x800 and 2.2, mWidth / 2.86 ≈
		// 167.8 and sizeFactor ≈ 4.77, so the time text is about 101 px.
		sizeFactor = (float) (mHeight / (mWidth / (Oaki_LovelySame.getclock_size(context) * 1.3)));

		paint.setColor(Oaki_LovelySame.getcolor(context));// COLOR OF TEXT

		// Based on the canvas size passed in, not on mWidth and mHeight.
		orientation = getScreenOrientation(w, h);

		// The outer save lets the final restore undo the translate, leaving the caller's canvas as
		// it was.
		canvas.save();
		// With w = 480, h = 800 and sizeFactor ≈ 4.77, this shifts about 14.4 px left and 200 px
		// up; -h / 4 is integer division.
		canvas.translate(-w / (7 * sizeFactor), -h / 4);
		canvas.save();

		// A stored time format of 0 gives 12-hour text plus an AM/PM marker; any other value gives
		// 24-hour text with no marker.
		if (Oaki_LovelySame.gettime_format(context) == 0) {
			paint.setTextSize(mWidth / sizeFactor);
			// OUTER blurs only outside the glyph edges, which produces the glow; the large time
			// text uses a 14 px radius.
			paint.setMaskFilter(new BlurMaskFilter(14f, BlurMaskFilter.Blur.OUTER));
			if (orientation == 0) {
				canvas.drawText(formatNow("hh:mm"), w / 2, h / 2, paint);

			} else {
				canvas.drawText(formatNow("hh:mm"), w / 2, h / 2, paint);
			}

			// The marker is a quarter of the time's size, about 25 px when sizeFactor ≈ 4.77.
			paint.setTextSize(mWidth / (4 * sizeFactor));
			paint.setMaskFilter(new BlurMaskFilter(7f, BlurMaskFilter.Blur.OUTER));
			if (orientation == 0) {
				// In portrait, with w = 480 and sizeFactor ≈ 4.77, the marker sits about 155 px
				// right of center and 50 px above the time's baseline.
				canvas.drawText(formatNow("a"), (float) (w / 2 + w / (0.65 * sizeFactor)), h / 2 - (w / (2 * sizeFactor)), paint);
			} else {
				canvas.drawText(formatNow("a"), (float) (w / 2 + w / (1.1 * sizeFactor)), (float) (h / 2 - w / (3.5 * sizeFactor)), paint);
			}
		} else {
			paint.setTextSize(mWidth / sizeFactor);
			paint.setMaskFilter(new BlurMaskFilter(14f, BlurMaskFilter.Blur.OUTER));
			if (orientation == 0) {
				canvas.drawText(formatNow("HH:mm"), w / 2, h / 2, paint);
			} else {
				canvas.drawText(formatNow("HH:mm"), w / 2, h / 2, paint);
			}
		}

		// A value of 0 shows seconds, at the marker's x but on the time's baseline, which puts
		// them below the marker.
		if (Oaki_LovelySame.getsecond_no_yes(context) == 0) {
			paint.setTextSize(mWidth / (4 * sizeFactor));
			paint.setMaskFilter(new BlurMaskFilter(7f, BlurMaskFilter.Blur.OUTER));
			if (orientation == 0) {
				canvas.drawText(formatNow("ss"), (float) (w / 2 + w / (0.65 * sizeFactor)), h / 2, paint);
			} else {
				canvas.drawText(formatNow("ss"), (float) (w / 2 + w / (1.1 * sizeFactor)), h / 2, paint);
			}
		}

		if (Oaki_LovelySame.getbat(context) == 0) {
			// The battery text keeps whichever blur filter the previous block set, either 7 px or
			// 14 px.
			paint.setTextSize(mWidth / (3 * sizeFactor));
			// The receiver is registered on the first frame that shows the battery, and the flag
			// stops later frames from registering it again.
			if (!registered) context.registerReceiver(broadcastreceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			registered = true;
			if (orientation == 0) {
				canvas.drawText(batteryLevel+"%", w / 2 + w / (1 * sizeFactor), h / 2 - (w / (1 * sizeFactor)), paint);
			} else {
				canvas.drawText(batteryLevel+"%", (float) (w / 2 + w / (2.2 * sizeFactor)), (float) (h / 2 - w / (1.8 * sizeFactor)), paint);
			}
		}

		// This pops only the inner save, so the translate still applies to the day and date drawn
		// next.
		canvas.restore();

		if (Oaki_LovelySame.getshowday_ofweek_not(context) == 0) {
			// When the battery shares this row, the weekday moves w / (3.5 * sizeFactor) left of
			// center; otherwise it is centered.
			if (Oaki_LovelySame.getbat(context) == 0) {
				paint.setTextSize(mWidth / (3 * sizeFactor));
				
				if (orientation == 0) {
					canvas.drawText(formatNow(Day_Formate[1]), (float) (w / 2 - w / (3.5 * sizeFactor)), h / 2 - (w / (1 * sizeFactor)), paint);
				} else {
					canvas.drawText(formatNow(Day_Formate[1]), (float) (w / 2 - w / (3.5 * sizeFactor)), (float) (h / 2 - w / (1.8 * sizeFactor)), paint);
				}
			} else {
				paint.setTextSize(mWidth / (3 * sizeFactor));
				if (orientation == 0) {
					canvas.drawText(formatNow(Day_Formate[1]), w / 2, h / 2 - (w / (1 * sizeFactor)), paint);
				} else {
					canvas.drawText(formatNow(Day_Formate[1]), w / 2, (float) (h / 2 - w / (1.8 * sizeFactor)), paint);
				}
			}
		}

		// A value of 0 shows the date below the time, using the pattern at the stored index.
		if (Oaki_LovelySame.getshowdate_not(context) == 0) {
			paint.setTextSize(mWidth / (3 * sizeFactor));
			if (orientation == 0) {
				canvas.drawText(formatNow(Date_Formate[Oaki_LovelySame.getdate_formate(context)]), w / 2, h / 2 + (w / (2 * sizeFactor)), paint);
			} else {
				canvas.drawText(formatNow(Date_Formate[Oaki_LovelySame.getdate_formate(context)]), w / 2, (float) (h / 2 + w / (3.5 * sizeFactor)), paint);
			}
		}
		// Undoes the translate so later drawing on the same canvas is not shifted.
		canvas.restore();
	}

	/**
	 * Runs on each battery change broadcast and only updates batteryLevel, which the next draw
	 * then shows.
	 */
	private BroadcastReceiver broadcastreceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
			int maxLevel = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
			// Converts the level to a percentage: level 45 on scale 50 gives 90, and if both
			// extras are missing, -1 / -1 gives 100.
			batteryLevel = (int) (((float) level / maxLevel) * 100);
		}
	};

	/**
	 * Stops listening to the battery; the wallpaper engine calls it when it is destroyed.
	 */
	public void release() {
		// Clearing the flag lets a later draw register the receiver again.
		if (registered) context.unregisterReceiver(broadcastreceiver);
		registered = false;
	}

	private String formatNow(String format) {
		// Creates a new formatter on each call, using the default locale and the current moment.
		return new SimpleDateFormat(format).format(Calendar.getInstance().getTime());
	}

	public int getScreenOrientation(int w, int h) {
		// A width equal to the height counts as landscape (1).
		return w < h ? 0 : 1;
	}
}
