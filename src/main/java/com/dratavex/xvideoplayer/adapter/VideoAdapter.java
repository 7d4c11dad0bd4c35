/*
 * Binds StatusVideo entries to item_video rows: Glide loads the thumbnail from the source path,
 * and the duration is turned from milliseconds into minutes and seconds, with hours added from one
 * hour up. Marking is decided by selectedList.contains on each bind, so a caller that changes the
 * selection must notify the adapter before the rows show it.
 */
package com.dratavex.xvideoplayer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dratavex.xvideoplayer.R;

import app.model.StatusVideo;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A row per video: thumbnail, name and duration. A row is marked when its video is in
 * selectedList. Both lists are held by reference.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    public Context context;
    public ArrayList<StatusVideo> videos;
    public ArrayList<StatusVideo> selectedList;

    public VideoAdapter(Context context, ArrayList<StatusVideo> videos, ArrayList<StatusVideo> selected) {
        this.context = context;
        this.videos = videos;
        this.selectedList = selected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StatusVideo video = videos.get(position);
        Glide.with(context).load(video.sourcePath).into(holder.thumbnail);
        holder.name.setText(video.fileName);
        // For example, 65000 ms shows "1:05" and 3723000 ms "1:02:03".
        long s = video.durationMs / 1000;
        // Locale.US keeps the digits ASCII whatever the device language.
        holder.duration.setText(s >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%d:%02d", s / 60, s % 60));
        // contains relies on StatusVideo's equality. The transparent branch matters because a
        // recycled row keeps the background it had for its last video.
        holder.itemView.setBackgroundColor(selectedList.contains(video)
                ? context.getResources().getColor(R.color.test) : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView name, duration;

        public ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.custimage);
            name = view.findViewById(R.id.txtName);
            duration = view.findViewById(R.id.txtDuration);
        }
    }
}
