/*
 * Shows folders in a RecyclerView list where some can be marked as selected. Each row comes from
 * item_folder_list, and ButterKnife fills its holder. onBindViewHolder loads the thumbnail with
 * Glide and fills in the size, name and video count. It then colours the row by whether its item
 * is in selectedFolders, a list that the caller owns.
 */
package com.dratavex.xvideoplayer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratavex.xvideoplayer.R;

import app.model.MediaItem;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class FolderMultiSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Row source: positions and getItemCount index into this list.
     */
    public ArrayList<MediaItem> folders;
    /**
     * Only read here through contains, to pick each row's colours.
     */
    public ArrayList<MediaItem> selectedFolders;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params be resolved.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder_list, parent, false);
        return new ListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ListViewHolder) {
            ListViewHolder listViewHolder = (ListViewHolder) holder;
            MediaItem mediaItem = folders.get(position);
            Glide.with(context).load(mediaItem.thumbnail).into(listViewHolder.imgFolder);
            // Example: size 2621440 gives 2560.0, which is at least 1024, so 2.5 MBs is shown;
            // size 512000 gives 500.0, so 500 KBs is shown.
            double fileSize = mediaItem.size / 1024.0;
            if (fileSize >= 1024) {
                DecimalFormat df = new DecimalFormat("#.##");
                double mbs = fileSize / 1024.0;
                listViewHolder.txtSize.setText(df.format(mbs) + " " + "MBs");
            } else {
                DecimalFormat df = new DecimalFormat("#.##");
                listViewHolder.txtSize.setText(df.format(fileSize) + " " + "KBs");
            }
            // A folder named "0" is shown as Internal Storage.
            if (mediaItem.name.equals("0")) {
                listViewHolder.folderName.setText("Internal Storage");
            } else {
                listViewHolder.folderName.setText(mediaItem.name);
            }
            listViewHolder.filesCount.setText(mediaItem.videoCount + " Videos");

            // Drawable.setTint exists only from API 21, so older devices change just the card
            // background, and imgshape keeps whatever drawable it already had.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
                if (!selectedFolders.contains(folders.get(position))) {
                    // mutate gives this row its own drawable state, so the tint does not recolour
                    // folder_shape in other rows.
                    Drawable background = context.getResources().getDrawable(R.drawable.folder_shape).mutate();
                    background.setTint(context.getResources().getColor(R.color.white));
                    listViewHolder.imgshape.setImageDrawable(background);
                    // Fully transparent, which removes any selected colour left on a recycled
                    // holder.
                    listViewHolder.rlSelect.setBackgroundColor(Color.parseColor("#00000000"));
                } else {
                    Drawable background = context.getResources().getDrawable(R.drawable.folder_shape).mutate();
                    background.setTint(context.getResources().getColor(R.color.test));
                    listViewHolder.imgshape.setImageDrawable(background);
                    listViewHolder.rlSelect.setBackgroundColor(context.getResources().getColor(R.color.test));
                }
            } else {
                if (!selectedFolders.contains(folders.get(position))) {
                    listViewHolder.rlSelect.setBackgroundColor(Color.parseColor("#00000000"));
                } else {
                    listViewHolder.rlSelect.setBackgroundColor(context.getResources().getColor(R.color.test));
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * Keeps the caller's lists without copying them, so later changes to folders or
     * selectedFolders are seen on the next bind or count.
     */
    public FolderMultiSelectAdapter(Context context, ArrayList<MediaItem> folders,
                                    ArrayList<MediaItem> selectedFolders) {
        this.context = context;
        this.folders = folders;
        this.selectedFolders = selectedFolders;
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.foldername)
        public TextView folderName;
        @BindView(R.id.filescount)
        public TextView filesCount;
        @BindView(R.id.txtSize)
        public TextView txtSize;
        @BindView(R.id.cardimage)
        public ImageView cardImage;
        @BindView(R.id.llselect)
        public LinearLayout llselect;
        @BindView(R.id.rlselect)
        public CardView rlSelect;
        @BindView(R.id.imgshape)
        public ImageView imgshape;
        @BindView(R.id.imgFolder)
        public ImageView imgFolder;
        public  ListViewHolder( View view) {
            super(view);
            // Fills the @BindView fields through
            // FolderMultiSelectAdapter$ListViewHolder_ViewBinding; they are null until this runs.
            ButterKnife.bind(this, view);
        }
    }
}
