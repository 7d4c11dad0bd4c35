/*
 * Whenever the dialog closes, however it was closed, playback is reloaded and the player activity
 * refreshed, so every close path ends the same way.
 */
package app.video.listeners;

import android.content.DialogInterface;

import com.dratavex.xvideoplayer.activity.VideoPlayActivity;

import app.video.player.PlaybackReloader;

public class RefreshOnDismissListener implements DialogInterface.OnDismissListener {

    public final VideoPlayActivity.PlayerHolder host;

    public RefreshOnDismissListener(VideoPlayActivity.PlayerHolder holder) {
        this.host = holder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        PlaybackReloader.reload();
        host.activity.refresh();
    }
}
