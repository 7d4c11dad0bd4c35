package app.video.listeners;

import android.app.Dialog;
import android.view.View;

import app.status.FolderListFragment;

/**
 * Only dismisses the dialog. That also fires whatever dismiss listener the dialog has.
 */
public class HomeCancelClickListener implements View.OnClickListener {

    public final FolderListFragment activity;
    public final Dialog dialog;

    public HomeCancelClickListener(FolderListFragment activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
