/*
 * Stores and reads the app's settings through static helpers over the SharedPreferences file named
 * after the package, opened in private mode (0). Each setter writes one key with commit, which
 * completes the write before returning, so a get right after a set sees the new value. Each getter
 * returns a fixed default until its key is written. Several int flags used in drawing the clock
 * treat 0 as "show".
 */
package digitalclock.analogclock.digiclock;

import android.content.Context;
import android.graphics.Color;

public class Oaki_LovelySame {

	/**
	 * These strings are the stored keys, so renaming one leaves values saved under the old key
	 * unread.
	 */
	private static String WIDTH = "width";
	private static String HEIGHT = "height";

	private static String COLOR = "color";
	private static String DATE_FORMATE = "date_formate";
	private static String SECOND_NO_YES = "second_no_yes";
	private static String SHOWDATE_NOT = "showdate_not";
	private static String SHOWDAY_OFWEEK_NOT = "showday_ofweek_not";
	private static String TIME_FORMAT = "time_format";
	private static String CLOCK_SIZE = "clock_size";
	private static String GLOW = "glow";
	private static String BAT = "bat";
	private static String STYLE = "style";
	private static String NEON = "neon";
	private static String CLOCK_SPACE = "clock_space";
	private static String CLOCK_SPACE_HORI = "clock_space_hori";
	private static String BACKGROUND = "background";
	private static String FONT = "font";
	private static String ONETIME = "onetime";

	public static void setonetime(Context context, int v) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(ONETIME, v).commit();
	}

	/**
	 * Returns 0 until the main activity has stored the display size and set this to 1.
	 */
	public static int getonetime(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0).getInt(ONETIME, 0);
	}

	public static void setwidth(Context context, int v) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(WIDTH, v).commit();
	}

	/**
	 * Returns 480 for width and 800 for height until the display size is stored on first launch.
	 */
	public static int getwidth(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0).getInt(WIDTH, 480);
	}

	public static void setheight(Context context, int v) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(HEIGHT, v).commit();
	}

	public static int getheight(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0).getInt(HEIGHT, 800);
	}

	public static void setcolor(Context context, int v) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(COLOR, v).commit();
	}

	/**
	 * The default matches the #00ff62 value passed to the splash screen.
	 */
	public static int getcolor(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0).getInt(COLOR, Color.parseColor("#00ff62"));
	}

	public static void setdate_formate(Context context, int v) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(DATE_FORMATE, v).commit();
	}

	/**
	 * Indexes the clock's Date_Formate array, so only 0..11 are valid.
	 */
	public static int getdate_formate(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0).getInt(DATE_FORMATE, 0);
	}

	public static void setsecond_no_yes(Context context, int v) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(SECOND_NO_YES, v).commit();
	}

	/**
	 * 0 shows seconds on the clock.
	 */
	public static int getsecond_no_yes(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0).getInt(SECOND_NO_YES, 0);
	}

	public static void setshowdate_not(Context context, int v) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(SHOWDATE_NOT, v).commit();
	}

	/**
	 * 0 shows the date.
	 */
	public static int getshowdate_not(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0).getInt(SHOWDATE_NOT, 0);
	}

	public static void setshowday_ofweek_not(Context context, int v) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(SHOWDAY_OFWEEK_NOT, v).commit();
	}

	/**
	 * 0 shows the weekday.
	 */
	public static int getshowday_ofweek_not(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0).getInt(SHOWDAY_OFWEEK_NOT, 0);
	}

	public static void settime_format(Context context, int v) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(TIME_FORMAT, v).commit();
	}

	/**
	 * 0 gives 12-hour time with AM/PM; any other value gives 24-hour time.
	 */
	public static int gettime_format(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0).getInt(TIME_FORMAT, 0);
	}

	/**
	 * A null argument throws NullPointerException when it is unboxed for putFloat.
	 */
	public static void setclock_size(Context context, Float v) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putFloat(CLOCK_SIZE, v).commit();
	}

	/**
	 * sizeFactor divides by this value, so larger values give smaller clock text; the default is
	 * 2.2.
	 */
	public static float getclock_size(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0).getFloat(CLOCK_SIZE, 2.2f);
	}

	public static void setglow(Context context, int v) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(GLOW, v).commit();
	}

	public static int getglow(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0).getInt(GLOW, 0);
	}

	public static void setbat(Context context, int v) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(BAT, v).commit();
	}

	/**
	 * 0 shows the battery percentage, which also causes the battery receiver to be registered.
	 */
	public static int getbat(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0).getInt(BAT, 0);
	}

	public static void setstyle(Context context, int v) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(STYLE, v).commit();
	}

	public static int getstyle(Context context) {
		// Defaults to 1, unlike the other int settings, which default to 0.
		return context.getSharedPreferences(context.getPackageName(), 0).getInt(STYLE, 1);
	}

	public static void setneon(Context context, int v) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(NEON, v).commit();
	}

	public static int getneon(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0).getInt(NEON, 0);
	}

	public static void setclock_space(Context context, Float v) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putFloat(CLOCK_SPACE, v).commit();
	}

	public static float getclock_space(Context context) {
		// Stays 0.0 until first launch stores a quarter of the screen height here and a quarter of
		// the width in the horizontal value.
		return context.getSharedPreferences(context.getPackageName(), 0).getFloat(CLOCK_SPACE, 0.0f);
	}

	public static void setclock_space_hori(Context context, Float v) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putFloat(CLOCK_SPACE_HORI, v).commit();
	}

	public static float getclock_space_hori(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0).getFloat(CLOCK_SPACE_HORI, 0.0f);
	}

	public static void setbackground(Context context, int v) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(BACKGROUND, v).commit();
	}

	public static int getbackground(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0).getInt(BACKGROUND, 0);
	}

	/**
	 * Font file names under assets/fonts; with a single entry, only getfont values of 0 are valid.
	 */
	public static String[] Font = { "LED1.ttf" };

	public static void setfont(Context context, int v) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(FONT, v).commit();
	}

	public static int getfont(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0).getInt(FONT, 0);
	}
}
