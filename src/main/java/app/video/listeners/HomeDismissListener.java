package app.video.listeners;

import android.content.DialogInterface;

import com.dratavex.xvideoplayer.activity.HomeActivity;

public class HomeDismissListener implements DialogInterface.OnDismissListener {

    public final HomeActivity activity;

    public HomeDismissListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Resets the selection and updates the adapter, so no items stay marked once the dialog
        // closes.
        HomeActivity.resetSelection(activity);
        dialog.dismiss();
        activity.adapterHolder.adapter.notifyChanged();
    }
}
