/*
 * Starts the app the way the launcher does. It checks that the manifest's ApplicationClass was
 * created, resolves the launch intent to its activity class and builds that activity. It then
 * checks that the home buttons are shown, that the first launch stored the screen size and clock
 * offsets derived from it, and that a later launch leaves user changes alone. Finally it renders
 * the window to a PNG with native graphics.
 */
package digitalclock.analogclock.digiclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the Application and the launcher activity that the manifest names, as Android
 * starts them. The home screen is written to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

	@Test
	public void startShowsTheHomeScreenAndSeedsTheClockOnFirstLaunchOnly() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof ApplicationClass);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class comes from the manifest's launch entry instead of being named, so the test
		// follows whatever the manifest declares.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

		for (int id : new int[] { R.id.Wallpaper_Set, R.id.Settings, R.id.More_App, R.id.Btn_Rate_US, R.id.Share_Button }) {
			// isShown is true only when the view and all its ancestors are visible.
			assertTrue(home.findViewById(id).isShown());
		}
		DisplayMetrics metrics = app.getResources().getDisplayMetrics();
		// w360dp-h640dp at xhdpi, a scale of 2, gives 720x1280 pixels.
		assertEquals(720, Oaki_LovelySame.getwidth(app));
		assertEquals(1280, Oaki_LovelySame.getheight(app));
		// 320 is a quarter of the 1280 height, and 180 a quarter of the 720 width.
		assertEquals(320f, Oaki_LovelySame.getclock_space(app), 0);
		assertEquals(180f, Oaki_LovelySame.getclock_space_hori(app), 0);

		// A later launch keeps what the user has set since.
		Oaki_LovelySame.setclock_space(app, 5f);
		// A second home activity is built over the same stored preferences and must not reseed
		// them.
		Robolectric.buildActivity(launcher, launch).setup();
		assertEquals(5f, Oaki_LovelySame.getclock_space(app), 0);

		// The decor view is measured and laid out at exactly the display's pixel size, so the
		// picture matches a 720x1280 screen.
		View window = home.getWindow().getDecorView();
		window.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
		window.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
		Bitmap screen = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		// The path is relative to the working directory, and the target folder must already exist,
		// or FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
