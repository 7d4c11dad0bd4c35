/*
 * Declares a view holder type with no members, built by passing a null item view to its
 * superclass.
 */
package com.dratavex.xvideoplayer.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class VLMultiSelectAdapter$ListViewHolder  extends RecyclerView.ViewHolder {

    protected VLMultiSelectAdapter$ListViewHolder() {
        super(null);
    }


}
