package app.video.listeners;

import android.app.Dialog;
import android.view.View;

import com.dratavex.xvideoplayer.activity.HomeActivity;

/**
 * Only dismisses the dialog. That also fires whatever dismiss listener the dialog has.
 */
public class HomeCancelClickListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final Dialog dialog;

    public HomeCancelClickListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
