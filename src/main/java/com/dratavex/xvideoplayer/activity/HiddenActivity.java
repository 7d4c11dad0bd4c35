/*
 * Builds the hidden list once in onCreate, keeping each video of VideoLibrary.videoList whose path
 * equals some stored NamedItem label, in the shared list's order. Rows use VideoAdapter with an
 * empty selection, so no row is marked. A tap hands the list and the position to VideoPlayActivity
 * through VideoLibrary's static fields, and a long press does nothing.
 */
package com.dratavex.xvideoplayer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavex.xvideoplayer.R;
import com.dratavex.xvideoplayer.adapter.VideoAdapter;
import com.orm.SugarRecord;

import app.dialog.RecyclerItemTouchListener;
import app.model.NamedItem;
import app.model.StatusVideo;
import app.video.library.VideoLibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the hidden videos: those whose MediaStore id is the label of a stored NamedItem. A tap
 * plays the list from the tapped video.
 */
public class HiddenActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    public ArrayList<StatusVideo> hiddenVideos = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new VideoLibrary(this).applyTheme();
        setContentView(R.layout.activity_hidden);
        Toolbar toolbar = findViewById(R.id.mytoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Hidden Videos");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Loads the shared list only when it is missing or empty, so a list another screen already
        // loaded is reused as is.
        if (VideoLibrary.videoList == null || VideoLibrary.videoList.isEmpty()) {
            VideoLibrary.loadVideos(this);
        }
        List<NamedItem> namedItems = SugarRecord.listAll(NamedItem.class);
        // Each video is compared with every stored item, so the work grows as videos times items.
        // The break stops a video from being added twice when two items carry its path.
        for (StatusVideo v : VideoLibrary.videoList) {
            for (NamedItem nItem : namedItems) {
                if (nItem.label.equals(v.path)) {
                    hiddenVideos.add(v);
                    break;
                }
            }
        }

        recyclerView = findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoAdapter(this, hiddenVideos, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, recyclerView, new RecyclerItemTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The list itself is passed and position indexes it directly, so the tapped row
                // and the played video agree as long as hiddenVideos stays unchanged.
                VideoLibrary.pendingVideos = hiddenVideos;
                VideoLibrary.position = position;
                Intent in = new Intent(HiddenActivity.this, VideoPlayActivity.class);
                in.putExtra("playid", "four");
                startActivity(in);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
