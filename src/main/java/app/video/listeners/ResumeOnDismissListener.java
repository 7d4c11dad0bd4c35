/*
 * Whenever its dialog closes, playback is reloaded and then the player activity refreshed, using
 * the held player holder for the refresh call.
 */
package app.video.listeners;

import android.content.DialogInterface;

import com.dratavex.xvideoplayer.activity.VideoPlayActivity;

import app.video.player.PlaybackReloader;

public class ResumeOnDismissListener implements DialogInterface.OnDismissListener {

    public final VideoPlayActivity.PlayerHolder host;

    public ResumeOnDismissListener(VideoPlayActivity.PlayerHolder holder) {
        this.host = holder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        PlaybackReloader.reload();
        host.activity.refresh();
    }
}
