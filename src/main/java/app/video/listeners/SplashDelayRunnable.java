/*
 * Holds the splash screen for one second, then opens the main activity and finishes the splash so
 * Back does not return to it.
 */
package app.video.listeners;

import android.content.Intent;

import com.dratavex.xvideoplayer.activity.MainActivity;
import com.dratavex.xvideoplayer.activity.SplashScreenActivity;

public class SplashDelayRunnable implements Runnable {

    public final SplashScreenActivity activity;

    public SplashDelayRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
            // When run on a background thread, the sleep blocks nothing visible; runOnUiThread
            // moves the activity start and finish onto the main thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
            });
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
