/*
 * When the dialog closes, only playback is reloaded. Unlike the refreshing dismiss listeners, it
 * never calls refresh() on the activity.
 */
package app.video.listeners;

import android.content.DialogInterface;

import com.dratavex.xvideoplayer.activity.VideoPlayActivity;

import app.video.player.PlaybackReloader;

public class ReloadOnDismissListener implements DialogInterface.OnDismissListener {

    public ReloadOnDismissListener(VideoPlayActivity.PlayerHolder holder) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        PlaybackReloader.reload();
    }
}
