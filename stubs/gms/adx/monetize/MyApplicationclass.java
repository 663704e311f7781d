package gms.adx.monetize;

import android.content.Context;

/**
 * Stand-in for the ad library's application set-up (the ad library is not served by any
 * registry). It starts no ad network.
 */
public class MyApplicationclass {

	public static void initialize_ads(Context context, String appId, String tappxId) {
	}
}
