package com.dratavex.xvideoplayer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.dratavex.xvideoplayer.R;

import d.b.a;

public class FolderMultiSelectAdapter$ListViewHolder_ViewBinding implements Unbinder {
    public FolderMultiSelectAdapter$ListViewHolder_ViewBinding(FolderMultiSelectAdapter.ListViewHolder listViewHolder, View view) {
        listViewHolder.folderName = a.a(view, R.id.foldername, "field 'folderName'", TextView.class);
        listViewHolder.filesCount = a.a(view, R.id.filescount, "field 'filesCount'", TextView.class);
        listViewHolder.txtSize = a.a(view, R.id.txtSize, "field 'txtSize'", TextView.class);
        listViewHolder.cardImage = a.a(view, R.id.cardimage, "field 'cardImage'", ImageView.class);
        listViewHolder.llselect = a.a(view, R.id.llselect, "field 'llselect'", LinearLayout.class);
        listViewHolder.rlSelect = a.a(view, R.id.rlselect, "field 'rlSelect'", CardView.class);
        listViewHolder.imgshape = a.a(view, R.id.imgshape, "field 'imgshape'", ImageView.class);
        listViewHolder.imgFolder = a.a(view, R.id.imgFolder, "field 'imgFolder'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
