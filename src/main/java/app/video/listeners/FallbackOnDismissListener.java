/*
 * When the dialog closes and nothing has started playback, playback is handed to the activity's
 * fallback player.
 */
package app.video.listeners;

import android.content.DialogInterface;

import com.dratavex.xvideoplayer.activity.VideoPlayActivity;

public class FallbackOnDismissListener implements DialogInterface.OnDismissListener {

    public final VideoPlayActivity.PlayerHolder host;

    public FallbackOnDismissListener(VideoPlayActivity.PlayerHolder holder) {
        this.host = holder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The play listeners set played to true before calling dismiss(), so closing through them
        // skips the fallback.
        if (!host.activity.played) {
            host.activity.fallbackPlayer.play();
        }
    }
}
