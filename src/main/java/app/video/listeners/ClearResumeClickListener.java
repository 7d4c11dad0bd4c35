/*
 * Turns off the player activity's resume choice and closes the dialog. It then reloads playback
 * and refreshes the activity with that choice in effect.
 */
package app.video.listeners;

import android.app.Dialog;
import android.view.View;

import com.dratavex.xvideoplayer.activity.VideoPlayActivity;

import app.video.player.PlaybackReloader;

public class ClearResumeClickListener implements View.OnClickListener {

    public final VideoPlayActivity.PlayerHolder host;
    public final Dialog dialog;

    public ClearResumeClickListener(VideoPlayActivity.PlayerHolder holder, Dialog dialog) {
        this.host = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        VideoPlayActivity activity = host.activity;
        // Unlike the checkbox-driven listener, this always writes false, whatever was chosen
        // before.
        activity.rememberResume = false;
        dialog.dismiss();
        PlaybackReloader.reload();
        activity.refresh();
    }
}
