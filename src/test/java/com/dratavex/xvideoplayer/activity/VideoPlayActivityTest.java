/*
 * Robolectric tests of the full-screen player. VideoLibrary's static queue and position choose
 * what plays, and the JZVD player plays it on Robolectric's ShadowMediaPlayer. The tests check
 * queue order, stored resume points and last URL, orientation, hidden system bars, the resume and
 * rename dialogs. Each test calls play, then render, then optionally playToEnd; render hands the
 * library its surface and idles its handler thread before reading its mediaPlayer, and playToEnd
 * needs a rendered, playing video. Files are made under Robolectric's external storage with 5 s of
 * shadow media info.
 */
package com.dratavex.xvideoplayer.activity;

import static android.content.pm.ActivityInfo.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dratavex.xvideoplayer.R;

import app.model.StatusVideo;
import app.prefs.PrefsEditor;
import app.video.library.VideoLibrary;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import mediastore.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    /**
     * Holds the controller of the latest play call, so tests can pause the activity or read the
     * rebuilt one through it.
     */
    ActivityController<VideoPlayActivity> controller;

    @Before
    public void freshPlayer() {
        // The player library keeps its media manager and current player in statics.
        JZMediaManager.jzMediaManager = null;
        JzvdMgr.FIRST_FLOOR_JZVD = null;
    }

    /** A video file as MediaStore lists it (path is its id), playable for 5 s. */
    static StatusVideo video(String id, String name) throws IOException {
        // Files sit under Movies, so MediaStoreProvider's walk finds them and their album column
        // reads "Movies".
        File file = new File(Environment.getExternalStorageDirectory(), "Movies/" + name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        // ShadowMediaPlayer refuses a data source it has no media info for; this one gets a 5000
        // ms duration and no prepare delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        return new StatusVideo(id, name, "Movies", file.getPath(), 5000, 0);
    }

    VideoPlayActivity play(int position, StatusVideo... videos) {
        // The activity reads its queue and start index from these statics, so they must be set
        // before the build.
        VideoLibrary.pendingVideos = new ArrayList<>(Arrays.asList(videos));
        VideoLibrary.position = position;
        // visible() attaches the window, so the decor view and its system-UI flags are live for
        // the tests.
        controller = Robolectric.buildActivity(VideoPlayActivity.class).setup().visible();
        return controller.get();
    }

    /** What the display does once the player's surface exists, and the decoder at its first frame. */
    static MediaPlayer render() {
        // A 1x1 SurfaceTexture leads the library to prepare its media player on its handler
        // thread, and idling that looper runs the prepare.
        JZMediaManager.instance().onSurfaceTextureAvailable(new SurfaceTexture(0), 1, 1);
        shadowOf(JZMediaManager.instance().mMediaHandlerThread.getLooper()).idle();
        MediaPlayer mp = ((JZMediaSystem) JZMediaManager.instance().jzMediaInterface).mediaPlayer;
        // Sends the first-frame info by hand, then idles the main looper so the player's UI reacts
        // to it.
        shadowOf(mp).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        shadowOf(getMainLooper()).idle();
        return mp;
    }

    /** Lets the playing video run to its end. */
    static void playToEnd() {
        // Advancing the main looper's clock by 5 s passes the 5000 ms duration; idling the handler
        // thread lets the player complete, and the last idle runs what completion posts to the
        // main thread.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        shadowOf(JZMediaManager.instance().mMediaHandlerThread.getLooper()).idle();
        shadowOf(getMainLooper()).idle();
    }

    static SharedPreferences prefs() {
        // The activity's preference file "my"; the tests read the resume points and the last URL
        // from it directly.
        return RuntimeEnvironment.getApplication().getSharedPreferences("my", 0);
    }

    /**
     * Clicks a button and returns the dialog that the click showed, taken as the latest one
     * Robolectric recorded.
     */
    static Dialog open(VideoPlayActivity activity, int button) {
        activity.findViewById(button).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void playsQueueFromPositionFullScreenWithNameAndSource() throws IOException {
        StatusVideo b = video("12", "b.mp4");
        // Position 1 starts on the second entry, b.mp4.
        VideoPlayActivity activity = play(1, video("11", "a.mp4"), b);
        MediaPlayer mp = render();
        assertEquals(DataSource.toDataSource(b.sourcePath), shadowOf(mp).getDataSource());
        assertTrue(mp.isPlaying());
        assertEquals("b.mp4", activity.titleView.getText().toString());
        assertEquals(Jzvd.SCREEN_WINDOW_FULLSCREEN, activity.player.currentScreen);

        // A remote URL plays as well, once the shadow player has media info for it, even with an
        // empty name and folder.
        String url = "http://example.com/live.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        play(0, new StatusVideo("0", "", "", url, 0, 0));
        assertEquals(DataSource.toDataSource(url), shadowOf(render()).getDataSource());
    }

    @Test
    public void completionPlaysNextInOrderAndStopsAfterLast() throws IOException {
        StatusVideo b = video("12", "b.mp4");
        VideoPlayActivity activity = play(0, video("11", "a.mp4"), b);
        render();
        playToEnd();
        // After a.mp4 ends, the static position has moved to 1.
        assertEquals(1, VideoLibrary.position);
        MediaPlayer mp = render();
        assertEquals(DataSource.toDataSource(b.sourcePath), shadowOf(mp).getDataSource());
        playToEnd();
        // At the last entry, completion leaves the position at 1 and stops rather than wrapping to
        // 0.
        assertEquals(1, VideoLibrary.position);
        assertNotEquals(Jzvd.CURRENT_STATE_PLAYING, activity.player.currentState);
        assertFalse(mp.isPlaying());
    }

    @Test
    public void savesLastVideoUrlAndAppliesOrientation() throws IOException {
        StatusVideo a = video("11", "a.mp4");
        String[] names = {"Auto", "Portrait", "Landscape"};
        int[] orientations = {SCREEN_ORIENTATION_SENSOR, SCREEN_ORIENTATION_PORTRAIT, SCREEN_ORIENTATION_LANDSCAPE};
        // Each round stores the name and then rebuilds the activity, so the requested orientation
        // is the one read at launch.
        for (int i = 0; i < names.length; i++) {
            new PrefsEditor(RuntimeEnvironment.getApplication()).setOrientation(names[i]);
            // "Auto" maps to the sensor orientation.
            assertEquals(orientations[i], play(0, a).getRequestedOrientation());
        }
        // The last URL is the file path of the latest video played.
        assertEquals(a.sourcePath, prefs().getString("lastVideoUrl", null));
        // The player resets the orientation when a video ends.
        render();
        playToEnd();
        // Landscape, the choice stored by the last round, must be in force again after the video
        // ends.
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, controller.get().getRequestedOrientation());
    }

    @Test
    public void keepsSystemBarsHidden() throws IOException {
        VideoPlayActivity activity = play(0, video("11", "a.mp4"));
        View decor = activity.getWindow().getDecorView();
        // The & with this mask ignores visibility bits other than these three.
        int hidden = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        assertEquals(hidden, decor.getSystemUiVisibility() & hidden);
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // The change is also dispatched so the activity's visibility listener sees it and hides
        // the bars again.
        decor.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_VISIBLE);
        assertEquals(hidden, decor.getSystemUiVisibility() & hidden);
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // Closing the resume dialog must hide the bars again too, with no visibility event sent.
        open(activity, R.id.resume_button).findViewById(R.id.close).performClick();
        assertEquals(hidden, decor.getSystemUiVisibility() & hidden);
    }

    @Test
    public void keepsWhereVideoWasLeftAndOffersToResume() throws Exception {
        StatusVideo a = video("11", "a.mp4");
        play(0, a);
        // Moves the shadow player to 3 s; pausing the activity then stores that position under the
        // file's path.
        shadowOf(render()).setCurrentPosition(3000);
        controller.pause();
        // A 100 ms tolerance allows for playback moving between the set and the pause.
        assertEquals(3000, prefs().getLong(a.sourcePath, 0), 100);

        // Resume: starts, then seeks to where it was left.
        play(0, a);
        // The stored point makes the next launch show the prompt; "resume" is chosen before
        // render, so playback starts first and the seek follows.
        ShadowDialog.getLatestDialog().findViewById(R.id.resume).performClick();
        MediaPlayer mp = render();
        // The seek is applied off the test's thread, so the test polls for up to 100 × 50 ms = 5
        // s.
        for (int i = 0; i < 100 && mp.getCurrentPosition() < 3000; i++) {
            Thread.sleep(50);
        }
        assertTrue(mp.getCurrentPosition() >= 3000);

        // Start over, and closing the prompt with neither, both play from the start.
        play(0, a);
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.play).performClick();
        // "Play" from the start closes the prompt itself.
        assertFalse(prompt.isShowing());
        assertTrue(render().getCurrentPosition() < 3000);
        play(0, a);
        // Dismissing without a choice; the idle runs the dismiss listener before the player is
        // rendered.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(getMainLooper()).idle();
        mp = render();
        assertEquals(DataSource.toDataSource(a.sourcePath), shadowOf(mp).getDataSource());
        assertTrue(mp.getCurrentPosition() < 3000);
    }

    @Test
    public void renamesPlayingVideo() throws IOException {
        // Registers the MediaStore provider under the "media" authority, so the rename's delete of
        // the old row reaches it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        StatusVideo a = video("11", "a.mp4");
        VideoPlayActivity activity = play(0, a);
        Dialog dialog = open(activity, R.id.rename_button);
        EditText name = dialog.findViewById(R.id.vidname);
        // An empty name, the video's own name and a name too long for the file system each keep it.
        for (String bad : new String[]{"", "a", "c".repeat(300)}) {
            name.setText(bad);
            dialog.findViewById(R.id.rename).performClick();
            assertEquals(bad.isEmpty() ? "Please Enter File Name !" : "Rename Failed", name.getError());
            assertTrue(new File(a.sourcePath).exists());
            assertEquals("a.mp4", activity.titleView.getText().toString());
        }
        name.setText("clip");
        dialog.findViewById(R.id.rename).performClick();
        // The extension is kept: "clip" becomes clip.mp4 beside the old file, while the title
        // shows the bare name.
        File renamed = new File(new File(a.sourcePath).getParent(), "clip.mp4");
        assertTrue(renamed.exists());
        assertFalse(new File(a.sourcePath).exists());
        assertEquals("clip", activity.titleView.getText().toString());
        assertFalse(dialog.isShowing());
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // The old path must be the delete's selection argument, so the old row is removed.
        assertArrayEquals(new String[]{a.sourcePath}, resolver.getDeleteStatements().get(0).getSelectionArgs());
        // A media-scanner broadcast for the new file's Uri asks the media index to add it.
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(renamed), scan.getData());
    }

    @Test
    public void rememberPositionDialogAppliesClearsAndCloses() throws IOException {
        VideoPlayActivity activity = play(0, video("11", "a.mp4"));
        MediaPlayer mp = render();
        Dialog dialog = open(activity, R.id.resume_button);
        // Opening the dialog pauses playback.
        assertFalse(mp.isPlaying());
        CheckBox box = dialog.findViewById(R.id.remember);
        // The box starts from rememberResume, which is on at launch.
        assertTrue(box.isChecked());
        box.setChecked(false);
        // Apply writes the box into rememberResume, closes the dialog and resumes playback.
        dialog.findViewById(R.id.apply).performClick();
        assertFalse(activity.rememberResume);
        assertFalse(dialog.isShowing());
        assertTrue(mp.isPlaying());

        dialog = open(activity, R.id.resume_button);
        box = dialog.findViewById(R.id.remember);
        assertFalse(box.isChecked());
        box.setChecked(true);
        // Close discards the change: the box is checked, yet rememberResume stays false.
        dialog.findViewById(R.id.close).performClick();
        assertFalse(activity.rememberResume);
        assertTrue(mp.isPlaying());

        // Set directly to show that clear turns it off whatever the box says.
        activity.rememberResume = true;
        dialog = open(activity, R.id.resume_button);
        dialog.findViewById(R.id.clear).performClick();
        assertFalse(activity.rememberResume);
        assertTrue(mp.isPlaying());

        // Closed by back: the dismiss listener goes on playing.
        open(activity, R.id.resume_button).cancel();
        shadowOf(getMainLooper()).idle();
        assertTrue(mp.isPlaying());
    }
}
