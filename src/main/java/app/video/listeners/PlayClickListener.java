/*
 * Starts the pending video at VideoLibrary.position from the beginning in fullscreen. It marks the
 * activity as played, installs a new user-action listener, starts and prepares the player, then
 * closes the dialog and refreshes.
 */
package app.video.listeners;

import android.app.Dialog;
import android.view.View;

import com.dratavex.xvideoplayer.activity.VideoPlayActivity;

import app.video.library.VideoLibrary;

import cn.jzvd.Jzvd;

public class PlayClickListener implements View.OnClickListener {

    public final VideoPlayActivity.PlayerHolder host;
    public final Dialog dialog;

    public PlayClickListener(VideoPlayActivity.PlayerHolder holder, Dialog dialog) {
        this.host = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        VideoPlayActivity activity = host.activity;
        // Set before dismiss(), so a fallback dismiss listener on this dialog sees played as true
        // and does nothing.
        activity.played = true;
        // VideoLibrary.position must be a valid index into pendingVideos, or get() throws.
        activity.player.setUp(VideoLibrary.pendingVideos.get(VideoLibrary.position).sourcePath,
                VideoLibrary.pendingVideos.get(VideoLibrary.position).fileName, Jzvd.SCREEN_WINDOW_FULLSCREEN);
        Jzvd.setJzUserAction(host.activity.new UserActionListener());
        host.activity.player.startVideo();
        host.activity.prepare();
        dialog.dismiss();
        activity.refresh();
    }
}
