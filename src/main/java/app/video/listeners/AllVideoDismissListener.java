/*
 * Clears a video list's multi-select state when a dialog closes. It resets the selection UI,
 * empties the selected set, reloads the list and has the adapter redraw its rows.
 */
package app.video.listeners;

import android.content.DialogInterface;

import app.status.VideoListFragment;

public class AllVideoDismissListener implements DialogInterface.OnDismissListener {

    public final VideoListFragment fragment;

    public AllVideoDismissListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.resetSelectionUi();
        dialog.dismiss();
        fragment.selectedVideos.clear();
        fragment.refreshVideoList();
        fragment.adapter.notifyDataSetChanged();
    }
}
