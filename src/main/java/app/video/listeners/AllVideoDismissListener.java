package app.video.listeners;

import android.content.DialogInterface;

import com.dratavex.xvideoplayer.activity.AllVideoActivity;

public class AllVideoDismissListener implements DialogInterface.OnDismissListener {

    public final AllVideoActivity activity;

    public AllVideoDismissListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The selection is reset and cleared before the list and adapter refresh, so no rows stay
        // marked.
        AllVideoActivity.resetSelection(activity);
        dialog.dismiss();
        activity.selectedItems.clear();
        activity.refreshList();
        activity.adapterHolder.adapter.notifyChanged();
    }
}
