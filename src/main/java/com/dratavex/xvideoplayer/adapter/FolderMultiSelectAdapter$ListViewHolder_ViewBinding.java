/*
 * Fills the eight view fields of FolderMultiSelectAdapter.ListViewHolder from one row view;
 * ButterKnife.bind in that holder's constructor finds this class by the holder's binary name plus
 * _ViewBinding.
 */
package com.dratavex.xvideoplayer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.dratavex.xvideoplayer.R;

import butterknife.internal.Utils;

public class FolderMultiSelectAdapter$ListViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if its id is missing from the row or names a view of another type, and
     * puts the quoted field name in the message, so a layout without one of these ids fails when
     * the holder is created rather than during binding.
     */
    public FolderMultiSelectAdapter$ListViewHolder_ViewBinding(FolderMultiSelectAdapter.ListViewHolder listViewHolder, View view) {
        listViewHolder.folderName = Utils.findRequiredViewAsType(view, R.id.foldername, "field 'folderName'", TextView.class);
        listViewHolder.filesCount = Utils.findRequiredViewAsType(view, R.id.filescount, "field 'filesCount'", TextView.class);
        listViewHolder.txtSize = Utils.findRequiredViewAsType(view, R.id.txtSize, "field 'txtSize'", TextView.class);
        listViewHolder.cardImage = Utils.findRequiredViewAsType(view, R.id.cardimage, "field 'cardImage'", ImageView.class);
        listViewHolder.llselect = Utils.findRequiredViewAsType(view, R.id.llselect, "field 'llselect'", LinearLayout.class);
        listViewHolder.rlSelect = Utils.findRequiredViewAsType(view, R.id.rlselect, "field 'rlSelect'", CardView.class);
        listViewHolder.imgshape = Utils.findRequiredViewAsType(view, R.id.imgshape, "field 'imgshape'", ImageView.class);
        listViewHolder.imgFolder = Utils.findRequiredViewAsType(view, R.id.imgFolder, "field 'imgFolder'", ImageView.class);
    }

    /**
     * Clears nothing, so all eight holder fields stay set.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
