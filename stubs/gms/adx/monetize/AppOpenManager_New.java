package gms.adx.monetize;

import android.app.Application;

/**
 * Stand-in for the ad library's app-open ad manager. It shows no ad.
 */
public class AppOpenManager_New {

	public AppOpenManager_New(Application application, String activityName, String id1, String id2, String id3, String id4) {
	}
}
