/*
 * Handles the rename button of the rename dialog by renaming one video's file within its own
 * folder. The typed name must be non-empty and must not already name an entry in that folder;
 * otherwise an error is set on the input and the dialog stays open. On success the old MediaStore
 * row is deleted and the new file is sent to the media scanner. The fragment's selection is then
 * reset, the dialog closed and the progress dialog shown. One second later a VideoLoadTask reloads
 * the library, and its finish callback hides the progress dialog and rebuilds the fragment's list.
 */
package app.status;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import app.video.library.VideoLoadTask;
import app.model.StatusVideo;

import java.io.File;

public class RenameClickListener implements View.OnClickListener {

    public final VideoListFragment fragment;
    public final EditText nameInput;
    public final StatusVideo video;
    public final Activity activity;
    public final Dialog dialog;

    public RenameClickListener(VideoListFragment fragment, EditText nameInput, StatusVideo video, Activity activity, Dialog dialog){
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.video = video;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // The check uses the raw text, so a name made only of spaces counts as non-empty.
        if (!nameInput.getText().toString().isEmpty()) {

            Log.d(fragment.logTag, "FetchFolder : " + VideoListFragment.listFileNames(fragment, new File(video.sourcePath).getParent()));

            // The match is an exact, case-sensitive String comparison against bare entry names, so
            // "Clip.mp4" is not blocked by an existing "clip.mp4".
            if (!VideoListFragment.listFileNames(fragment, new File(video.sourcePath).getParent()).contains(nameInput.getText().toString())) {

                // sfile is the video's own path rebuilt from parent and name. dfile keeps the
                // folder and takes the typed text as the whole new name, extension included. When
                // sfile no longer exists the rename is skipped and the steps below still run as on
                // success.
                File sfile = new File(new File(video.sourcePath).getParent(), new File(video.sourcePath).getName());
                File dfile = new File(new File(video.sourcePath).getParent(), nameInput.getText().toString());

                // A failed rename leaves the dialog open with an error on the field.
                if (sfile.exists() && !sfile.renameTo(dfile)) {
                    nameInput.setError("Rename Failed");
                    nameInput.requestFocus();
                    return;
                }

                // The old path's MediaStore row is removed and the new path is passed to the media
                // scanner.
                VideoListFragment.deleteFromMediaStore(this.activity, sfile);
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dfile)));

                // The selection is reset before the dialog closes so the toolbar and title are
                // back to normal while the progress dialog is showing.
                fragment.resetSelectionUi();
                dialog.dismiss();
                fragment.progressDialog.show();

                // The Handler is created on the click's UI thread, so the reload starts there 1000
                // ms later while the non-cancelable progress dialog stays on screen.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        VideoLoadTask loadTask = new VideoLoadTask(fragment.getActivity(), new VideoLoadTask.LoadListener() {
                            @Override
                            public void onLoadStart() {

                            }

                            @Override
                            public void onLoadFinish() {
                                // The order matters: the progress dialog is hidden, allVideos is
                                // rebuilt from the reloaded VideoLibrary, and then the adapter is
                                // told to redraw.
                                fragment.progressDialog.dismiss();
                                fragment.refreshVideoList();
                                fragment.adapter.notifyDataSetChanged();
                            }
                        }, 1);

                        loadTask.execute();
                    }
                }, 1000);

            } else {
                nameInput.setError("Name Already Exist");
                nameInput.requestFocus();
            }
        } else {
            nameInput.setError("Please Enter Folder Name !");
            nameInput.requestFocus();
        }

    }
}
