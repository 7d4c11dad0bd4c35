/*
 * Closes the dialog it was built with whenever the view it is attached to is clicked, such as the
 * rename dialog's cancel button.
 */
package app.status;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(VideoListFragment fragment, Dialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
