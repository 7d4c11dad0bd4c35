/*
 * Builds the saved-status grid from the files in SAVED_DIR whose names look like video, in a
 * two-column spaced grid. It reuses StatusFragment's recyclerView, emptyText and adapter fields.
 * The folder is read once per view creation, so files added later show only when the view is made
 * again.
 */
package app.status;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dratavex.xvideoplayer.R;

import app.adapter.VideoAdapter2;
import app.model.StatusVideo;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * The saved-status page: StatusFragment's grid over the video files of SAVED_DIR under external
 * storage.
 */
public class SavedStatusFragment extends StatusFragment {
    public static final String SAVED_DIR = "WhatsApp/Media/Saved Statuses";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_whatsapp_list, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyText = rootView.findViewById(R.id.txtNoVideo);
        // The recent and stream buttons belong to the RECENT page.
        rootView.findViewById(R.id.fab_menu).setVisibility(View.GONE);

        ArrayList<StatusVideo> videos = new ArrayList<>();
        // listFiles() returns null for a missing or unreadable folder; the list then stays empty
        // and the empty text shows.
        File[] files = new File(Environment.getExternalStorageDirectory(), SAVED_DIR).listFiles();
        if (files != null) {
            for (File file : files) {
                // Only the name's extension is judged: "clip.mp4" guesses a video type and is
                // kept, while a name with an unknown extension gives null and is skipped.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                if (type != null && type.startsWith("video"))
                    videos.add(new StatusVideo(file));
            }
        }
        emptyText.setVisibility(videos.isEmpty() ? View.VISIBLE : View.INVISIBLE);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, 20, true));
        adapter = new VideoAdapter2(getActivity(), videos);
        recyclerView.setAdapter(adapter);
        return rootView;
    }
}
