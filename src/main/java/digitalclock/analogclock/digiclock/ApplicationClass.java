/*
 * Initializes ads when the app process starts, passing this Application with AC_App_ID and Tappx
 * from Oaki, then builds an AppOpenManager_New with a name and four empty strings.
 */
package digitalclock.analogclock.digiclock;

import android.app.Application;

import gms.adx.monetize.AppOpenManager_New;
import gms.adx.monetize.MyApplicationclass;

public class ApplicationClass extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MyApplicationclass.initialize_ads(ApplicationClass.this, Oaki.AC_App_ID, Oaki.Tappx);
        // AppOpen Ads
        new AppOpenManager_New(this, "Oaki_MainActivity", "", "", "", "");
    }
}
