/*
 * Runs the launcher screen: it creates the Gotas helper, shows the splash, displays a full-screen
 * menu, and on first launch records the display size used to scale the clock. Its buttons open the
 * store developer page, the wallpaper screen, the settings screen, the store rating page and a
 * share chooser. The activity passes itself to Gotas as the OnJsonCallBackListner, and its
 * OnJsonDone fills the Ads_Layout view. The back key is also handed to Gotas.
 */
package digitalclock.analogclock.digiclock;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import gms.adx.monetize.Gotas;
import gms.adx.monetize.OnJsonCallBackListner;

public class Oaki_MainActivity extends Activity implements OnJsonCallBackListner {

	Button More_App, Wallpaper_Set, Settings, Btn_Rate_US, Share_Button;

	Context context, activity = Oaki_MainActivity.this;
	Animation myAnim;

	/**
	 * Static and public; each onCreate replaces the instance.
	 */
	public static Gotas Adsi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The second argument is this activity acting as the listener whose OnJsonDone fills
		// Ads_Layout.
		Adsi = new Gotas(this, //
				this, //
				getResources().getString(R.string.app_name), //
				Oaki.Ads_Link, //
				getPackageName(), //
				1, 1, "L", //
				1, 1, //
				"0", //
				Oaki.FB_Banner1, Oaki.FB_Banner2, Oaki.FB_Banner3, Oaki.FB_Banner4, Oaki.FB_Banner5, //
				Oaki.FB_MR1, Oaki.FB_MR2, Oaki.FB_MR3, Oaki.FB_MR4, Oaki.FB_MR5, //
				Oaki.FB_Inter1, Oaki.FB_Inter2, Oaki.FB_Inter3, Oaki.FB_Inter4, Oaki.FB_Inter5, //
				Oaki.FB_Native1, Oaki.FB_Native2, Oaki.FB_Native3, Oaki.FB_Native4, Oaki.FB_Native5, //
				Oaki.FB_NativeSmall1, Oaki.FB_NativeSmall2, Oaki.FB_NativeSmall3, Oaki.FB_NativeSmall4, Oaki.FB_NativeSmall5, //
				Oaki.AC_App_ID, Oaki.AC_Inter_ID, Oaki.AC_Banner_ID, Oaki.AC_reward_ID, Oaki.Tappx, //
				Oaki.Admob_App_ID, //
				Oaki.Admob_Inter_ID1, Oaki.Admob_Inter_ID11, //
				Oaki.Admob_Inter_ID2, Oaki.Admob_Inter_ID22, //
				Oaki.Admob_Inter_ID3, Oaki.Admob_Inter_ID33, //
				Oaki.Admob_Banner_ID1, Oaki.Admob_Banner_ID11, //
				Oaki.Admob_Banner_ID2, Oaki.Admob_Banner_ID22, //
				Oaki.Admob_Banner_ID3, Oaki.Admob_Banner_ID33, //
				Oaki.Admob_Native_ID1, Oaki.Admob_Native_ID11, //
				Oaki.Admob_Native_ID2, Oaki.Admob_Native_ID22, //
				Oaki.Admob_Native_ID3, Oaki.Admob_Native_ID33, //
				Oaki.Admob_AppOpen_ID1, Oaki.Admob_AppOpen_ID11, //
				Oaki.Admob_AppOpen_ID2, Oaki.Admob_AppOpen_ID22, //
				Oaki.Admob_AppOpen_ID3, Oaki.Admob_AppOpen_ID33, //
				Oaki.Admob_rvi_ID1, Oaki.Admob_rvi_ID11, //
				Oaki.Admob_rvi_ID2, Oaki.Admob_rvi_ID22, //
				Oaki.Admob_rvi_ID3, Oaki.Admob_rvi_ID33//
		);

		Gotas.Splesh_Screen(Oaki_MainActivity.this, Color.parseColor("#00ff62"), R.drawable.ic_example, getResources().getString(R.string.app_name), "0");

		// requestWindowFeature must run before setContentView, or Android throws an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.oaki_activitymain);

		// context is only assigned here, while activity already refers to it from field
		// initialization.
		context = this;

		myAnim = AnimationUtils.loadAnimation(context, R.anim.milkshake);

		// On first launch only, this saves the display size in pixels for the current orientation,
		// then sets onetime to 1 so later launches keep these values.
		if (Oaki_LovelySame.getonetime(context) == 0) {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			Oaki_LovelySame.setwidth(context, metrics.widthPixels);
			Oaki_LovelySame.setheight(context, metrics.heightPixels);
			// Reads back the height just committed; integer division happens before the float
			// cast, so a height of 800 gives 200.0 and a width of 480 gives 120.0.
			Oaki_LovelySame.setclock_space(context, (float) (Oaki_LovelySame.getheight(context) / 4));
			Oaki_LovelySame.setclock_space_hori(context, (float) (Oaki_LovelySame.getwidth(context) / 4));
			Oaki_LovelySame.setonetime(context, 1);
		}

		More_App = findViewById(R.id.More_App);
		Wallpaper_Set = findViewById(R.id.Wallpaper_Set);
		Settings = findViewById(R.id.Settings);
		Btn_Rate_US = findViewById(R.id.Btn_Rate_US);
		Share_Button = findViewById(R.id.Share_Button);

		More_App.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// If no app can handle this view intent, startActivity throws
				// ActivityNotFoundException, which is shown as a toast.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + Oaki.Developer_ID));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(Oaki_MainActivity.this, "You don't have Google Play installed or Internet connection", Toast.LENGTH_LONG).show();
				}
			};
		});

		Wallpaper_Set.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Oaki_MainActivity.this, Oaki_SetWallpaper.class));
			};
		});

		Settings.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Oaki_MainActivity.this, Oaki_Settings.class));
			};
		});

		Btn_Rate_US.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The market scheme needs an installed store app to resolve; a failure falls
				// through to the same toast.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(Oaki_MainActivity.this, "You don't have Google Play installed or Internet connection", Toast.LENGTH_LONG).show();
				}
			};
		});

		Share_Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any exception while building or launching the share chooser is swallowed, so the
				// tap just does nothing.
				try {
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
					// The shared text is the app name followed by a store link to this package.
					String shareMessage = "\n " + activity.getString(R.string.app_name) + " Live Wallpapers\n\n";
					shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + activity.getPackageName() + " \n\n";
					shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
					startActivity(Intent.createChooser(shareIntent, "choose one"));
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * super is not called, so back does not finish the activity here, and if Adsi is null the key
	 * does nothing.
	 */
	@Override
	public void onBackPressed() {
		if (Adsi != null) {
			Adsi.Exit_With_Ads_Native(activity);
		}
	}

	/**
	 * Passes the Ads_Layout view from this screen to Gotas.Native.
	 */
	@Override
	public void OnJsonDone() {

		Gotas.Native(activity, //
				findViewById(R.id.Ads_Layout), //
				2//
		);
	}

}
