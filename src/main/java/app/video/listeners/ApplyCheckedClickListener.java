/*
 * Records the checkbox as the player activity's resume choice, closes the dialog, then reloads
 * playback and refreshes the activity.
 */
package app.video.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.dratavex.xvideoplayer.activity.VideoPlayActivity;

import app.video.player.PlaybackReloader;

public class ApplyCheckedClickListener implements View.OnClickListener {

    public final VideoPlayActivity.PlayerHolder host;
    public final CheckBox checkBox;
    public final Dialog dialog;

    public ApplyCheckedClickListener(VideoPlayActivity.PlayerHolder holder, CheckBox checkBox, Dialog dialog) {
        this.host = holder;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        VideoPlayActivity activity = host.activity;
        // The flag is written before PlaybackReloader.reload() and refresh() run, so anything they
        // read from the activity already holds the new value.
        activity.rememberResume = checkBox.isChecked();
        dialog.dismiss();
        PlaybackReloader.reload();
        host.activity.refresh();
    }
}
