/*
 * Binding class for FolderAdapter$ListViewHolder that only looks up the folder-name text view and
 * does nothing on unbind.
 */
package com.dratavex.xvideoplayer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dratavex.xvideoplayer.R;

import butterknife.internal.Utils;

public class FolderAdapter$ListViewHolder_ViewBinding implements Unbinder {
    public FolderAdapter$ListViewHolder_ViewBinding(FolderAdapter$ListViewHolder holder, View view) {
        // Butter Knife's lookup throws if R.id.foldername is absent or is not a TextView; after
        // it, throw null raises a NullPointerException, so this constructor never returns.
        TextView folderName = Utils.findRequiredViewAsType(view, R.id.foldername, "field 'folderName'", TextView.class);
        throw null;
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
