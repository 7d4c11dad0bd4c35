/*
 * Moves the selected entries under the source path into a new sibling folder named in the field.
 * It rejects a name already returned by listVideoNames for the parent and creates the target
 * folder. Each selected path is then copied in and a media scan is requested for each copy.
 * Finally the source folder is deleted and the fragment's list and adapter are refreshed. Every
 * error is shown on the name field and leaves the dialog open.
 */
package app.video.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import app.status.FolderListFragment;

import java.io.File;
import java.io.IOException;

public class MoveFilesClickListener implements View.OnClickListener {

    public final FolderListFragment fragment;
    public final EditText nameField;
    public final String path;
    public final Activity owner;
    public final Dialog dialog;

    public MoveFilesClickListener(FolderListFragment fragment, EditText nameField, String path,
                                  Activity owner, Dialog dialog) {
        this.fragment = fragment;
        this.nameField = nameField;
        this.path = path;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only an empty string is rejected here; the text is not trimmed.
        if (!nameField.getText().toString().isEmpty()) {
            Log.d(fragment.logTag, "FetchFolder : " +
                    FolderListFragment.listVideoNames(fragment, new File(path).getParent()));
            // A typed name that matches an entry listed for the parent folder stops the move
            // before any folder is created or file copied.
            if (!FolderListFragment.listVideoNames(fragment, new File(path).getParent()).contains(nameField.getText().toString())) {

                // The target is a sibling of the source. For path /sd/Movies/Trip and the name
                // Best, it is /sd/Movies/Best; an existing folder is reused.
                File targetFolder = new File(new File(path).getParent() + "/" + nameField.getText().toString());
                if (!targetFolder.exists())
                    targetFolder.mkdirs();

                // The bound and each element come from fresh calls to listSelectedPaths, so its
                // result must stay the same for the whole loop.
                for (int i = 0; i < FolderListFragment.listSelectedPaths(fragment, path).size(); i++) {
                    File source = new File(FolderListFragment.listSelectedPaths(fragment, path).get(i));
                    // Each copy keeps its file name: /sd/Movies/Trip/a.mp4 becomes
                    // /sd/Movies/Best/a.mp4.
                    File dest = new File(new File(path).getParent() + "/" + nameField.getText().toString() + "/" + new File(FolderListFragment.listSelectedPaths(fragment, path).get(i)).getName());
                    // A failed copy stops the move with an error on the field and keeps the source
                    // folder. The media scan is requested only for files that copied.
                    try {
                        FolderListFragment.copyFile(source, dest);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(dest));
                        owner.sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                        nameField.setError("Move Failed");
                        nameField.requestFocus();
                        return;
                    }
                }
                // Runs once every copy has succeeded.
                fragment.deleteFolder(new File(path));
                fragment.refreshList();
                dialog.dismiss();
                fragment.adapter.notifyDataSetChanged();
            } else {
                // Reached on a name match; nothing has been created or copied at this point.
                nameField.setError("Name Already Exist");
                nameField.requestFocus();
            }
        } else {
            nameField.setError("Please Enter Folder Name !");
            nameField.requestFocus();

        }
    }
}
