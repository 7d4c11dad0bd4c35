/*
 * When a folder-list dialog closes, the fragment's selection is cleared through the static helper
 * and the adapter redraws, so no row stays marked.
 */
package app.video.listeners;

import android.content.DialogInterface;

import app.status.FolderListFragment;

public class HomeDismissListener implements DialogInterface.OnDismissListener {

    public final FolderListFragment fragment;

    public HomeDismissListener(FolderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        FolderListFragment.resetSelection(fragment);
        dialog.dismiss();
        fragment.adapter.notifyDataSetChanged();
    }
}
