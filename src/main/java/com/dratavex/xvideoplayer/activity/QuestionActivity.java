/*
 * Shows a fixed list of security questions with an answer field, in a mode chosen by the
 * "question-status" extra. In "recover" mode the spinner is locked on the saved question, and an
 * answer that matches regardless of case clears the pattern-set flag and opens PatternActivity in
 * recover mode. In any other mode, submitting stores the flag, the chosen question, the pattern
 * passed as "pass" and the answer, then opens HiddenActivity. An empty question or an empty answer
 * is rejected before either branch runs.
 */
package com.dratavex.xvideoplayer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.prefs.AppPrefs;
import app.prefs.PrefsEditor;

import com.dratavex.xvideoplayer.R;

import app.video.library.VideoLibrary;

public class QuestionActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public String selectedQuestion;
    /**
     * In recover mode the saved question is found in this array by its exact text, so the stored
     * string must match one of these entries.
     */
    public String[] questions = {"What is your father's name?",
            "What is your mother's name?",
            "What is your girl friend's name?",
            "What is your license plate number?",
            "What is your ID card number?",
            "What is your favourite star?",
            "What is your favourite actor?",
            "What is your favourite athlete?"};
    public Spinner questionSpinner;
    public EditText answerField;
    public Button submitButton;
    public String questionStatus;
    public PrefsEditor securityPrefs;
    public AppPrefs appPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new VideoLibrary(this).applyTheme();
        setContentView(R.layout.activity_question);
        toolbar = findViewById(R.id.mytoolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setTitle(getString(R.string.security_question));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        securityPrefs = new PrefsEditor(this);
        appPrefs = new AppPrefs(this);
        questionSpinner = findViewById(R.id.question);
        answerField = findViewById(R.id.answer);
        submitButton = findViewById(R.id.submit);

        Intent intent = getIntent();
        questionStatus = intent.getStringExtra("question-status");
        // Two layouts are used: spinner_list draws the closed spinner and spinner_item draws each
        // row of the drop-down.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_list, questions);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        questionSpinner.setAdapter(adapter);

        if (questionStatus.equals("recover")) {
            selectedQuestion = appPrefs.getSecurityQuestion();
            // ArrayAdapter.getPosition returns -1 when the saved question text is not in the
            // array.
            int spinnerPosition = adapter.getPosition(appPrefs.getSecurityQuestion());
            questionSpinner.setSelection(spinnerPosition);
            // Disabling the spinner keeps the user on the saved question, so the answer is always
            // checked against that question's stored answer.
            questionSpinner.setEnabled(false);
            questionSpinner.setClickable(false);
        }

        questionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // In fresh mode this is the only place selectedQuestion is set. In recover mode it
                // starts as the saved question and is then overwritten by whatever the spinner
                // shows.
                selectedQuestion = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        submitButton.setOnClickListener(v -> {
            String message;
            // selectedQuestion is dereferenced here, so recover mode or a spinner selection must
            // have set it before submit.
            if (!selectedQuestion.isEmpty()) {
                if (answerField.getText().toString().isEmpty()) {
                    answerField.setError("Enter answer");
                    return;
                } else {
                    if (questionStatus.equals("recover")) {
                        String enteredAnswer = answerField.getText().toString();

                        // The comparison ignores case, so typing "Rex" matches a saved "rex". Any
                        // other difference, such as a trailing space, fails.
                        if (enteredAnswer.equalsIgnoreCase(appPrefs.getSecurityAnswer())) {
                            Intent intent1 = new Intent(QuestionActivity.this, PatternActivity.class);
                            intent1.putExtra("pattern-status", "recover");
                            // The flag is cleared here, and PatternActivity clears it again once
                            // the recover pattern is drawn.
                            securityPrefs.setPatternSet(false);
                            startActivity(intent1);
                            finish();
                            return;
                        }
                        // A wrong answer does not return early. It falls through to the toast at
                        // the end with this message.
                        message = "Enter correct answer";
                    } else {
                        // The flag, the question and the pattern handed over as "pass" go through
                        // PrefsEditor, but the answer goes through AppPrefs, which is also where
                        // recover mode reads it.
                        securityPrefs.setPatternSet(true);
                        // The question, the pattern and the answer are written together, so a
                        // finished setup always has all three stored.
                        securityPrefs.setSecurityQuestion(selectedQuestion);
                        securityPrefs.setPrivacyPassword(getIntent().getStringExtra("pass"));
                        appPrefs.putSecurityAnswer(answerField.getText().toString());
                        Intent intent1 = new Intent(QuestionActivity.this, HiddenActivity.class);
                        intent1.putExtra("video", false);
                        startActivity(intent1);
                        // finish removes the question screen from the back stack before
                        // HiddenActivity is shown.
                        finish();
                        return;
                    }
                }
            } else {
                message = "Select question";
            }
            // Reached only when no question is selected or a recover answer is wrong. Every other
            // path has already returned.
            Toast.makeText(QuestionActivity.this, message, Toast.LENGTH_SHORT).show();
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
    }
}
