/*
 * Starts the app from the splash screen with four videos in three folders, one of them the
 * statuses folder. It checks that the splash hands off to MainActivity and that each of its three
 * tabs fills from those files.
 */
package com.dratavex.xvideoplayer;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavex.xvideoplayer.activity.MainActivity;
import com.dratavex.xvideoplayer.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.status.FolderListFragment;
import app.status.StatusFragment;
import app.status.VideoListFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensMainWhoseTabsFillFromMediaStore() throws Exception {
        TestMedia.setUp();
        TestMedia.video("Movies/b.mp4", 2000);
        TestMedia.video("Movies/a.mp4", 1000);
        TestMedia.video("DCIM/c.mp4", 3000);
        TestMedia.video("WhatsApp/Media/.Statuses/s.mp4", 4000);

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, new Intent()).setup().get();
        // Real time passes here, not just looper time, before the idle runs the splash's handoff.
        Thread.sleep(1300);
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestMedia.idle();
        assertEquals(3, main.viewPager.getAdapter().getCount());
        // Page 0 counts all four videos, the status one included. Page 1 counts three, matching
        // the three folders written to. Page 2 counts only the status video.
        assertEquals(4, TestMedia.page(main, main.viewPager, 0, VideoListFragment.class).adapter.getItemCount());
        assertEquals(3, TestMedia.page(main, main.viewPager, 1, FolderListFragment.class).adapter.getItemCount());
        assertEquals(1, TestMedia.page(main, main.viewPager, 2, StatusFragment.class).adapter.getItemCount());
    }
}
