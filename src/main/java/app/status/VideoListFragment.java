/*
 * Shows the video library as a RecyclerView list, either every video or only the videos in one
 * folder. A long press enters a selection mode whose toolbar plays, renames, deletes or hides the
 * selected items. refreshVideoList fills allVideos from VideoLibrary.videoList, and the adapter
 * draws allVideos and selectedVideos; updateAdapter re-links both after a handler replaces either
 * list. Selection state is shared by selectedVideos, selectedIds, inSelectMode and
 * selectionEnabled, and toggleSelection, updateButtonStates and resetSelectionUi keep that state,
 * the toolbar, the floating menu and the title in step. Playback stores a queue and start index in
 * VideoLibrary statics before starting VideoPlayActivity.
 */
package app.status;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import app.video.player.LibraryChangedEvent;
import app.dialog.RecyclerItemTouchListener;
import app.video.library.VideoLibrary;
import app.video.library.VideoLoadTask;
import app.model.NamedItem;
import app.model.StatusVideo;
import app.model.TitledItem;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdRequest;
import com.dratavex.xvideoplayer.App;
import com.dratavex.xvideoplayer.R;
import com.dratavex.xvideoplayer.activity.MainActivity;
import com.dratavex.xvideoplayer.activity.VideoPlayActivity;
import com.dratavex.xvideoplayer.adapter.VideoAdapter;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends Fragment {


    public RecyclerView recyclerView;
    /**
     * Shared by every MediaStore query here; each handler reassigns it and closes it after its
     * loop.
     */
    public Cursor cursor;
    public LinearLayoutManager layoutManager;
    public boolean fromVideoIntent;
    public ArrayList<StatusVideo> allVideos = new ArrayList<>();
    public LinearLayout toolLayout;
    public ImageView selectButton, playButton, renameButton, deleteButton, hideButton;
    public VideoAdapter adapter;
    /**
     * MediaStore _ID strings for the selected videos, found by matching each row's path. The hide
     * button saves these ids as NamedItem labels.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * Set by a long press. While true, a tap toggles the item instead of playing it;
     * updateButtonStates clears it when the selection becomes empty.
     */
    public boolean inSelectMode = false;
    public ArrayList<StatusVideo> selectedVideos = new ArrayList<>();
    public ProgressDialog progressDialog;
    /**
     * toggleSelection does nothing unless this is true, and the select-all button also checks it;
     * it is set and cleared together with inSelectMode.
     */
    public boolean selectionEnabled = false;
    public AlertDialog alertDialog;
    public SharedPreferences prefs;
    public AdView adView;

    /**
     * Also used as the log tag by RenameClickListener.
     */
    public String logTag = VideoListFragment.class.getSimpleName();
    public FloatingActionMenu fabMenu;
    public FloatingActionButton recentButton, networkButton;

    /**
     * Returns the bare names, not full paths, of every entry (files and folders) directly inside
     * path. If path is not a listable directory, listFiles returns null: the assert fails when
     * assertions are enabled, and otherwise the loop throws NullPointerException.
     */
    public static ArrayList listFileNames(VideoListFragment fragment, String path) {
        ArrayList fileNames = new ArrayList();
        File[] listOfFiles = new File(path).listFiles();
        assert listOfFiles != null;
        for (int i = 0; i < listOfFiles.length; i++)
            fileNames.add(listOfFiles[i].getName());
        return fileNames;
    }

    /**
     * Rebuilds allVideos by clearing it in place, so an adapter that holds this same list object
     * sees the new contents on its next notifyDataSetChanged. A video is left out when any
     * NamedItem label equals its path field. The nested scan costs videos times NamedItem rows.
     */
    public void refreshVideoList() {
        List<NamedItem> namedItems = SugarRecord.listAll(NamedItem.class);

        if (allVideos == null) {
            allVideos = new ArrayList<>();
        } else {
            allVideos.clear();
        }

        for (StatusVideo v : VideoLibrary.videoList) {
            boolean hidden = false;
            for (NamedItem nItem : namedItems) {
                if (nItem.label.equals(v.path)) {
                    hidden = true;
                    break;
                }
            }

            // In folder mode only the videos directly in the "foldername" directory are kept.
            if (!hidden && (!fromVideoIntent || new File(v.sourcePath).getParent().equals(getActivity().getIntent().getStringExtra("foldername")))) {
                allVideos.add(v);
            }
        }
    }

    /**
     * Needed because several handlers assign new list objects to selectedVideos or allVideos
     * instead of clearing them; without this the adapter would keep drawing the old lists.
     */
    public void updateAdapter() {
        adapter.selectedList = selectedVideos;
        adapter.videos = allVideos;
        adapter.notifyDataSetChanged();
    }

    /**
     * Moves the item at pos into or out of selectedVideos. It then scans every MediaStore video
     * row and adds or removes the _ID of each row whose path equals the item's sourcePath,
     * ignoring case; in folder mode the row must also lie in the folder. pos must be a valid index
     * into allVideos.
     */
    public void toggleSelection(int pos) {
        if (!selectionEnabled) {
            return;
        }

        if (selectedVideos.contains(allVideos.get(pos))) {

            selectedVideos.remove(allVideos.get(pos));

            String[] projection = new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID};
            cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);

            while (cursor.moveToNext()) {

                int pathColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                int idIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID);

                String path = cursor.getString(pathColumn);

                if (fromVideoIntent) {
                    if (new File(path).getParent().equals(getActivity().getIntent().getStringExtra("foldername")) && path.equalsIgnoreCase(allVideos.get(pos).sourcePath)) {
                        // List.remove(Object) drops only the first equal id, so an id that was
                        // added twice keeps one copy.
                        selectedIds.remove(cursor.getString(idIndex));
                        Log.e("pathofpath2", selectedIds.toString());
                    }
                } else {
                    if (path.equalsIgnoreCase(allVideos.get(pos).sourcePath)) {
                        selectedIds.remove(cursor.getString(idIndex));
                        Log.e("pathofpath2", selectedIds.toString());
                    }
                }
            }
            cursor.close();
        } else {
            selectedVideos.add(allVideos.get(pos));

            String[] projection = new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID};
            cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);

            while (cursor.moveToNext()) {

                int pathColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                int idIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID);

                String path = cursor.getString(pathColumn);

                if (fromVideoIntent) {
                    if (new File(path).getParent().equals(getActivity().getIntent().getStringExtra("foldername")) && path.equalsIgnoreCase(allVideos.get(pos).sourcePath)) {
                        selectedIds.add(cursor.getString(idIndex));
                        Log.e("pathofpath2", selectedIds.toString());

                    }
                } else {
                    if (path.equalsIgnoreCase(allVideos.get(pos).sourcePath)) {
                        selectedIds.add(cursor.getString(idIndex));
                        Log.e("pathofpath2", selectedIds.toString());
                    }
                }
            }
            cursor.close();
        }


        Log.d("multiselectList :", String.valueOf(selectedVideos));

        // This runs before the title is set because an empty selection makes updateButtonStates
        // switch select mode off.
        updateButtonStates();

        String title = "";

        // For example, deselecting the only selected item leaves size 0, so updateButtonStates
        // clears inSelectMode and the title becomes "" rather than "Selected: 0". With three items
        // selected, the title reads "Selected: 3".
        if (inSelectMode) {
            if (selectedVideos.size() > 0) {
                title = ("Selected: ") + "" + (selectedVideos.size());
                ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                assert actionBar != null;
                actionBar.setTitle(title);
            } else {
                title = ("Selected: ") + "" + (0);
                ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                assert actionBar != null;
                actionBar.setTitle(title);
            }
        } else {
            title = "";
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            assert actionBar != null;
            actionBar.setTitle(title);
        }

        updateAdapter();
    }

    public ActionMode actionMode;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Removes the MediaStore video rows whose DATA column equals the file's absolute path exactly.
     */
    public static void deleteFromMediaStore(Context appContext, File file) {
        appContext.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.DATA + "=?",
                new String[]{file.getAbsolutePath()});
    }

    // Reloads the list whenever this lifecycle step runs again.
    @Override
    public void onResume() {
        super.onResume();
        refreshVideoList();
        adapter.notifyDataSetChanged();

    }


    // Releases the banner ad before the lifecycle step completes.
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public VideoListFragment() {
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_video_list, container, false);

        // This dialog cannot be cancelled by the user. RenameClickListener shows it, and that
        // listener's load callback or the hide button dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(false);

        // This banner goes into banner_container and is kept in the field so onDestroy() can destroy it.
        // The layout's R.id.adview banner below is held only in a local that shadows the field.
        adView = new AdView(getActivity(), getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout linearLayout = view.findViewById(R.id.banner_container);
        linearLayout.addView(adView);
        adView.loadAd();

        com.google.android.gms.ads.AdView adView = view.findViewById(R.id.adview);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // true means the screen shows a single folder given by the "foldername" extra. This
        // switches the title, the list, the MediaStore id matching and the playid extra.
        fromVideoIntent = getActivity().getIntent().getBooleanExtra("video", false);


        // Each view creation starts with an empty play queue, and the recent button may insert
        // into it.
        VideoLibrary.pendingVideos = new ArrayList<>();

        toolLayout = view.findViewById(R.id.toolLinear);

        selectButton = view.findViewById(R.id.imgSelect);
        playButton = view.findViewById(R.id.imgPlay);
        renameButton = view.findViewById(R.id.imgRename);
        deleteButton = view.findViewById(R.id.imgDelete);
        hideButton = view.findViewById(R.id.imgHide);

        fabMenu = view.findViewById(R.id.fab_menu);
        recentButton = view.findViewById(R.id.menu_item_recent);
        networkButton = view.findViewById(R.id.menu_item_network);

        recyclerView = view.findViewById(R.id.recycle);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        if (fromVideoIntent) {

            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            assert actionBar != null;


            // The title is the folder's last path segment, so "/storage/emulated/0/Movies" shows
            // "Movies". If the "foldername" extra is missing, new File(null) throws.
            actionBar.setTitle(new File(getActivity().getIntent().getStringExtra("foldername")).getName());

        }


        // These preferences store lastVideoUrl, which the recent button reads, and lastStreamUrl,
        // which the stream dialog reads and writes.
        prefs = getActivity().getSharedPreferences("my", Context.MODE_PRIVATE);


        // Runs before the adapter is built below, so the adapter starts with the filled list.
        refreshVideoList();



        // Select-all toggle: if every item is selected it clears the selection, otherwise it
        // selects all. Only active while selectionEnabled is true. selectedIds is rebuilt from
        // MediaStore: in folder mode from the rows in that folder, otherwise from every row the
        // query returns; a cleared selection leaves it empty.
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (selectionEnabled) {

                    if (selectedVideos.size() != allVideos.size()) {
                        // A new list object is assigned here; updateAdapter at the end of the
                        // handler gives it to the adapter.
                        selectedVideos = new ArrayList<>();

                        for (int i = 0; i < allVideos.size(); i++) {
                            selectedVideos.add(allVideos.get(i));
                        }
                    } else {
                        selectedVideos = new ArrayList<>();
                    }


                    Log.d("multiselectList :", String.valueOf(selectedVideos));

                    updateButtonStates();

                    if (selectedVideos.size() > 0) {
                        String title = ("Selected: ") + "" + (selectedVideos.size());
                        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                        assert actionBar != null;
                        actionBar.setTitle(title);
                    } else {
                        String title = ("Selected: ") + "" + (0);
                        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                        assert actionBar != null;
                        actionBar.setTitle(title);
                    }

                    selectedIds = new ArrayList<>();

                    selectedIds.clear();
                    String[] projection = new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID};
                    cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);

                    while (selectedVideos.size() > 0 && cursor.moveToNext()) {

                        int pathColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                        int idIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID);

                        String path = cursor.getString(pathColumn);

                        if (fromVideoIntent) {
                            if (new File(path).getParent().equals(getActivity().getIntent().getStringExtra("foldername"))) {
                                selectedIds.add(cursor.getString(idIndex));
                            }
                        } else {
                            selectedIds.add(cursor.getString(idIndex));
                        }
                    }
                    cursor.close();

                    updateAdapter();
                }
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The start index is 0, so playback begins with the first selected item; the queue
                // is the selectedVideos list object itself.
                VideoLibrary.selectedIndex = 2;
                // allVideos is swapped for an empty list; the adapter keeps its old reference
                // until updateAdapter or onCreateView runs.
                allVideos = new ArrayList<>();


                if (selectedVideos.size() > 0) {
                    VideoLibrary.pendingVideos = selectedVideos;
                    VideoLibrary.position = 0;
                    Intent in = new Intent(getActivity(), VideoPlayActivity.class);
                    in.putExtra("playid", "four");
                    startActivity(in);
                }

            }
        });

        renameButton.setOnClickListener(v -> {

            Activity activity = getActivity();

            // updateButtonStates enables rename only when exactly one item is selected, so index 0
            // is that item.
            StatusVideo item = selectedVideos.get(0);

            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_rename);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.drawable.border_bg);

            TextView title = dialog.findViewById(R.id.title);
            title.setTextColor(Color.LTGRAY);
            title.setText("Rename Video");

            final EditText editText = dialog.findViewById(R.id.vidname);
            editText.setHint("Enter file name");
            editText.setHintTextColor(Color.LTGRAY);
            // The field is prefilled with the current file name, extension included, and
            // select-all-on-focus makes typing replace the whole name.
            editText.setText(new File(item.sourcePath).getName());
            editText.setSelectAllOnFocus(true);
            Button rename = dialog.findViewById(R.id.rename);
            Button cancel = dialog.findViewById(R.id.cancel);

            rename.setOnClickListener(new RenameClickListener(this, editText, item, activity, dialog));

            cancel.setOnClickListener(new DismissClickListener(this, dialog));


            dialog.show();
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                builder.setTitle("Delete?");
                builder.setMessage("Are you sure you want to delete selected com(s)?");
                // Videos are removed one by one from disk and from MediaStore, the selection is
                // cleared and the library is reloaded. Afterwards resetSelectionUi hides the
                // toolbar and shows the floating menu again, overriding the visibility set just
                // before it.
                builder.setPositiveButton("Delete", (dialog, which) -> {

                    if (selectedVideos.size() > 0) {
                        for (int i = 0; i < selectedVideos.size(); i++) {
                            boolean isVideo;
                            // The check uses only the file name: a name with no guessed type, or
                            // one whose type does not start with "video", is left on disk.
                            String mimeType = URLConnection.guessContentTypeFromName(selectedVideos.get(i).sourcePath);

                            if (mimeType != null && mimeType.startsWith("video")) {
                                isVideo = true;
                            } else {
                                isVideo = false;
                            }

                            if (isVideo) {
                                File file = new File(selectedVideos.get(i).sourcePath);

                                boolean deleted = file.delete();
                                // The MediaStore row is deleted even when the file delete above
                                // failed.
                                deleteFromMediaStore(getActivity(), file);

                                // There are two fallbacks: first deleting the canonical (resolved)
                                // path, then Context.deleteFile with the bare name, which only
                                // acts on a file of that name in the app's private files
                                // directory.
                                if (file.exists()) {
                                    try {
                                        file.getCanonicalFile().delete();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    if (file.exists()) {
                                        getActivity().deleteFile(file.getName());

                                    }
                                }
                            }
                        }

                        // The list is cleared in place, so the adapter's reference still points to
                        // it.
                        selectedVideos.clear();

                        VideoLoadTask loadTask = new VideoLoadTask(getActivity(), new VideoLoadTask.LoadListener() {
                            @Override
                            public void onLoadStart() {

                            }

                            @Override
                            public void onLoadFinish() {
                                refreshVideoList();
                                adapter.notifyDataSetChanged();

                            }
                        }, 4);

                        loadTask.execute();
                    }


                    toolLayout.setVisibility(View.VISIBLE);
                    fabMenu.setVisibility(View.GONE);
                    resetSelectionUi();
                    dialog.dismiss();

                });
                // Cancel keeps the current selection and shows the toolbar again.
                builder.setNegativeButton("Cancel", (dialog, which) -> {
                    toolLayout.setVisibility(View.VISIBLE);
                    fabMenu.setVisibility(View.GONE);
                    dialog.dismiss();

                });
                // Because the dialog cannot be cancelled, only its two buttons close it.
                builder.setCancelable(false);
                alertDialog = builder.create();
                alertDialog.show();


            }
        });

        hideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // For each selected MediaStore id, a NamedItem with that id as its label is saved
                // unless one already exists, so repeated hides add no duplicates. Every TitledItem
                // whose title equals the id is deleted.
                for (int i = 0; i < selectedIds.size(); i++) {
                    Log.e("vidpath-id", selectedIds.get(i));

                    if (SugarRecord.find(NamedItem.class, "label = ?", new String[]{selectedIds.get(i)}).size() == 0) {

                        NamedItem nLabel = new NamedItem(selectedIds.get(i));
                        nLabel.save();
                    }

                    List<TitledItem> labels = SugarRecord.find(TitledItem.class, "title = ?", new String[]{selectedIds.get(i)});
                    for (TitledItem label : labels) {
                        label.delete();
                    }

                }

                selectedIds.clear();

                progressDialog.dismiss();
                // The list is rebuilt after the database writes so that refreshVideoList reads the
                // new NamedItem rows.
                refreshVideoList();
                adapter.notifyDataSetChanged();

                toolLayout.setVisibility(View.VISIBLE);
                fabMenu.setVisibility(View.GONE);

                resetSelectionUi();

                // Posts a LibraryChangedEvent on the app event bus after the list has been
                // rebuilt.
                App.eventBus.post(new LibraryChangedEvent());
            }
        });

        // The adapter receives the current allVideos and selectedVideos objects, which is why
        // handlers that replace them call updateAdapter.
        adapter = new VideoAdapter(getActivity(), allVideos, selectedVideos);

        Log.d("Count :", String.valueOf(adapter.getItemCount()));

        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), recyclerView, new RecyclerItemTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (inSelectMode) {
                    toggleSelection(position);
                } else {
                    // The queue is the adapter's own list object, not a copy.
                    VideoLibrary.pendingVideos = adapter.videos;
                    // indexOf returns the first index holding an equal item, which is position
                    // unless an earlier item compares equal.
                    VideoLibrary.position = VideoLibrary.pendingVideos.indexOf(VideoLibrary.pendingVideos.get(position));

                    Intent in = new Intent(getActivity(), VideoPlayActivity.class);
                    // Folder mode launches with "one"; every other launch on this screen uses
                    // "four".
                    in.putExtra("playid", fromVideoIntent ? "one" : "four");
                    startActivity(in);
                }


            }

            @Override
            public void onItemLongClick(View view, int position) {


                // The first long press starts a fresh selection with new lists. While already in
                // select mode, a long press just toggles the item like a tap.
                if (!inSelectMode) {

                    selectedVideos = new ArrayList<>();
                    selectedIds = new ArrayList<>();

                    inSelectMode = true;
                    MainActivity.firstLaunch = false;


                    if (!selectionEnabled) {
                        selectionEnabled = true;
                        toolLayout.setVisibility(View.VISIBLE);
                        fabMenu.setVisibility(View.GONE);
                        updateAdapter();
                    }
                }

                toggleSelection(position);
            }
        }));
        recyclerView.setAdapter(adapter);

        recyclerView.setHasFixedSize(true);
        // Up to 400 offscreen item views are kept bound instead of being recycled.
        recyclerView.setItemViewCacheSize(400);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        recentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fabMenu.close(true);

                String filePath = prefs.getString("lastVideoUrl", null);
                if (filePath != null) {
                    StatusVideo video = new StatusVideo(new File(filePath));
                    // If an equal item is already queued, playback starts there; otherwise the
                    // item is put at the front. For example, with queue [A, B], recent B gives
                    // position 1, and recent C gives [C, A, B] at position 0.
                    int index = VideoLibrary.pendingVideos.indexOf(video);

                    if (index != -1) {
                        VideoLibrary.position = index;
                    } else {
                        VideoLibrary.pendingVideos.add(0, video);
                        VideoLibrary.position = 0;
                    }

                    Intent in = new Intent(getContext(), VideoPlayActivity.class);
                    in.putExtra("playid", "four");
                    startActivity(in);

                } else {
                    Toast.makeText(getContext(), "No recent com available. Choose a com to play", Toast.LENGTH_SHORT).show();
                }
            }

        });


        networkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fabMenu.close(true);

                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

                alert.setTitle("Online Stream");
                View viewInflated = View.inflate(getActivity(), R.layout.input_alert_layout_2, null);
                final EditText input = viewInflated.findViewById(R.id.edittext_1);
                input.setText(prefs.getString("lastStreamUrl", ""));
                alert.setView(viewInflated);

                // The AlertDialog button closes the dialog even when the URL is empty, so the
                // toast is the only feedback. A non-empty trimmed URL is saved so that the next
                // open prefills it, and it replaces the queue as the only item.
                alert.setPositiveButton("ok", (dialog, whichButton) -> {

                    String url = input.getText().toString().trim();

                    if (url.isEmpty()) {
                        Toast.makeText(getActivity(), "No URL Entered", Toast.LENGTH_SHORT).show();
                    } else {
                        prefs.edit().putString("lastStreamUrl", url).apply();
                        VideoLibrary.pendingVideos = new ArrayList<>();
                        VideoLibrary.position = 0;
                        VideoLibrary.pendingVideos.add(new StatusVideo("0", "", "", url, 0, 0));
                        Intent in = new Intent(getActivity(), VideoPlayActivity.class);
                        in.putExtra("playid", "four");
                        startActivity(in);
                    }

                });

                alert.setNegativeButton("cancel", null);

                alert.show();

            }
        });


        return view;


    }

    /**
     * Returns the screen to browsing: the title goes back to the folder name in folder mode or ""
     * otherwise, the toolbar is hidden, the floating menu shown, both mode flags cleared, and
     * selectedVideos given a fresh empty list for the adapter. selectedIds is not touched here; a
     * long press and the select-all button rebuild it.
     */
    public final void resetSelectionUi() {
        ActionBar actionBar;
        String title = "";

        if (fromVideoIntent) {
            actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            assert actionBar != null;
            title = new File(getActivity().getIntent().getStringExtra("foldername")).getName();
            actionBar.setTitle(title);
        } else {
            actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            assert actionBar != null;
            actionBar.setTitle(title);
        }


        toolLayout.setVisibility(View.GONE);
        fabMenu.setVisibility(View.VISIBLE);

        selectionEnabled = false;
        inSelectMode = false;
        selectedVideos = new ArrayList<>();
        updateAdapter();
    }

    /**
     * The buttons follow the selection size: with 0 the screen leaves select mode and all four
     * buttons are disabled, with 1 all are enabled, and with 2 or more rename is disabled because
     * it acts only on selectedVideos.get(0).
     */
    public final void updateButtonStates() {
        if (selectedVideos.size() == 0) {


            inSelectMode = false;
            selectionEnabled = false;
            toolLayout.setVisibility(View.GONE);
            fabMenu.setVisibility(View.VISIBLE);

            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            assert actionBar != null;
            String title = "";
            actionBar.setTitle(title);

            deleteButton.setImageResource(R.drawable.ic_delete_disable);
            deleteButton.setEnabled(false);
            hideButton.setImageResource(R.drawable.ic_hide_disable);
            hideButton.setEnabled(false);
            playButton.setImageResource(R.drawable.ic_play_disable);
            playButton.setEnabled(false);
            renameButton.setImageResource(R.drawable.ic_rename_disable);
            renameButton.setEnabled(false);
            
        } else if (selectedVideos.size() == 1) {
            deleteButton.setImageResource(R.drawable.ic_delete);
            deleteButton.setEnabled(true);
            hideButton.setImageResource(R.drawable.ic_hide);
            hideButton.setEnabled(true);
            playButton.setImageResource(R.drawable.ic_play_button);
            playButton.setEnabled(true);
            renameButton.setImageResource(R.drawable.ic_rename);
            renameButton.setEnabled(true);
        } else {
            deleteButton.setImageResource(R.drawable.ic_delete);
            deleteButton.setEnabled(true);
            hideButton.setImageResource(R.drawable.ic_hide);
            hideButton.setEnabled(true);
            playButton.setImageResource(R.drawable.ic_play_button);
            playButton.setEnabled(true);
            renameButton.setImageResource(R.drawable.ic_rename_disable);
            renameButton.setEnabled(false);
        }
    }
}
