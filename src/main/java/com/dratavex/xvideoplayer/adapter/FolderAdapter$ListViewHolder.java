/*
 * Declares a view holder type with no members whose constructor passes a null item view to its
 * superclass.
 */
package com.dratavex.xvideoplayer.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class FolderAdapter$ListViewHolder  extends RecyclerView.ViewHolder {

    protected FolderAdapter$ListViewHolder() {
        super(null);
    }


}
