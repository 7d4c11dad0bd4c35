/*
 * Closes the given dialog on click for the folder list. Dismiss listeners set on that dialog still
 * run after dismiss().
 */
package app.video.listeners;

import android.app.Dialog;
import android.view.View;

import app.status.FolderListFragment;

public class HomeCancelClickListener implements View.OnClickListener {

    public final FolderListFragment fragment;
    public final Dialog dialog;

    public HomeCancelClickListener(FolderListFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
