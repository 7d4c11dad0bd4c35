/*
 * Binds StatusVideo entries to item_status grid cells, loading each thumbnail with Glide from the
 * video's source path and showing its file name. A tap does not pass the video in the intent. It
 * stores the whole list and the tapped position in the static VideoLibrary fields, which
 * VideoPlayActivity reads, and only then starts that activity.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dratavex.xvideoplayer.R;
import com.dratavex.xvideoplayer.activity.VideoPlayActivity;

import app.model.StatusVideo;
import app.video.library.VideoLibrary;

import java.util.ArrayList;

/**
 * The status grid cell: the video's thumbnail and name; a tap plays the grid's list from it.
 */
public class VideoAdapter2 extends RecyclerView.Adapter<VideoAdapter2.ViewHolder> {
    public Context context;
    /**
     * Held by reference and handed to VideoLibrary as the same object on a tap, so the player
     * plays exactly the list this grid shows.
     */
    public ArrayList<StatusVideo> videos;

    public VideoAdapter2(Context context, ArrayList<StatusVideo> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StatusVideo video = videos.get(position);
        Glide.with(context).load(video.sourcePath).into(holder.thumbnail);
        holder.name.setText(video.fileName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoLibrary.pendingVideos = videos;
                // The position is read at tap time rather than captured when the cell is bound,
                // because a recycled or shifted holder may no longer sit where it was bound.
                VideoLibrary.position = holder.getAdapterPosition();
                Intent intent = new Intent(context, VideoPlayActivity.class);
                intent.putExtra("playid", "four");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView name;

        public ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.custimage);
            name = view.findViewById(R.id.txtName);
        }
    }
}
