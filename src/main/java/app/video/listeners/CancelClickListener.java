/*
 * Closes the given dialog on click. Any dismiss listener attached to that dialog still runs
 * afterwards, as dismiss() normally triggers it.
 */
package app.video.listeners;

import android.app.Dialog;
import android.view.View;

import app.status.VideoListFragment;

public class CancelClickListener implements View.OnClickListener {

    public final VideoListFragment fragment;
    public final Dialog dialog;

    public CancelClickListener(VideoListFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
