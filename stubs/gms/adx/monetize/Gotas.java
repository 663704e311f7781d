package gms.adx.monetize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad library's main class. It fetches no ad set-up and shows no ad: the set-up
 * is reported done to the listener once the activity's onCreate has run, as the library's
 * callback would arrive, and the exit call leaves the activity as the exit after an ad would.
 */
public class Gotas {

	public Gotas(Activity activity, final OnJsonCallBackListner listener, String appName, String adsLink, String packageName,
			int a, int b, String c, int d, int e, String f, String... adIds) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.OnJsonDone();
			}
		});
	}

	public static void Splesh_Screen(Activity activity, int color, int icon, String appName, String f) {
	}

	public static void Native(Context context, RelativeLayout adsLayout, int type) {
	}

	public static void Interstial_Counted(Context context) {
	}

	public void Exit_With_Ads_Native(Context context) {
		((Activity) context).finish();
	}
}
