package digitalclock.analogclock.digiclock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Live wallpaper service. Each engine redraws the clock about every 500 ms while it is visible.
 */
public class Oaki_Service extends WallpaperService {
Context context=this;
int neonPhase=0;

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	public class WallpaperEngine extends Engine {
		private final BroadcastReceiver mUserPresentReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals(Intent.ACTION_USER_PRESENT))
					restart();
			}
		};
		
		private final Handler mHandler = new Handler();
		private final DrawRunner mDraw = new DrawRunner();
		boolean mVisible = true;
		boolean mRunning = false;
		boolean mRestart = false;
		long mLastDrawTime = System.currentTimeMillis();
		Oaki_Canva_DT date_and_time;
		Oaki_Canva_DT_Blur_Effect date_and_time_blur;
		int Width,Height;
		/**
		 * Constructor, doesn't do anything beyond the parent constructor
		 */
		public WallpaperEngine() {
			super();
		}

		/**
		 * Occurs once the engine start (ie when laucnhing the live wallpaper)
		 */
		@Override
		public void onCreate(SurfaceHolder holder) {
			// We need to initialize the clock handler to draw the clock
			date_and_time=new Oaki_Canva_DT(getBaseContext());
			date_and_time_blur=new Oaki_Canva_DT_Blur_Effect(getBaseContext());
			
			// We are enabling the touch events.
			setTouchEventsEnabled(true);
			
			// We are calling the parent method onCreate.
			super.onCreate(holder);
		}

		/**
		 * Occurs when the visibility of the engine change. Useful to be aware
		 * of when to stop to drawing the clock
		 */
		@Override
		public void onVisibilityChanged(boolean visible) {
			this.mVisible = visible;
			if (visible) {
				Oaki_Service.this.registerReceiver(mUserPresentReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));

				restart();
			} else {
				mRunning = false;
				mHandler.removeCallbacks(mDraw);
				try {
					// Throws IllegalArgumentException when the receiver is not registered, for
					// example after two hides in a row; that case is ignored.
					Oaki_Service.this.unregisterReceiver(mUserPresentReceiver);
				} catch (IllegalArgumentException e) {
				}
			}
		}

		/**
		 * Occurs when the engine goes: the clock layers stop listening to the battery
		 */
		@Override
		public void onDestroy() {
			date_and_time.release();
			date_and_time_blur.release();
			super.onDestroy();
		}

		/**
		 * Occurs when the surface get destroyed
		 */
		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			this.mVisible = false;
			mHandler.removeCallbacks(mDraw);
		}

		/**
		 * Occurs when the surface get changed
		 */
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			Width=width;
			Height=height;
			
			restart();
			super.onSurfaceChanged(holder, format, width, height);
		}

		/**
		 * Our method to draw the clock
		 */
		private void draw() {
			if (mRunning) {
				// Drops any still-queued frame, so a restart() post and a pending delayed post do
				// not run two loops side by side.
				mHandler.removeCallbacks(mDraw);

				// Saving the time
				mLastDrawTime = System.currentTimeMillis();
				SurfaceHolder holder = getSurfaceHolder();
				Canvas c = null;
				try {
					c = holder.lockCanvas();
					if (c != null) {
						if (Oaki_LovelySame.getbackground(context)==0)
						{
							c.drawColor(Color.BLACK);
						}
						else if (Oaki_LovelySame.getbackground(context)==1)
						{
							int color=Oaki_LovelySame.getcolor(context);
							c.drawColor(Color.BLACK);
							int red = (color >> 16) & 0xFF;
							int green = (color >> 8) & 0xFF;
							int blue = (color >> 0) & 0xFF;
							// Alpha 40 of 255 over black gives a dark tint: a pure red 0xFFFF0000
							// ends up about (40, 0, 0).
							c.drawColor(Color.argb(40, red,green,blue));
						}
						
						// Origin moves to a quarter of the stored width minus the horizontal
						// spacing: width 1080 with spacing 100 starts at x 170.
						c.translate((Oaki_LovelySame.getwidth(context)/4)-Oaki_LovelySame.getclock_space_hori(context), Oaki_LovelySame.getclock_space(context));
						if (Oaki_LovelySame.getglow(context)==1)
						{
							// With glow set to 1, neon 1 draws no blur layer and any other neon
							// value draws it on alternate frames. With glow not 1, neon 1 draws it
							// every frame.
							if (Oaki_LovelySame.getneon(context)==1)
							{
							}
										
							else
							{
								// Flips every frame, so with the 500 ms loop the blur layer is
								// drawn on one frame and skipped on the next.
								if (neonPhase==0)
								{
									date_and_time_blur.draw(c,Height,Width);
									neonPhase=1;
								}

								else
								{
									neonPhase=0;
								}
							}
						}
						
						else
						{
							if (Oaki_LovelySame.getneon(context)==1)
							{
								date_and_time_blur.draw(c,Height,Width);
							}
							
							else
							{
								if (neonPhase==0)
								{
									date_and_time_blur.draw(c,Height,Width);
									neonPhase=1;
								}

								else
								{
									neonPhase=0;
								}
							}
							
						}
						
						date_and_time.draw(c,Height,Width);
					}
				} finally {
					// Posting in finally releases the surface lock even if a draw call throws.
					if (c != null)
						holder.unlockCanvasAndPost(c);
				}

				// Only visible engines reschedule. onSurfaceDestroyed clears mVisible, so the loop
				// ends after this frame.
				if (mVisible) {
					// Doing the loop
					mHandler.postDelayed(mDraw, 500);
				}

			}
		}

		/**
		 * This is an implementation of a Runnable, so I can send that Runnable
		 * to the handler for the drawing loop (it keeps running as long as
		 * mVisible is true)
		 */
		public class DrawRunner implements Runnable {

			@Override
			public void run() {
				if (mRestart) {
					mRestart = false;
					restart();
				} else {
					draw();
				}
			}

			/**
			 * Set whenever the drawing loop need to restart
			 */
			public void setRestart(boolean restart) {
				mRestart = restart;
			}
		}

		/**
		 * Restart the drawing loop
		 */
		private void restart() {
			mRunning = true;
			mHandler.post(mDraw);
		}
	}
}
