/*
 * Draws a digital clock onto a Canvas supplied by the caller: the time in 12- or 24-hour form, an
 * optional AM/PM marker, seconds, battery percentage, the full weekday name and the date. Each
 * draw call rereads the display settings from Oaki_LovelySame (font, size, style, color and show
 * flags, where 0 means show), recomputes sizeFactor and places text around the screen centre with
 * offsets scaled by it. The battery level comes from a receiver that the first draw with the
 * battery shown registers and release() unregisters, with the registered flag keeping those two
 * calls paired. Callers construct the object once, call draw for each frame, then call release.
 */
package digitalclock.analogclock.digiclock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Oaki_Canva_DT {

    Context context;
    Paint paint;
    /**
     * Recomputed on each draw; every text size and offset divides by it, so one setting scales the
     * whole layout.
     */
    Float sizeFactor;
    /**
     * Captured once in the constructor; text sizes use these, while positions use the screen size
     * passed to draw.
     */
    int mWidth;
    int mHeight;
    int orientation;
    /**
     * Whole percent written by the receiver; stays 0 until the first battery broadcast is
     * delivered.
     */
    int batteryLevel;
    /**
     * Keeps registerReceiver and unregisterReceiver paired; unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    boolean registered;
    /**
     * Indexed by getdate_formate, so that setting must stay within 0 to 11.
     */
    static String[] Date_Formate = {"d MMM yyyy", "MMM d yyyy", "yyyy MMM d", "dd-MM-yyyy", "yyyy-MM-dd", "dd-yyyy-MM", "d-MMM-yyyy", "MMM-d-yyyy", "yyyy-MMM-d", "dd:MM:yyyy", "yyyy:MM:dd", "dd:yyyy:MM"};
    /**
     * Only index 1, the full weekday name, is drawn here.
     */
    String[] Day_Formate = {"EEE", "EEEE"};
    private BroadcastReceiver broadcastreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra("level", -1);
            int scale = intent.getIntExtra("scale", -1);
            // The float cast keeps the division fractional, so level 45 of scale 100 gives 0.45
            // and then 45, where int division would give 0; the int cast truncates, so 45.6
            // becomes 45.
            batteryLevel = (int) (((float) level / scale) * 100.0f);
        }
    };


    public Oaki_Canva_DT(Context c) {
        context = c;
        paint = new Paint();
        // Centre alignment makes each drawText x the middle of the text, so screenwidth / 2
        // centres it.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        mWidth = Oaki_LovelySame.getwidth(context);
        mHeight = Oaki_LovelySame.getheight(context);
    }

    public void draw(Canvas canvas, int screenheight, int screenwidth) {

        // The font name comes from the Font array at the stored font index and is loaded from
        // assets on every draw, so a changed setting shows on the next frame.
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + Oaki_LovelySame.Font[Oaki_LovelySame.getfont(context)]));
        // Equals mHeight * clock_size * 1.3 / mWidth. For example, 1920, 5 and 1080 give about
        // 11.56, so the time text size mWidth / sizeFactor is about 93 px. A larger clock_size makes
        // all the text smaller.
        sizeFactor = (float) (mHeight / (mWidth / (Oaki_LovelySame.getclock_size(context) * 1.3)));


        //STYLE = 0 (stroke)
        //STYLE = 1 (fill)
        if (Oaki_LovelySame.getstyle(context) == 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // Stroke width follows sizeFactor, e.g. 11.56 / 5 is about 2.3 px.
            paint.setStrokeWidth(sizeFactor / 5);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setColor(Oaki_LovelySame.getcolor(context));

        orientation = getScreenOrientation(screenwidth, screenheight);

        // This outer save is undone by the final restore, leaving the caller's canvas unchanged.
        // The shift moves everything left by screenwidth / (sizeFactor * 7) and up by a quarter of
        // the height: at 1080 by 1920 with sizeFactor 11.56 that is about 13 px left and 480 px
        // up.
        canvas.save();
        // WHAT WILL BE DRAW IS THE CLOCK
        canvas.translate(-(screenwidth / (sizeFactor * 7)), -(screenheight / 4));

        canvas.save();

        // Setting 0 selects 12-hour text plus an AM/PM marker; any other value selects 24-hour
        // text.
        if (Oaki_LovelySame.gettime_format(context) == 0) {
            paint.setTextSize(mWidth / sizeFactor);

            // Both orientations use the same spot; y is the baseline, so the digits sit above the
            // centre line.
            if (orientation == 0) canvas.drawText(formatNow("hh:mm"), (screenwidth / 2), (screenheight / 2), paint);
            else canvas.drawText(formatNow("hh:mm"), (screenwidth / 2), (screenheight / 2), paint);


            // The AM/PM marker at a quarter of the size sits right of and above the time: in
            // portrait at 1080 wide with sizeFactor 11.56 it is about 144 px right and 47 px up.
            paint.setTextSize(mWidth / (sizeFactor * 4));
            if (orientation == 0)
                canvas.drawText(formatNow("a"), (float) ((screenwidth / 2) + (screenwidth / (sizeFactor * 0.65))), (screenheight / 2) - (screenwidth / (sizeFactor * 2)), paint);
            else
                canvas.drawText(formatNow("a"), (float) ((screenwidth / 2) + (screenwidth / (sizeFactor * 1.1))), (float) ((screenheight / 2) - (screenwidth / (sizeFactor * 3.5))), paint);
        } else {
            paint.setTextSize(mWidth / sizeFactor);
            if (orientation == 0) canvas.drawText(formatNow("HH:mm"), (screenwidth / 2), (screenheight / 2), paint);
            else canvas.drawText(formatNow("HH:mm"), (screenwidth / 2), (screenheight / 2), paint);
        }
        // Seconds use the same x offset as AM/PM but sit on the time's baseline, so in 12-hour
        // mode they appear under the marker.
        if (Oaki_LovelySame.getsecond_no_yes(context) == 0) {
            paint.setTextSize(mWidth / (sizeFactor * 4));
            if (orientation == 0)
                canvas.drawText(formatNow("ss"), (float) ((screenwidth / 2) + (screenwidth / (sizeFactor * 0.65))), (screenheight / 2), paint);
            else
                canvas.drawText(formatNow("ss"), (float) ((screenwidth / 2) + (screenwidth / (sizeFactor * 1.1))), (screenheight / 2), paint);
        }

        if (Oaki_LovelySame.getbat(context) == 0) {
            paint.setTextSize(mWidth / (sizeFactor * 3));
            // Registered once: the sticky broadcast brings the current level and later ones
            // keep it up to date until release().
            if (!registered) context.registerReceiver(broadcastreceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            registered = true;
            // The battery text sits right of centre on the row above the time, about 93 px right
            // and 93 px up in the portrait example.
            if (orientation == 0)
                canvas.drawText(batteryLevel + "%", (screenwidth / 2) + (screenwidth / (sizeFactor * 1)), (screenheight / 2) - (screenwidth / (sizeFactor * 1)), paint);
            else
                canvas.drawText(batteryLevel + "%", (float) ((screenwidth / 2) + (screenwidth / (sizeFactor * 2.2))), (float) ((screenheight / 2) - (screenwidth / (sizeFactor * 1.8))), paint);
        }
        canvas.restore();


        // The weekday shares the battery's row; when the battery is shown it moves left by
        // screenwidth / (sizeFactor * 3.5), about 27 px in the portrait example, rather than
        // staying centred.
        if (Oaki_LovelySame.getshowday_ofweek_not(context) == 0) {
            if (Oaki_LovelySame.getbat(context) == 0) {
                paint.setTextSize(mWidth / (sizeFactor * 3));
                if (orientation == 0)
                    canvas.drawText(formatNow(Day_Formate[1]), (float) ((screenwidth / 2) - (screenwidth / (sizeFactor * 3.5))), (screenheight / 2) - (screenwidth / (sizeFactor * 1)), paint);
                else
                    canvas.drawText(formatNow(Day_Formate[1]), (float) ((screenwidth / 2) - (screenwidth / (sizeFactor * 3.5))), (float) ((screenheight / 2) - (screenwidth / (sizeFactor * 1.8))), paint);
            } else {
                paint.setTextSize(mWidth / (sizeFactor * 3));
                if (orientation == 0)
                    canvas.drawText(formatNow(Day_Formate[1]), (screenwidth / 2), (screenheight / 2) - (screenwidth / (sizeFactor * 1)), paint);
                else
                    canvas.drawText(formatNow(Day_Formate[1]), (screenwidth / 2), (float) ((screenheight / 2) - (screenwidth / (sizeFactor * 1.8))), paint);
            }
        }

        // The date is centred below the time, about 47 px under its baseline in the portrait
        // example.
        if (Oaki_LovelySame.getshowdate_not(context) == 0) {
            paint.setTextSize(mWidth / (sizeFactor * 3));
            if (orientation == 0)
                canvas.drawText(formatNow(Date_Formate[Oaki_LovelySame.getdate_formate(context)]), (screenwidth / 2), (screenheight / 2) + (screenwidth / (sizeFactor * 2)), paint);
            else
                canvas.drawText(formatNow(Date_Formate[Oaki_LovelySame.getdate_formate(context)]), (screenwidth / 2), (float) ((screenheight / 2) + (screenwidth / (sizeFactor * 3.5))), paint);
        }
        canvas.restore();

    }

    /** Stops listening to the battery; the wallpaper engine calls it when it is destroyed. */
    public void release() {
        if (registered) context.unregisterReceiver(broadcastreceiver);
        // Cleared so that a later draw can register again.
        registered = false;
    }

    private String formatNow(String format) {
        // Each call builds a formatter with the default locale and reads the clock afresh, so the
        // pieces of one frame come from separate readings.
        return new SimpleDateFormat(format).format(Calendar.getInstance().getTime());
    }

    public int getScreenOrientation(int screenwidth, int screenheight) {
        // Width less than height counts as portrait (0); square or wider screens give 1.
        if (screenwidth < screenheight) return 0;
        else return 1;
    }

}
