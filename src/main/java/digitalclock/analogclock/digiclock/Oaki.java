/*
 * Holds the app's ad configuration as public static strings: network app IDs, unit IDs grouped by
 * slot and set, and a developer label. None of the fields are final, so any code can reassign them
 * while the app runs. ApplicationClass reads AC_App_ID and Tappx when the process starts.
 */
package digitalclock.analogclock.digiclock;

public class Oaki {

    /**
     * Admob_App_ID is kept apart from AC_App_ID; in the code shown, only AC_App_ID and Tappx are
     * passed to initialize_ads.
     */
    public static String Admob_App_ID = "ADMOB_APP_ID";
    public static String Tappx = "TAPPX_APP_ID";
    public static String AC_App_ID = "AC_APP_ID";
    /**
     * Banner, interstitial and rewarded unit names that go with the AC_App_ID network.
     */
    public static String AC_Banner_ID = "Banner_Android";
    public static String AC_Inter_ID = "Interstitial_Android";
    public static String AC_reward_ID = "Rewarded_Android";


    /**
     * Three numbered AdMob sets follow, each with native, interstitial, banner, app-open and
     * rewarded entries; the doubled-digit fields (ID11, ID22, ID33) hold the same values as their
     * single-digit partners.
     */
    public static String Admob_Native_ID1 = "ADMOB_UNIT_ID_09";
    public static String Admob_Inter_ID1 = "ADMOB_UNIT_ID_06";
    public static String Admob_Banner_ID1 = "ADMOB_UNIT_ID_03";
    public static String Admob_AppOpen_ID1 = "ADMOB_UNIT_ID_01";
    /**
     * All six rewarded entries across the three sets hold the same value.
     */
    public static String Admob_rvi_ID1 = "id";
    public static String Admob_Native_ID11 = "ADMOB_UNIT_ID_09";
    public static String Admob_Inter_ID11 = "ADMOB_UNIT_ID_06";
    public static String Admob_Banner_ID11 = "ADMOB_UNIT_ID_03";
    public static String Admob_rvi_ID11 = "id";
    public static String Admob_AppOpen_ID11 = "ADMOB_UNIT_ID_01";

    /**
     * The second set has the same layout as the first, with its own unit strings.
     */
    public static String Admob_Native_ID2 = "ADMOB_UNIT_ID_10";
    public static String Admob_Inter_ID2 = "ADMOB_UNIT_ID_07";
    public static String Admob_Banner_ID2 = "ADMOB_UNIT_ID_04";
    public static String Admob_AppOpen_ID2 = "ADMOB_UNIT_ID_02";
    public static String Admob_rvi_ID2 = "id";
    public static String Admob_Native_ID22 = "ADMOB_UNIT_ID_10";
    public static String Admob_Inter_ID22 = "ADMOB_UNIT_ID_07";
    public static String Admob_Banner_ID22 = "ADMOB_UNIT_ID_04";
    public static String Admob_rvi_ID22 = "id";
    public static String Admob_AppOpen_ID22 = "ADMOB_UNIT_ID_02";

    /**
     * The third set repeats the layout again.
     */
    public static String Admob_Native_ID3 = "ADMOB_UNIT_ID_11";
    public static String Admob_Inter_ID3 = "ADMOB_UNIT_ID_08";
    public static String Admob_Banner_ID3 = "ADMOB_UNIT_ID_05";
    public static String Admob_AppOpen_ID3 = "ADMOB_UNIT_ID_03";
    public static String Admob_rvi_ID3 = "id";
    public static String Admob_Native_ID33 = "ADMOB_UNIT_ID_11";
    public static String Admob_Inter_ID33 = "ADMOB_UNIT_ID_08";
    public static String Admob_Banner_ID33 = "ADMOB_UNIT_ID_05";
    public static String Admob_rvi_ID33 = "id";
    public static String Admob_AppOpen_ID33 = "ADMOB_UNIT_ID_03";


    /**
     * Five numbered Facebook sets follow, each with interstitial, native, small native, banner and
     * MR entries; all 25 hold the same value.
     */
    public static String FB_Inter1 = "id";
    public static String FB_Native1 = "id";
    public static String FB_NativeSmall1 = "id";
    public static String FB_Banner1 = "id";
    public static String FB_MR1 = "id";

    public static String FB_Inter2 = "id";
    public static String FB_Native2 = "id";
    public static String FB_NativeSmall2 = "id";
    public static String FB_Banner2 = "id";
    public static String FB_MR2 = "id";

    public static String FB_Inter3 = "id";
    public static String FB_Native3 = "id";
    public static String FB_NativeSmall3 = "id";
    public static String FB_Banner3 = "id";
    public static String FB_MR3 = "id";

    public static String FB_Inter4 = "id";
    public static String FB_Native4 = "id";
    public static String FB_NativeSmall4 = "id";
    public static String FB_Banner4 = "id";
    public static String FB_MR4 = "id";

    public static String FB_Inter5 = "id";
    public static String FB_Native5 = "id";
    public static String FB_NativeSmall5 = "id";
    public static String FB_Banner5 = "id";
    public static String FB_MR5 = "id";

    /**
     * A plain label string, not a unit ID.
     */
    public static String Developer_ID = "Oaki";
    public static String Ads_Link = "https://config.example/raw/24%2520Oaki.json";
}
