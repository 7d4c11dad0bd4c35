/*
 * Binding class for VLMultiSelectAdapter$ListViewHolder that finds only the folder-name view and
 * releases nothing on unbind.
 */
package com.dratavex.xvideoplayer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dratavex.xvideoplayer.R;

import butterknife.internal.Utils;

public class VLMultiSelectAdapter$ListViewHolder_ViewBinding implements Unbinder {
    public VLMultiSelectAdapter$ListViewHolder_ViewBinding(VLMultiSelectAdapter$ListViewHolder holder, View view) {
        // The lookup throws if foldername is missing or is not a TextView; then throw null raises
        // a NullPointerException, so the constructor never returns.
        TextView folderName = Utils.findRequiredViewAsType(view, R.id.foldername, "field 'folderName'", TextView.class);
        throw null;
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
