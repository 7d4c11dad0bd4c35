/*
 * Lets the user pick one of nine colour themes and then restarts the app on the main screen with
 * that theme. onCreate applies the current theme, tints the status bar on newer devices, sets up
 * the toolbar with an up arrow, and gives each tile its own ThemeClickListener carrying an index
 * from 0 to 8. All the tiles share one PrefsEditor. A tap saves the choice through that editor and
 * calls openMainActivity, which applies the theme again and starts MainActivity with cleared-stack
 * flags before finishing this screen.
 */
package com.dratavex.xvideoplayer.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dratavex.xvideoplayer.R;

import app.prefs.PrefsEditor;
import app.video.library.VideoLibrary;

import java.util.HashMap;

public final class ThemeActivity extends AppCompatActivity {
    /**
     * Maps view ids to the views found for them. It stays null until the first findCachedViewById
     * call creates it, and it also stores null for ids with no matching view.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // A null item throws NullPointerException instead of reaching super. The home id calls
        // onBackPressed() and still falls through to super.
        if (menuItem != null) {
            if (menuItem.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            return super.onOptionsItemSelected(menuItem);
        }
        throw new NullPointerException();
    }

    // Looks a view up once and keeps it for later calls
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        // A stored null reads the same as a missing entry, so an id with no view is searched with
        // findViewById again on every call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public final void openMainActivity() {
        // Applies the theme through a new VideoLibrary. The tile listener calls this only after
        // writing the chosen theme to preferences.
        VideoLibrary library = new VideoLibrary(this);
        library.applyTheme();
        Intent intent = new Intent(this, MainActivity.class);
        // setFlags replaces every flag on the intent with these two.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Passing 0 for both the enter and exit animations requests no transition animation.
        overridePendingTransition(0, 0);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        VideoLibrary library = new VideoLibrary(this);
        library.applyTheme();
        // setStatusBarColor exists only from API 21, so older devices keep the status bar colour
        // their theme gives it.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(VideoLibrary.getPrimaryDarkColor(this));
        }
        setContentView(R.layout.activity_theme);
        // Uses the cache, so the toolbar id is stored alongside the tile ids looked up below.
        setSupportActionBar((Toolbar) findCachedViewById(R.id.mytoolbar));
        ActionBar actionBar = getSupportActionBar();
        // If getSupportActionBar() returns null at either check, onCreate throws after the layout is set, and no
        // tile gets a listener.
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.theme));
            ActionBar homeActionBar = getSupportActionBar();
            if (homeActionBar != null) {
                homeActionBar.setDisplayHomeAsUpEnabled(true);
                PrefsEditor prefsEditor = new PrefsEditor(this);
                // Indexes 0 to 8 here must match the cases in ThemeClickListener.onClick. Any
                // other index reaches its default branch and throws.
                findCachedViewById(R.id.theme_one).setOnClickListener(new ThemeClickListener(0, this, prefsEditor));
                findCachedViewById(R.id.theme_two).setOnClickListener(new ThemeClickListener(1, this, prefsEditor));
                findCachedViewById(R.id.theme_three).setOnClickListener(new ThemeClickListener(2, this, prefsEditor));
                findCachedViewById(R.id.theme_four).setOnClickListener(new ThemeClickListener(3, this, prefsEditor));
                findCachedViewById(R.id.theme_five).setOnClickListener(new ThemeClickListener(4, this, prefsEditor));
                findCachedViewById(R.id.theme_six).setOnClickListener(new ThemeClickListener(5, this, prefsEditor));
                findCachedViewById(R.id.theme_seven).setOnClickListener(new ThemeClickListener(6, this, prefsEditor));
                findCachedViewById(R.id.theme_eight).setOnClickListener(new ThemeClickListener(7, this, prefsEditor));
                findCachedViewById(R.id.theme_nine).setOnClickListener(new ThemeClickListener(8, this, prefsEditor));
                return;
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }
}
