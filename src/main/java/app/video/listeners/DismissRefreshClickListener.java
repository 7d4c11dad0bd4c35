/*
 * Closes the dialog, then reloads playback and refreshes the player activity. The activity's
 * resume and played flags are left as they are.
 */
package app.video.listeners;

import android.app.Dialog;
import android.view.View;

import com.dratavex.xvideoplayer.activity.VideoPlayActivity;

import app.video.player.PlaybackReloader;

public class DismissRefreshClickListener implements View.OnClickListener {

    public final VideoPlayActivity.PlayerHolder host;
    public final Dialog dialog;

    public DismissRefreshClickListener(VideoPlayActivity.PlayerHolder holder, Dialog dialog) {
        this.host = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        PlaybackReloader.reload();
        host.activity.refresh();
    }
}
