/*
 * Lets the user pick the screen orientation, open the theme picker and change the privacy pattern.
 * The chosen orientation is written through PrefsEditor and echoed in the row text. The theme
 * colour card is refreshed from AppPrefs on each resume, so a colour saved elsewhere shows when
 * the user returns. Changing the pattern opens PatternActivity in "change" mode, and only once a
 * pattern has been set.
 */
package com.dratavex.xvideoplayer.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.prefs.AppPrefs;
import app.prefs.PrefsEditor;

import com.dratavex.xvideoplayer.R;

import app.video.library.VideoLibrary;

public class SettingsActivity extends AppCompatActivity {

    public RelativeLayout themeRow, securityRow, screenOrientationRow;
    public TextView orientationText;
    public CardView themeColorCard;
    public Toolbar toolbar;
    public PrefsEditor securityPrefs;
    public AppPrefs appPrefs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new VideoLibrary(this).applyTheme();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status bar takes the theme's dark primary colour, set before the content is
            // inflated and only on API 21 and above, where setStatusBarColor exists.
            getWindow().setStatusBarColor(VideoLibrary.getPrimaryDarkColor(this));

        }
        setContentView(R.layout.activity_settings);
        screenOrientationRow = findViewById(R.id.screen_orientation);
        orientationText = findViewById(R.id.so_text);
        securityRow = findViewById(R.id.security_question);
        themeRow = findViewById(R.id.set_theme);
        themeColorCard = findViewById(R.id.theme_color);
        toolbar = findViewById(R.id.mytoolbar);
        securityPrefs = new PrefsEditor(this);
        appPrefs = new AppPrefs(this);
        themeColorCard.setCardBackgroundColor(appPrefs.getThemeColor());
        setSupportActionBar(toolbar);
        ActionBar ab;
        ab = getSupportActionBar();
        ab.setTitle(getString(R.string.menu_settings));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The stored orientation label is shown as it is. The dialog below writes only the same
        // three labels.
        orientationText.setText(appPrefs.getScreenOrientation());

        screenOrientationRow.setOnClickListener(v -> {
            // Each label is both the displayed text and the stored value. For example, tapping
            // index 1 makes items[1] "Portrait", which is written to the row and to preferences.
            final String[] items = new String[]{"Auto", "Portrait", "Landscape"};
            new AlertDialog.Builder(this)
                    .setTitle("Screen Orientation")
                    .setItems(items, (dialog, item) -> {

                        switch (items[item]) {
                            case "Auto":
                                orientationText.setText("Auto");
                                securityPrefs.setOrientation("Auto");
                                break;
                            case "Portrait":
                                orientationText.setText("Portrait");
                                securityPrefs.setOrientation("Portrait");
                                break;
                            case "Landscape":
                                orientationText.setText("Landscape");
                                securityPrefs.setOrientation("Landscape");
                                break;
                        }
                    }).show();
        });

        themeRow.setOnClickListener(v -> {
            Intent intent = new Intent(SettingsActivity.this, ThemeActivity.class);
            startActivity(intent);
        });

        securityRow.setOnClickListener(v -> {
            // The pattern-set flag is read through AppPrefs, the same place PatternActivity checks
            // before offering recovery.
            if (appPrefs.getPatternSet()) {
                Intent intent = new Intent(SettingsActivity.this, PatternActivity.class);
                // "change" makes PatternActivity save the next drawn pattern directly, without
                // going through the question screen.
                intent.putExtra("pattern-status", "change");
                startActivity(intent);
            } else {
                Toast.makeText(SettingsActivity.this, "Pattern not set yet!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        new VideoLibrary(this).applyTheme();
        // The card is refreshed on resume because ThemeActivity, opened from the theme row, runs
        // while this screen is in the background.
        themeColorCard.setCardBackgroundColor(appPrefs.getThemeColor());
    }
}
