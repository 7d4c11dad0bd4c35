package com.dratavex.xvideoplayer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dratavex.xvideoplayer.R;

import d.b.a;

public class FolderAdapter$ListViewHolder_ViewBinding implements Unbinder {
    /**
     * Uses the same id, label and TextView class as the folderName binding in
     * FolderMultiSelectAdapter.ListViewHolder.
     */
    public FolderAdapter$ListViewHolder_ViewBinding( FolderAdapter$ListViewHolder fodlerDetailsActivity$ListViewHolder, View view) {
        TextView folderName = a.a(view, R.id.foldername, "field 'folderName'", TextView.class);
        throw null;
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
