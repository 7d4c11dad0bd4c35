/*
 * Starts playback the same way as the plain play listener. It adds a background thread that seeks
 * to the activity's stored resume position and reloads. The dialog closes and the activity
 * refreshes without waiting for that thread.
 */
package app.video.listeners;

import android.app.Dialog;
import android.view.View;

import com.dratavex.xvideoplayer.activity.VideoPlayActivity;

import app.video.library.VideoLibrary;
import app.video.player.PlaybackReloader;

import cn.jzvd.Jzvd;

/**
 * Starts the current video and, after a short delay, resumes from the last position.
 */
public class PlayWithDelayClickListener implements View.OnClickListener {

    public final VideoPlayActivity.PlayerHolder host;
    public final Dialog dialog;

    public PlayWithDelayClickListener(VideoPlayActivity.PlayerHolder holder, Dialog dialog) {
        this.host = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        VideoPlayActivity activity = host.activity;
        activity.played = true;
        activity.player.setUp(VideoLibrary.pendingVideos.get(VideoLibrary.position).sourcePath,
                VideoLibrary.pendingVideos.get(VideoLibrary.position).fileName, Jzvd.SCREEN_WINDOW_FULLSCREEN);
        Jzvd.setJzUserAction(host.activity.new UserActionListener());
        host.activity.player.startVideo();
        host.activity.prepare();

        // The wait runs on its own thread so the UI thread is not blocked; reloadFrom and reload
        // therefore run off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                    // resumePosition is read after the 500 ms sleep, so whatever value it holds at
                    // that moment is used.
                    PlaybackReloader.reloadFrom(host.activity.resumePosition);
                    PlaybackReloader.reload();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        dialog.dismiss();
        activity.refresh();
    }
}
