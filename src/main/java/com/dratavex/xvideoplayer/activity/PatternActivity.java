/*
 * Takes a drawn pattern and acts on it according to the "pattern-status" extra. "fresh" checks the
 * length and sends the pattern, as a digit string, to QuestionActivity so a security question can
 * be chosen. "recover" clears the pattern-set flag and returns to MainActivity, and "change"
 * stores the new pattern directly. The forgot button starts the question flow in recover mode, but
 * only when AppPrefs reports that a pattern is set. Writes go through PrefsEditor and reads come
 * from AppPrefs.
 */
package com.dratavex.xvideoplayer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.prefs.AppPrefs;
import app.prefs.PrefsEditor;

import com.itsxtt.patternlock.PatternLockView;
import com.dratavex.xvideoplayer.R;

import app.video.library.VideoLibrary;

import java.util.ArrayList;

public class PatternActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public PatternLockView patternLockView;
    public Button forgotButton;
    public String patternStatus;
    public PrefsEditor securityPrefs;
    public AppPrefs appPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new VideoLibrary(this).applyTheme();
        setContentView(R.layout.activity_pattern);

        toolbar = findViewById(R.id.mytoolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setTitle(getString(R.string.menu_privacy));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        securityPrefs = new PrefsEditor(this);
        appPrefs = new AppPrefs(this);
        patternLockView = findViewById(R.id.patternLockView);
        forgotButton = findViewById(R.id.forgot_password);

        Intent intent = getIntent();
        // onPatternComplete calls equals on this value, so the launching intent has to supply it.
        // A value other than the three handled below accepts the pattern without doing anything
        // with it.
        patternStatus = intent.getStringExtra("pattern-status");

        patternLockView.setOnPatternListener(new PatternLockView.OnPatternListener() {
            @Override
            public void onPatternStart() {

            }

            @Override
            public boolean onPatternComplete(ArrayList<Integer> pattern) {
                if (patternStatus.equals("fresh")) {
                    // A pattern of 0 to 3 dots is rejected with a message and false is returned.
                    // Four or more dots go on to the question screen.
                    if (pattern.isEmpty() || pattern.size() < 4) {
                        patternLockView.setMessage("Pattern too short!");
                        return false;
                    } else {
                        Intent intent = new Intent(PatternActivity.this, QuestionActivity.class);
                        intent.putExtra("question-status", "fresh");
                        // The pattern is not saved here. It travels as the "pass" extra, and
                        // QuestionActivity stores it once a question and answer are submitted.
                        // This screen stays open behind it.
                        intent.putExtra("pass", patternToString(pattern));
                        startActivity(intent);
                    }
                } else if (patternStatus.equals("recover")) {
                    Intent intent = new Intent(PatternActivity.this, MainActivity.class);
                    // The flag is cleared before MainActivity is started, and finish keeps back
                    // from returning to this screen.
                    securityPrefs.setPatternSet(false);
                    startActivity(intent);
                    finish();
                } else if (patternStatus.equals("change")) {
                    // "change" overwrites the stored pattern and closes. The pattern-set flag and
                    // the security question are left as they are.
                    securityPrefs.setPrivacyPassword(patternToString(pattern));
                    finish();
                }
                return true;
            }

            @Override
            public void onPatternCleared() {
            }
        });

        forgotButton.setOnClickListener(v -> {
            // Recovery is offered only when a pattern has been recorded. Otherwise a toast
            // explains that no pattern exists yet.
            if (appPrefs.getPatternSet()) {
                Intent recoverIntent = new Intent(PatternActivity.this, QuestionActivity.class);
                recoverIntent.putExtra("question-status", "recover");
                startActivity(recoverIntent);
            } else {
                Toast.makeText(PatternActivity.this, "Pattern not set yet!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Joins the dot indices in drawing order with no separator. For example, [0, 4, 8, 5] becomes
     * "0485", and an index of two digits adds two characters.
     */
    public String patternToString(ArrayList<Integer> pattern) {
        String password = "";
        for (Integer i : pattern) {
            password += i.toString();
        }
        return password;
    }

    @Override
    public void onResume() {
        super.onResume();
        new VideoLibrary(this).applyTheme();
    }
}
