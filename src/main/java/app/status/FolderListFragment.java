package app.status;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.RecyclerItemTouchListener;
import app.model.MediaItem;
import app.video.library.VideoLibrary;
import app.video.listeners.HomeCancelClickListener;
import app.video.listeners.HomeDismissListener;
import app.video.listeners.MoveFilesClickListener;

import com.dratavex.xvideoplayer.R;
import com.dratavex.xvideoplayer.activity.AllVideoActivity;
import com.dratavex.xvideoplayer.adapter.FolderMultiSelectAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The Folders page: lists VideoLibrary.albums. A tap opens the folder's videos in AllVideoActivity.
 * A long press marks a folder and opens the rename dialog, which moves the files directly in the
 * folder into a sibling folder of the typed name.
 */
public class FolderListFragment extends Fragment {

    public RecyclerView recyclerView;
    public FolderMultiSelectAdapter adapter;
    public String logTag = FolderListFragment.class.getSimpleName();

    /**
     * Returns the bare names of every entry in dir, files and folders alike.
     */
    public static ArrayList<String> listVideoNames(FolderListFragment fragment, String dir) {
        ArrayList<String> names = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File file : files)
                names.add(file.getName());
        }
        return names;
    }

    /**
     * Returns the paths of the files directly in folderPath, of any type; subfolders are left out.
     */
    public static ArrayList<String> listSelectedPaths(FolderListFragment fragment, String folderPath) {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = new File(folderPath).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile())
                    paths.add(file.getPath());
            }
        }
        return paths;
    }

    public static void copyFile(File source, File dest) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
        }
    }

    public static void resetSelection(FolderListFragment fragment) {
        fragment.adapter.selectedFolders.clear();
    }

    /**
     * Deletes the files directly in folder, each with its MediaStore row, then the folder itself,
     * which stays while something, such as a subfolder, is still in it.
     */
    public void deleteFolder(File folder) {
        for (String path : listSelectedPaths(this, folder.getPath())) {
            File file = new File(path);
            file.delete();
            VideoListFragment.deleteFromMediaStore(getActivity(), file);
        }
        folder.delete();
    }

    // loadAlbums refills the list the adapter holds.
    public void refreshList() {
        VideoLibrary.loadAlbums(getActivity());
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_folder_list, container, false);
        recyclerView = view.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FolderMultiSelectAdapter(getActivity(), VideoLibrary.albums, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), recyclerView, new RecyclerItemTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), AllVideoActivity.class);
                intent.putExtra("video", true);
                intent.putExtra("foldername", adapter.folders.get(position).directory);
                startActivity(intent);
            }

            // Marks the folder and asks for its new name; closing the dialog unmarks it.
            @Override
            public void onItemLongClick(View view, int position) {
                MediaItem folder = adapter.folders.get(position);
                adapter.selectedFolders.add(folder);
                adapter.notifyDataSetChanged();

                Activity activity = getActivity();
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_rename);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.border_bg);

                TextView title = dialog.findViewById(R.id.title);
                title.setTextColor(Color.LTGRAY);
                title.setText("Rename Folder");

                EditText editText = dialog.findViewById(R.id.vidname);
                editText.setHint("Enter folder name");
                editText.setHintTextColor(Color.LTGRAY);
                editText.setText(new File(folder.directory).getName());
                editText.setSelectAllOnFocus(true);
                Button rename = dialog.findViewById(R.id.rename);
                Button cancel = dialog.findViewById(R.id.cancel);

                rename.setOnClickListener(new MoveFilesClickListener(FolderListFragment.this, editText, folder.directory, activity, dialog));
                cancel.setOnClickListener(new HomeCancelClickListener(FolderListFragment.this, dialog));
                dialog.setOnDismissListener(new HomeDismissListener(FolderListFragment.this));

                dialog.show();
            }
        }));
        return view;
    }
}
