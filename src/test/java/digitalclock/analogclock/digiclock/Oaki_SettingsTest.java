/*
 * Robolectric tests that walk the settings flow the way a user does. openSettings() clicks the
 * home button and builds Oaki_Settings from the intent it started, and open() does the same from
 * Settings to the date or font screen. A dialog is reached by clicking its row and idling the main
 * looper before taking ShadowDialog's latest dialog. Every stored value is read back through
 * Oaki_LovelySame with the home activity as the context, so each test checks the preference a
 * screen writes and not only its widgets.
 */
package digitalclock.analogclock.digiclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.ToIntFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import digitalclock.analogclock.digiclock.colorpiker.ColorPicker;

/**
 * The Settings screen and the date and font screens it opens, each
 * reached from the home screen as a user reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class Oaki_SettingsTest {

	/**
	 * The home screen's context is also used to seed and read the preferences that every screen
	 * shares.
	 */
	private final Oaki_MainActivity home = Robolectric.buildActivity(Oaki_MainActivity.class).setup().get();

	private Oaki_Settings openSettings() {
		home.findViewById(R.id.Settings).performClick();
		// setup() runs create, start and resume, so listeners and stored values are in place
		// before any widget is touched.
		return Robolectric.buildActivity(Oaki_Settings.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	private <T extends Activity> T open(Activity from, int row, Class<T> screen) {
		from.findViewById(row).performClick();
		return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	private Dialog dialog(Activity settings, int row) {
		settings.findViewById(row).performClick();
		// Idling runs anything the click posted before the latest dialog is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void slidersOpenOnTheStoredValuesAndStoreOnRelease() {
		Oaki_LovelySame.setclock_size(home, 3.5f);
		Oaki_LovelySame.setclock_space(home, 100f);
		Oaki_LovelySame.setclock_space_hori(home, 50f);
		Oaki_Settings settings = openSettings();
		int[] bars = { R.id.Clock_Size_SeekBar, R.id.Clock_Space_SeekBar, R.id.Clock_Space_SeekBar_Horizontal };
		// The expected numbers fit size mapping as progress = size × 10 − 15: 3.5 opens as 20, and
		// 35 stores 5.0. The two spacing bars keep the progress unchanged.
		int[] opened = { 20, 100, 50 };
		int[] released = { 35, 123, 77 };
		for (int i = 0; i < bars.length; i++) {
			SeekBar bar = settings.findViewById(bars[i]);
			assertEquals(opened[i], bar.getProgress());
			// Released without a drag first: the stored value stays.
			shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		}
		// Only size gets a tolerance, since its value goes through float arithmetic; the spacings
		// are whole numbers and are compared exactly.
		assertEquals(3.5f, Oaki_LovelySame.getclock_size(home), 1e-6);
		assertEquals(100f, Oaki_LovelySame.getclock_space(home), 0);
		assertEquals(50f, Oaki_LovelySame.getclock_space_hori(home), 0);
		for (int i = 0; i < bars.length; i++) {
			SeekBar bar = settings.findViewById(bars[i]);
			// Each bar gets its new progress and is then released, as at the end of a drag.
			bar.setProgress(released[i]);
			shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		}
		assertEquals(5.0f, Oaki_LovelySame.getclock_size(home), 1e-6);
		assertEquals(123f, Oaki_LovelySame.getclock_space(home), 0);
		assertEquals(77f, Oaki_LovelySame.getclock_space_hori(home), 0);
	}

	@Test
	public void colourDialogOpensOnTheStoredColourAndStoresATouchedOneOnlyOnConfirm() {
		Oaki_LovelySame.setcolor(home, Color.BLUE);
		Oaki_Settings settings = openSettings();
		// There are two rounds on the same Settings screen, confirm first and then cancel, so the
		// second round opens on the green stored by the first.
		for (int confirm : new int[] { R.id.button, R.id.Cancel }) {
			Dialog d = dialog(settings, R.id.color_piker_layou);
			ColorPicker picker = d.findViewById(R.id.colorPicker);
			assertEquals(confirm == R.id.button ? Color.BLUE : Color.GREEN, picker.getColor());
			// A third of the way along the hue bar is green; its start is red.
			float x = confirm == R.id.button ? picker.getWidth() / 3f : 0;
			// A single ACTION_DOWN is enough, because the picker picks a colour on any touch
			// event; only x matters.
			long now = SystemClock.uptimeMillis();
			picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
			// Width/3 maps to hue 360 × (1/3) = 120, which is exactly Color.GREEN.
			assertEquals(confirm == R.id.button ? Color.GREEN : Color.RED, picker.getColor());
			d.findViewById(confirm).performClick();
			// Both buttons dismiss the dialog.
			assertFalse(d.isShowing());
			// After both rounds the stored colour is green: confirm stores the touched green, and
			// cancel drops the touched red.
			assertEquals(Color.GREEN, Oaki_LovelySame.getcolor(home));
		}
	}

	@Test
	public void dateScreenListsThePatternsWithTodayAndStoresThePickedOne() {
		// The date screen's content is a bare ListView, so it is the only child of
		// android.R.id.content.
		ListView list = (ListView) ((ViewGroup) open(openSettings(), R.id.Datee_Format_Layou, Oaki_dateselection.class)
				.findViewById(android.R.id.content)).getChildAt(0);
		// There are twelve patterns; the last is at position 11 and labelled 12.
		assertEquals(12, list.getAdapter().getCount());
		View row = list.getAdapter().getView(11, null, list);
		// Rows count from 1, with the number followed by a period, two spaces and today's date in
		// that row's pattern; the second text shows the pattern itself in parentheses.
		assertEquals("12.  " + new SimpleDateFormat("dd:yyyy:MM").format(new Date()), ((TextView) row.findViewById(R.id.txt)).getText().toString());
		assertEquals("  (dd:yyyy:MM)", ((TextView) row.findViewById(R.id.txt1)).getText().toString());

		// Tapping position 4, the fifth row, stores the position and not the label number 5.
		list.performItemClick(row, 4, 4);
		assertEquals(4, Oaki_LovelySame.getdate_formate(home));
		// The list's context is the date screen, which finishes once the value is stored.
		assertTrue(((Activity) list.getContext()).isFinishing());
	}

	@Test
	public void fontScreenListsTheFontsAndStoresThePickedOne() {
		// The value is seeded to 3 so that storing 0 is a visible change.
		Oaki_LovelySame.setfont(home, 3);
		ListView list = (ListView) ((ViewGroup) open(openSettings(), R.id.Font_Format_Layou, Oaki_fontselection.class)
				.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(Oaki_LovelySame.Font.length, list.getAdapter().getCount());
		// Rows are the raw file names from Oaki_LovelySame.Font.
		assertEquals("LED1.ttf", list.getAdapter().getItem(0));

		// A null view is enough, because the tap handler uses only the position.
		list.performItemClick(null, 0, 0);
		assertEquals(0, Oaki_LovelySame.getfont(home));
		assertTrue(((Activity) list.getContext()).isFinishing());
	}

	@Test
	public void eachYesNoRowIsTitledAndStoresZeroForTheFirstChoiceAndOneForTheSecond() {
		Oaki_Settings settings = openSettings();
		// Each row is paired with its dialog title and the getter for the preference it sets.
		yesNo(settings, R.id.Style_Layou, "3D Digital Clock", Oaki_LovelySame::getstyle);
		yesNo(settings, R.id.Second_Layou, "Show Second Or Not", Oaki_LovelySame::getsecond_no_yes);
		yesNo(settings, R.id.Show_date_Or_Not_Layou, "Show Date Or Not", Oaki_LovelySame::getshowdate_not);
		yesNo(settings, R.id.Show_day_of_week_layou, "Show Day Of Week Or Not", Oaki_LovelySame::getshowday_ofweek_not);
		yesNo(settings, R.id.Show_Twelvw_And_TwentyFour_Hr, "Time Format", Oaki_LovelySame::gettime_format);
		yesNo(settings, R.id.Show_Glow_layou, "Clock Glow Effect", Oaki_LovelySame::getglow);
		yesNo(settings, R.id.Show_Neon, "Clock Neon Effect", Oaki_LovelySame::getneon);
		yesNo(settings, R.id.Show_Bat, "Show Battery Or Not", Oaki_LovelySame::getbat);
	}

	private void yesNo(Activity settings, int row, String title, ToIntFunction<Context> stored) {
		// Starting with 1 makes the first write visible whatever the default is, and going to 0
		// and back checks that both choices overwrite.
		for (int choice : new int[] { 1, 0, 1 }) {
			Dialog d = dialog(settings, row);
			assertEquals(title, ((TextView) d.findViewById(R.id.textView1)).getText().toString());
			// textView2 is the first choice, which stores 0; textView3 is the second, which stores
			// 1.
			d.findViewById(choice == 0 ? R.id.textView2 : R.id.textView3).performClick();
			assertFalse(d.isShowing());
			// The title is the failure message, so it names the row that went wrong.
			assertEquals(title, choice, stored.applyAsInt(home));
		}
	}

	@Test
	public void backgroundDialogStoresBlackOrTheClockColour() {
		// Blue is seeded so the clock-colour option can be recognised by its swatch.
		Oaki_LovelySame.setcolor(home, Color.BLUE);
		Oaki_Settings settings = openSettings();
		Dialog d = dialog(settings, R.id.Show_Back);
		View clock = d.findViewById(R.id.Clock_Background);
		// The clock option previews the stored colour as its background.
		assertEquals(Color.BLUE, ((ColorDrawable) clock.getBackground()).getColor());
		clock.performClick();
		assertEquals(1, Oaki_LovelySame.getbackground(home));
		// The dialog is opened again for the black choice, which stores 0.
		dialog(settings, R.id.Show_Back).findViewById(R.id.Black_Background).performClick();
		assertEquals(0, Oaki_LovelySame.getbackground(home));
	}
}
