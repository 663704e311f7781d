/*
 * Robolectric tests of the live wallpaper. One test reaches the service through the home screen
 * and the manifest; the rest drive Oaki_Service's engine by hand and inspect what it draws. show()
 * plants a fake surface holder in the engine and makes the create, resize and visible calls
 * Android would make. The engine's 500 ms redraws are then stepped with next() on the paused main
 * looper. Each frame's texts are recorded so tests can see which pieces and blur layers appear,
 * and native graphics make the pixels read from the shared bitmap real.
 */
package digitalclock.analogclock.digiclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.BatteryManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.android.internal.view.BaseSurfaceHolder;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Setting the wallpaper and the wallpaper's own engine drawing the clock.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Oaki_ServiceTest {

	/**
	 * Stands in for the wallpaper window's surface, which Robolectric never attaches: each frame
	 * is drawn on a bitmap, and the texts drawn are noted, "blur:" before those of the blur layer.
	 */
	static class Surface extends BaseSurfaceHolder {
		/**
		 * One bitmap serves every frame, so pixel checks see the latest frame drawn over earlier
		 * ones. Its 480x800 size matches the size passed to onSurfaceChanged.
		 */
		final Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		/**
		 * There is one list per lockCanvas call, in draw order: frames.size() counts the draws,
		 * and frames.get(0) is the frame drawn during show().
		 */
		final List<List<String>> frames = new ArrayList<>();

		@Override
		public Canvas lockCanvas() {
			// A fresh list for each lock keeps the texts of consecutive frames apart.
			final List<String> texts = new ArrayList<>();
			frames.add(texts);
			return new Canvas(bitmap) {
				@Override
				public void drawText(String text, float x, float y, Paint paint) {
					super.drawText(text, x, y, paint);
					// A paint carrying a MaskFilter is taken to be the blur pass; blurred() relies
					// on this mark.
					texts.add(paint.getMaskFilter() != null ? "blur:" + text : text);
				}
			};
		}

		/**
		 * There is nothing to post, because the bitmap itself is the result and is read right
		 * after drawing.
		 */
		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
		}

		@Override
		public boolean onAllowLockCanvas() {
			return true;
		}

		@Override
		public void onUpdateSurface() {
		}

		@Override
		public void onRelayoutContainer() {
		}

		@Override
		public boolean isCreating() {
			return false;
		}

		@Override
		public void setKeepScreenOn(boolean screenOn) {
		}
	}

	private final Surface surface = new Surface();
	/**
	 * Both fields are rebuilt for every test, and Robolectric resets the application between
	 * tests, so stored settings and frames never carry over.
	 */
	private final Oaki_Service service = Robolectric.setupService(Oaki_Service.class);
	private long shownAt;

	/** Creates the service's engine and drives it as Android does when the wallpaper shows. */
	private WallpaperService.Engine show() throws Exception {
		WallpaperService.Engine engine = service.onCreateEngine();
		// No window is attached, so the engine's private mSurfaceHolder is replaced by reflection.
		// The engine's getSurfaceHolder() then returns the fake, and lockCanvas draws on its
		// bitmap.
		Field holder = WallpaperService.Engine.class.getDeclaredField("mSurfaceHolder");
		holder.setAccessible(true);
		holder.set(engine, surface);
		// The time is taken before the first frame, so drawn() can accept text formatted either at
		// this instant or later.
		shownAt = System.currentTimeMillis();
		// The calls follow a real attach: create, then size, then visible.
		engine.onCreate(surface);
		engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, 480, 800);
		engine.onVisibilityChanged(true);
		// idle() runs only what is already due and does not advance the clock, so exactly one
		// frame exists when show() returns.
		shadowOf(Looper.getMainLooper()).idle();
		return engine;
	}

	private void next() {
		// This advances the fake clock by one redraw period, so one more frame falls due and runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/** Whether the first frame holds now's text in this pattern (as formatted at its start or end). */
	private boolean drawn(String pattern) {
		List<String> texts = surface.frames.get(0);
		// There are two candidates because a boundary may pass between shownAt and now. For
		// example, with shownAt at 10:59:59.9, hh:mm may be drawn as 10:59 or 11:00.
		return texts.contains(new SimpleDateFormat(pattern).format(new Date(shownAt)))
				|| texts.contains(new SimpleDateFormat(pattern).format(new Date()));
	}

	private boolean blurred(List<String> frame) {
		// This depends on the "blur:" prefix that Surface adds for paints with a MaskFilter.
		return frame.stream().anyMatch(text -> text.startsWith("blur:"));
	}

	@Test
	public void wallpaperButtonOpensThePickerOnThisAppsWallpaperService() throws Exception {
		Oaki_MainActivity home = Robolectric.buildActivity(Oaki_MainActivity.class).setup().get();
		home.findViewById(R.id.Wallpaper_Set).performClick();
		// Only create() is run, because Oaki_SetWallpaper does all its work there.
		Oaki_SetWallpaper set = Robolectric.buildActivity(Oaki_SetWallpaper.class, shadowOf(home).getNextStartedActivity()).create().get();
		Intent picker = shadowOf(set).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
		assertEquals(new ComponentName(set, Oaki_Service.class), picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertTrue(set.isFinishing());

		// The lookup goes through the merged manifest. It proves the service the picker names is
		// declared with BIND_WALLPAPER and the wallpaper meta-data that Android needs for a live
		// wallpaper.
		ServiceInfo wallpaper = set.getPackageManager().resolveService(new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(set.getPackageName()),
				PackageManager.GET_META_DATA).serviceInfo;
		assertEquals(Oaki_Service.class.getName(), wallpaper.name);
		assertEquals(Manifest.permission.BIND_WALLPAPER, wallpaper.permission);
		assertEquals(R.xml.wallpaper, wallpaper.metaData.getInt(WallpaperService.SERVICE_META_DATA));
	}

	@Test
	public void engineDrawsTheClockEvery500msWhileVisibleAndStopsWhenHidden() throws Exception {
		WallpaperService.Engine engine = show();
		assertEquals(1, surface.frames.size());
		// With default settings, all five pieces appear: 12-hour time, AM/PM, seconds, weekday and
		// date.
		assertTrue(drawn("hh:mm") && drawn("a") && drawn("ss") && drawn("EEEE") && drawn("d MMM yyyy"));
		// No battery broadcast has been sent yet, so the battery text reads 0%.
		assertTrue(surface.frames.get(0).contains("0%"));
		// The bottom-left corner is black with the default background.
		assertEquals(Color.BLACK, surface.bitmap.getPixel(0, 799));
		// This counts pixels in the default clock colour, to show digits are really painted and
		// not only recorded. 500 of the 480 × 800 = 384,000 pixels is a low bar.
		int clockColour = 0;
		for (int x = 0; x < 480; x++) {
			for (int y = 0; y < 800; y++) {
				clockColour += surface.bitmap.getPixel(x, y) == Color.parseColor("#00ff62") ? 1 : 0;
			}
		}
		assertTrue(clockColour > 500);

		// Two 500 ms steps add the second and third frames.
		next();
		next();
		assertEquals(3, surface.frames.size());
		// Glow and neon both on: the blur layer is drawn on every other frame.
		assertTrue(blurred(surface.frames.get(0)));
		assertFalse(blurred(surface.frames.get(1)));
		assertTrue(blurred(surface.frames.get(2)));

		// Once hidden, the same two steps add no frames, so the count stays at 3.
		engine.onVisibilityChanged(false);
		next();
		next();
		assertEquals(3, surface.frames.size());
	}

	@Test
	public void settingsChooseWhatIsDrawn() throws Exception {
		// Every yes/no setting is switched to its second choice before show(), so the very first
		// frame uses them.
		Oaki_LovelySame.settime_format(service, 1);
		Oaki_LovelySame.setsecond_no_yes(service, 1);
		Oaki_LovelySame.setshowday_ofweek_not(service, 1);
		Oaki_LovelySame.setbat(service, 1);
		// The assertion below expects index 4 to be the yyyy-MM-dd pattern.
		Oaki_LovelySame.setdate_formate(service, 4);
		Oaki_LovelySame.setglow(service, 1);
		Oaki_LovelySame.setneon(service, 1);
		// Background 1 paints the clock colour, which is checked by pixel below.
		Oaki_LovelySame.setbackground(service, 1);
		Oaki_LovelySame.setcolor(service, Color.RED);
		show();
		// A second frame is needed because, with the defaults, blur appears only on every other
		// frame; both frames are checked to show it is gone.
		next();
		// Only the 24-hour time and the date remain: seconds, weekday, AM/PM and battery are off,
		// and with glow and neon at 1 there is no blur copy.
		assertEquals(2, surface.frames.get(0).size());
		assertTrue(drawn("HH:mm") && drawn("yyyy-MM-dd"));
		assertFalse(blurred(surface.frames.get(0)) || blurred(surface.frames.get(1)));
		// Over black, the clock colour at alpha 40 of 255.
		assertEquals(Color.rgb(40, 0, 0), surface.bitmap.getPixel(0, 799));
	}

	@Test
	public void glowWithoutNeonDrawsTheBlurLayerOnEveryFrame() throws Exception {
		// Only neon is set to 1 and glow keeps its default, so the blur copy is drawn on both
		// frames instead of alternating.
		Oaki_LovelySame.setneon(service, 1);
		show();
		next();
		assertTrue(blurred(surface.frames.get(0)) && blurred(surface.frames.get(1)));
	}

	@Test
	public void batteryTextFollowsTheBatteryBroadcast() throws Exception {
		// The broadcast is sticky, so a receiver registered later still gets it at once. Level 3
		// of scale 4 gives 3 × 100 / 4 = 75%.
		service.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 3)
				.putExtra(BatteryManager.EXTRA_SCALE, 4));
		WallpaperService.Engine engine = show();
		assertTrue(surface.frames.get(0).contains("75%") && surface.frames.get(0).contains("blur:75%"));

		// Each layer listens once however many frames are drawn, hears later changes, and stops
		// listening when the engine goes.
		next();
		next();
		// There are still two receivers, one per layer, after three frames; registering on every
		// draw would make this count grow.
		assertEquals(2, batteryReceivers());
		// Level 1 of 4 is 25%.
		service.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 1)
				.putExtra(BatteryManager.EXTRA_SCALE, 4));
		next();
		next();
		// Index 3 has no blur layer, because blur alternates under the defaults, so the blurred
		// 25% is looked for in index 4.
		assertTrue(surface.frames.get(3).contains("25%") && surface.frames.get(4).contains("blur:25%"));
		engine.onDestroy();
		// Destroying the engine must leave no battery receivers registered.
		assertEquals(0, batteryReceivers());
	}

	private long batteryReceivers() {
		// This counts every registered receiver whose filter includes ACTION_BATTERY_CHANGED.
		return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
				.filter(receiver -> receiver.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED)).count();
	}
}
