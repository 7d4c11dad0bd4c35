/*
 * Binding class for VideoListMultiSelectAdapter$MainViewHolder that looks up one image view;
 * unbind is empty.
 */
package com.dratavex.xvideoplayer.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dratavex.xvideoplayer.R;

import butterknife.internal.Utils;

public class VideoListMultiSelectAdapter$MainViewHolder_ViewBinding implements Unbinder {
    public VideoListMultiSelectAdapter$MainViewHolder_ViewBinding(VideoListMultiSelectAdapter$MainViewHolder holder, View view) {
        // The custimage id must resolve to an ImageView or the lookup throws; the following throw
        // null raises a NullPointerException, so the found view never reaches the holder.
        ImageView vthumb = Utils.findRequiredViewAsType(view, R.id.custimage, "field 'vthumb'", ImageView.class);
        throw null;
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
