/*
 * Robolectric tests for the security-question screen. A "fresh" launch with a pattern in the
 * "pass" extra must store the chosen question, the answer and the pattern before opening
 * HiddenActivity. A "recover" launch must show that stored question locked and accept the answer
 * in any letter case. Robolectric gives each test a new application, so the second test writes its
 * own question and answer before it launches.
 */
package com.dratavex.xvideoplayer.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.prefs.AppPrefs;
import app.prefs.PrefsEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {

    /**
     * setup() runs the activity through create, start and resume, and the idle then runs the
     * main-looper tasks those posted, so views are ready before the test touches them.
     */
    static QuestionActivity open(Intent intent) {
        QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void freshStoresQuestionAnswerAndPatternThenRecoverTakesTheAnswerInAnyCase() {
        QuestionActivity fresh = open(new Intent().putExtra("question-status", "fresh").putExtra("pass", "0125"));
        // Index 5 is the question the recover half expects to read back; the idle lets the
        // spinner's selection callback run before submit.
        fresh.questionSpinner.setSelection(5);
        shadowOf(getMainLooper()).idle();
        // With the answer still empty, submit must set an error on the field and start nothing.
        fresh.submitButton.performClick();
        assertEquals("Enter answer", fresh.answerField.getError().toString());
        assertNull(shadowOf(fresh).getNextStartedActivity());
        fresh.answerField.setText("Rex");
        fresh.submitButton.performClick();
        AppPrefs prefs = new AppPrefs(fresh);
        assertTrue(prefs.getPatternSet());
        // The pattern from the "pass" extra is stored as given, read here straight from the raw
        // preference key.
        assertEquals("0125", prefs.sharedPrefs.getString(prefs.patternKey, null));
        Intent hidden = shadowOf(fresh).getNextStartedActivity();
        assertEquals(HiddenActivity.class.getName(), hidden.getComponent().getClassName());
        // The default of true makes a missing "video" extra fail; it must be present and false.
        assertFalse(hidden.getBooleanExtra("video", true));
        assertTrue(fresh.isFinishing());

        QuestionActivity recover = open(new Intent().putExtra("question-status", "recover"));
        assertEquals("What is your favourite star?", recover.questionSpinner.getSelectedItem());
        assertFalse(recover.questionSpinner.isEnabled());
        // Stored "Rex" against typed "rEX" shows that the comparison ignores case.
        recover.answerField.setText("rEX");
        recover.submitButton.performClick();
        Intent pattern = shadowOf(recover).getNextStartedActivity();
        assertEquals(PatternActivity.class.getName(), pattern.getComponent().getClassName());
        assertEquals("recover", pattern.getStringExtra("pattern-status"));
        // A matching answer clears the pattern-set flag as the pattern screen opens in recover
        // mode.
        assertFalse(prefs.getPatternSet());
    }

    @Test
    public void recoverRefusesAWrongAnswer() {
        // Seeds what a recover launch reads: a stored question, a set pattern, and the answer
        // written through AppPrefs.
        new PrefsEditor(RuntimeEnvironment.getApplication()).setSecurityQuestion("What is your ID card number?").setPatternSet(true);
        new AppPrefs(RuntimeEnvironment.getApplication()).putSecurityAnswer("Rex");
        QuestionActivity recover = open(new Intent().putExtra("question-status", "recover"));
        recover.answerField.setText("Rax");
        recover.submitButton.performClick();
        assertEquals("Enter correct answer", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(recover).getNextStartedActivity());
        // A wrong answer leaves the pattern-set flag untouched.
        assertTrue(new AppPrefs(recover).getPatternSet());
    }
}
