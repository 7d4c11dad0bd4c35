package app.video.listeners;

import android.app.Dialog;
import android.view.View;

import com.dratavex.xvideoplayer.activity.AllVideoActivity;

/**
 * Only dismisses the dialog. That also fires whatever dismiss listener the dialog has.
 */
public class CancelClickListener implements View.OnClickListener {

    public final AllVideoActivity activity;
    public final Dialog dialog;

    public CancelClickListener(AllVideoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
