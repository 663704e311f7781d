/*
 * Hands off to the system live-wallpaper picker with this app's Oaki_Service as the component to
 * preview, and sets no layout of its own.
 */
package digitalclock.analogclock.digiclock;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens Android's live-wallpaper picker on this app's Oaki_Service, then leaves.
 */
public class Oaki_SetWallpaper extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, Oaki_Service.class));
		startActivity(intent);
		// Finishing straight after startActivity keeps this blank activity from staying behind the
		// picker in the back stack.
		finish();
	}
}
