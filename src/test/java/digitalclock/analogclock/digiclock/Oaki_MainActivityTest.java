/*
 * Robolectric tests of the home screen's store, share and back behaviour. Each test builds a fully
 * set-up home activity, clicks its buttons and reads the intents it started from its shadow, so
 * nothing is really launched. The store check runs twice: first with every intent resolving, then
 * with activity checking on, where no store page can open and a toast is expected instead.
 */
package digitalclock.analogclock.digiclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen's own buttons and back.
 */
@RunWith(RobolectricTestRunner.class)
public class Oaki_MainActivityTest {

	/**
	 * JUnit makes a new instance for each test, so every test gets its own home screen; setup()
	 * runs create, start and resume.
	 */
	private final Oaki_MainActivity home = Robolectric.buildActivity(Oaki_MainActivity.class).setup().get();

	@Test
	public void storeButtonsOpenTheirPagesOrToastWhenNothingCanOpenThem() {
		home.findViewById(R.id.More_App).performClick();
		// getNextStartedActivity pops the queue, so each click's intent is read once and in order.
		Intent more = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Oaki", more.getDataString());
		home.findViewById(R.id.Btn_Rate_US).performClick();
		assertEquals("market://details?id=digitalclock.analogclock.digiclock", shadowOf(home).getNextStartedActivity().getDataString());

		// From here on, startActivity throws ActivityNotFoundException for any intent that no
		// activity handles, and the store intents have none.
		shadowOf(home.getApplication()).checkActivities(true);
		for (int id : new int[] { R.id.More_App, R.id.Btn_Rate_US }) {
			// The reset ensures the latest toast comes from this click and not from the previous
			// button.
			ShadowToast.reset();
			home.findViewById(id).performClick();
			assertEquals("You don't have Google Play installed or Internet connection", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void shareOpensAChooserWithTheAppsNameAndLink() {
		home.findViewById(R.id.Share_Button).performClick();
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real share intent in EXTRA_INTENT; the checks below are on that
		// inner intent.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Digital Clock", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Digital Clock Live Wallpapers"));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=digitalclock.analogclock.digiclock"));
	}

	@Test
	public void backLeavesTheApp() {
		// onBackPressed is called directly rather than through a key event, so only the activity's
		// own handling is tested.
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}
}
