/*
 * Renames the entry at path, within its parent folder, to the typed name. It then drops the old
 * entry from the MediaStore, broadcasts a scan for the new path, reloads the video library and
 * refreshes the fragment's list. An empty name, a taken name or a failed rename leaves an error on
 * the field.
 */
package app.video.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import app.status.VideoListFragment;
import app.video.library.VideoLibrary;

import java.io.File;

public class RenameFolderClickListener implements View.OnClickListener {

    public final VideoListFragment fragment;
    public final EditText nameField;
    public final String path;
    public final Activity owner;
    public final Dialog dialog;

    public RenameFolderClickListener(VideoListFragment fragment, EditText nameField, String path,
                                     Activity owner, Dialog dialog) {
        this.fragment = fragment;
        this.nameField = nameField;
        this.path = path;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only an empty string is rejected; leading or trailing spaces are kept in the new name.
        if (!nameField.getText().toString().isEmpty()) {
            Log.d(fragment.logTag, "FetchFolder : " +
                    VideoListFragment.listFileNames(fragment, new File(path).getParent()));
            // A name that exactly matches an entry from listFileNames for the parent folder is
            // rejected, and the dialog stays open.
            if (!VideoListFragment.listFileNames(fragment, new File(path).getParent()).contains(nameField.getText().toString())) {
                // from names the same entry as path, rebuilt from parent and name: /sd/Movies/Trip
                // gives /sd/Movies plus Trip. Typing Best makes to /sd/Movies/Best.
                File from = new File(new File(path).getParent(), new File(path).getName());
                File to = new File(new File(path).getParent(), nameField.getText().toString());
                // The rename runs only when the source exists; a failed one leaves the dialog open
                // with an error on the field. The MediaStore removal and the scan broadcast follow.
                if (from.exists() && !from.renameTo(to)) {
                    nameField.setError("Rename Failed");
                    nameField.requestFocus();
                    return;
                }

                VideoListFragment.deleteFromMediaStore(owner, from);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(to));
                owner.sendBroadcast(intent);
                // VideoLibrary.loadVideos runs before refreshVideoList, so any data the fragment
                // takes from the library is already reloaded.
                VideoLibrary.loadVideos(owner);
                dialog.dismiss();
                // Clearing selectedVideos before the refresh means the rebuilt list starts with
                // nothing selected.
                fragment.selectedVideos.clear();
                fragment.refreshVideoList();
                fragment.adapter.notifyDataSetChanged();

            } else {
                // Reached on an exact name match; nothing on disk has been touched.
                nameField.setError("Name Already Exist");
                nameField.requestFocus();
            }
        } else {
            nameField.setError("Please Enter Folder Name !");
            nameField.requestFocus();

        }
    }
}
