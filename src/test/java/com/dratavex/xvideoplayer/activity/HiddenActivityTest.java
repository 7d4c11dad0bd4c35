/*
 * Checks that HiddenActivity lists only the videos saved as NamedItem records, with their
 * durations, and that a tap queues the tapped video for the player. The library is loaded once to
 * find the path to hide, then emptied, so the activity has to load it again itself.
 */
package com.dratavex.xvideoplayer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavex.xvideoplayer.R;
import com.dratavex.xvideoplayer.TestMedia;

import app.model.NamedItem;
import app.video.library.VideoLibrary;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HiddenActivityTest {

    @Test
    public void listsHiddenVideosAndTapPlaysThem() throws Exception {
        TestMedia.setUp();
        TestMedia.video("Movies/a.mp4", 1000);
        TestMedia.video("Movies/b.mp4", 2000);
        VideoLibrary.loadVideos(RuntimeEnvironment.getApplication());
        // Index 1 is b.mp4 here, as the row asserted below shows.
        new NamedItem(VideoLibrary.videoList.get(1).path).save();
        // As after MainActivity's reset: HiddenActivity loads the library itself.
        VideoLibrary.videoList = new ArrayList<>();

        // visible() attaches the window, so the list lays out its rows and can take touch events.
        HiddenActivity activity = Robolectric.buildActivity(HiddenActivity.class,
                new Intent().putExtra("video", false)).setup().visible().get();
        TestMedia.idle();
        RecyclerView list = activity.findViewById(R.id.recycle);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("b.mp4", ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        // The 2000 ms registered for b.mp4 shows as "0:02".
        assertEquals("0:02", ((TextView) row.findViewById(R.id.txtDuration)).getText().toString());

        // A down and an up 50 ms apart at the row's centre make a tap. Nothing idles afterwards,
        // so the started intent is checked at once.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("four", started.getStringExtra("playid"));
        // Only the tapped hidden video is queued, not the whole library.
        assertEquals(1, VideoLibrary.pendingVideos.size());
        assertEquals("b.mp4", VideoLibrary.pendingVideos.get(VideoLibrary.position).fileName);
    }
}
