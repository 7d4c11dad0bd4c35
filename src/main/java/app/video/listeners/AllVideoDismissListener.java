package app.video.listeners;

import android.content.DialogInterface;

import app.status.VideoListFragment;

public class AllVideoDismissListener implements DialogInterface.OnDismissListener {

    public final VideoListFragment activity;

    public AllVideoDismissListener(VideoListFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The selection is reset and cleared before the list and adapter refresh, so no rows stay
        // marked.
        activity.resetSelectionUi();
        dialog.dismiss();
        activity.selectedVideos.clear();
        activity.refreshVideoList();
        activity.adapter.notifyDataSetChanged();
    }
}
