/*
 * Renames the playing file, within its own folder, to the typed name plus .mp4. It then updates
 * the title, removes the old path's MediaStore row and broadcasts a scan of the new file. Last, it
 * shows a toast, closes the dialog and reloads playback.
 */
package app.video.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dratavex.xvideoplayer.activity.VideoPlayActivity;

import app.video.player.PlaybackReloader;

import java.io.File;

/**
 * Renames the current video and notifies MediaScanner.
 */
public class RenameVideoClickListener implements View.OnClickListener {

    public final VideoPlayActivity.PlayerHolder host;
    public final EditText nameField;
    public final Dialog dialog;

    public RenameVideoClickListener(VideoPlayActivity.PlayerHolder holder, EditText nameField, Dialog dialog) {
        this.host = holder;
        this.nameField = nameField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // getCurrentUrl() is cast to String, so the player must hold a plain file path here; its
        // parent becomes the target folder.
        String parentPath = new File((String) host.activity.player.getCurrentUrl()).getParent();
        String typedName = nameField.getText().toString();
        if (typedName.isEmpty()) {
            nameField.setError("Please Enter File Name !");
            nameField.requestFocus();
            return;
        }
        // The extension is always .mp4: typing Clip while /sd/Movies/a.mkv plays gives
        // /sd/Movies/Clip.mp4.
        String newName = typedName + ".mp4";
        String renamedFilePath = parentPath + "/" + newName;
        File file = new File((String) host.activity.player.getCurrentUrl());
        File newFile = new File(parentPath + "/" + newName);

        // A taken name or a failed rename leaves the dialog open with an error on the field.
        if (newFile.exists() || !file.renameTo(newFile)) {
            nameField.setError("Rename Failed");
            nameField.requestFocus();
            return;
        }
        host.activity.titleView.setText(typedName);
        // Deletes rows whose DATA column equals the old absolute path, so the old name stops being
        // listed; the scan below adds the new file.
        host.activity.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.DATA + "=?", new String[]{
                        file.getAbsolutePath()
                });
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(newFile));
        host.activity.sendBroadcast(intent);

        // This check only logs; after a successful renameTo the new path is expected to exist.
        if (newFile.exists()) {
            Log.d("renamepath", renamedFilePath);
        } else {
            Log.d("renamepath", "not exist");
        }
        Toast.makeText(host.activity, "Rename to " + newName, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        PlaybackReloader.reload();
        host.activity.refresh();
    }
}
