/*
 * Lists the video files found in the statuses folder under external storage as a two-column grid,
 * and offers two floating actions that start VideoPlayActivity. Scanning runs synchronously in
 * onCreateView each time the view is built, and the results go into the static statusVideos list
 * that the adapter receives. Both play actions pass their queue to the player only through
 * VideoLibrary's static pendingVideos and position fields plus a playid extra, so those fields are
 * set before startActivity. The recent action reopens the path stored under lastVideoUrl; the
 * network action plays a typed URL and remembers it.
 */
package app.status;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.dratavex.xvideoplayer.R;
import com.dratavex.xvideoplayer.activity.VideoPlayActivity;

import app.adapter.VideoAdapter2;
import app.video.library.VideoLibrary;
import app.model.StatusVideo;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

public class StatusFragment extends Fragment {
    /**
     * Static, so the list from the latest onCreateView is shared by every instance and outlives
     * the fragment's view.
     */
    public static ArrayList<StatusVideo> statusVideos;
    public RecyclerView recyclerView;
    public TextView emptyText;
    public VideoAdapter2 adapter;
    public FloatingActionMenu fabMenu;
    public FloatingActionButton recentFab, networkFab;
    public static String statusDirPath;
    public SharedPreferences prefs;

    public StatusFragment() {
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // z is true when this page becomes visible. The adapter stays null until onCreateView has
        // run, hence the check.
        if (z) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Resets VideoLibrary's shared selection index whenever this page becomes visible.
            VideoLibrary.selectedIndex = 0;
        }
    }

    /**
     * Splits spacing so every column gets the same total horizontal inset, which keeps grid cells
     * equal in width.
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        public int spanCount;
        public int spacing;
        public boolean includeEdge;

        public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // The column comes from the adapter position, which assumes every item spans exactly
            // one cell.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With edges, the left and right shares taper across columns. For spanCount 2 and
                // spacing 20, column 0 gets left 20 and right 10, and column 1 gets left 10 and
                // right 20, so the inner gap is 20 and the outer margins are 20.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // Only the first row gets a top inset, while every row gets a bottom inset, so the
                // gap between rows is spacing, not double.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer margins are zero. For spanCount 2 and spacing 20, column
                // 0 gets left 0 and right 10, and column 1 gets left 10 and right 0.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // Rows after the first get a top inset that separates them from the row above.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_whatsapp_list, container, false);
        ArrayList<StatusVideo> videoList = new ArrayList<>();
        //-----------------------------
        recyclerView = rootView.findViewById(R.id.recyclerView);

        emptyText = rootView.findViewById(R.id.txtNoVideo);
        fabMenu = rootView.findViewById(R.id.fab_menu);
        recentFab = rootView.findViewById(R.id.menu_item_recent);
        networkFab = rootView.findViewById(R.id.menu_item_network);

        // This is the preferences file the two play actions read lastVideoUrl and lastStreamUrl
        // from.
        prefs = getActivity().getSharedPreferences("my", Context.MODE_PRIVATE);


        //--------------------------- Fetching Files ------------
        statusDirPath = Environment.getExternalStorageDirectory() + File.separator + "WhatsApp/Media/.Statuses";
        statusVideos = new ArrayList<>();

        File statusDir = new File(statusDirPath);
        if (statusDir.exists()) {
            // listFiles returns null when the path is not a readable directory, which the next
            // check handles.
            File[] files = statusDir.listFiles();

            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    // The type is guessed from the file name's extension only, so a file without a
                    // recognized video extension is skipped and file contents are never inspected.
                    String type = URLConnection.guessContentTypeFromName(files[i].toString());
                    boolean isVideo = type != null && type.startsWith("video");
                    // Each StatusVideo built from a File reads its duration metadata on this
                    // thread, and a failure propagates out of onCreateView.
                    if (isVideo)
                        videoList.add(new StatusVideo(files[i]));
                }
            }
        }
        statusVideos = videoList;
        // When videos exist, the empty message becomes INVISIBLE rather than GONE, so it keeps its
        // place in the layout.
        if (statusVideos.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.INVISIBLE);
        }

        // Two columns, matching the span count given to GridSpacingDecoration below; changing one
        // without the other makes the offsets uneven.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new VideoAdapter2(getActivity(), statusVideos);

        // Offsets are in pixels: 20 per gap, with outer edges included.
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, 20, true));

        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() != null) {
            recyclerView.setLayoutManager(gridLayoutManager);
        }

        recyclerView.setAdapter(adapter);

        recyclerView.setHasFixedSize(true);
        // Keeps up to 200 off-screen item views built instead of sending them back for rebinding.
        recyclerView.setItemViewCacheSize(200);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        recentFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fabMenu.close(true);
                // Null means no recent video has been stored, which leads to the toast instead.
                String lastUrl = prefs.getString("lastVideoUrl", null);
                if (lastUrl != null) {
                    // Building from a File reads its duration, so a stored path whose metadata
                    // cannot be read makes this throw.
                    StatusVideo v = new StatusVideo(new File(lastUrl));
                    // indexOf relies on StatusVideo.equals comparing paths, so a video already in
                    // the queue is played at its index rather than added again.
                    int index = VideoLibrary.pendingVideos.indexOf(v);
                    if (index != -1)
                        VideoLibrary.position = index;
                    else {
                        // Otherwise the video goes to the front and plays first, and every queued
                        // entry shifts up by one.
                        VideoLibrary.pendingVideos.add(0, v);
                        VideoLibrary.position = 0;
                    }
                    Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                    // Both play actions here send playid four; what it selects is decided by
                    // VideoPlayActivity.
                    intent.putExtra("playid", "four");
                    startActivity(intent);
                } else
                    Toast.makeText(getContext(), "No recent com available. Choose a com to play", Toast.LENGTH_SHORT).show();
            }
        });

        networkFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fabMenu.close(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Online Stream");
                final View dv = View.inflate(getActivity(), R.layout.input_alert_layout_2, null);
                final EditText url = dv.findViewById(R.id.edittext_1);
                // Prefills the last URL that was submitted, or an empty field the first time.
                url.setText(prefs.getString("lastStreamUrl", ""));
                builder.setView(dv);
                DialogInterface.OnClickListener iOnClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimming makes whitespace-only input count as empty, so it is rejected.
                        String s = url.getText().toString().trim();
                        if (s.isEmpty())
                            Toast.makeText(getActivity(), "No URL Entered", Toast.LENGTH_SHORT).show();
                        else {
                            prefs.edit().putString("lastStreamUrl", s).apply();
                            // A fresh queue replaces any pending videos, so the stream is the only
                            // entry and plays at position 0.
                            VideoLibrary.pendingVideos = new ArrayList<>();
                            VideoLibrary.position = 0;
                            // The URL goes in sourcePath with duration 0. The path is the literal
                            // 0, so equality against other entries compares that value, not the
                            // URL.
                            VideoLibrary.pendingVideos.add(new StatusVideo("0", "", "", s, 0, 0));
                            Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                            intent.putExtra("playid", "four");
                            startActivity(intent);
                        }
                    }
                };
                builder.setPositiveButton("ok", iOnClickListener);
                // A null listener still lets the cancel button dismiss the dialog, with no other
                // effect.
                builder.setNegativeButton("cancel", null);
                builder.show();
            }
        });
        return rootView;
    }
}
