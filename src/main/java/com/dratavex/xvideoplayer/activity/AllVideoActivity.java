package com.dratavex.xvideoplayer.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dratavex.xvideoplayer.R;

import app.status.VideoListFragment;
import app.video.library.VideoLibrary;

/**
 * One folder's videos: holds a VideoListFragment, which reads the "video" and "foldername" extras.
 */
public class AllVideoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new VideoLibrary(this).applyTheme();
        setContentView(R.layout.activity_all_video);
        // The action bar is set before the fragment is added, since its view sets the title.
        Toolbar toolbar = findViewById(R.id.mytoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.container, new VideoListFragment()).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
