/*
 * Tests PatternActivity in each mode set by its "pattern-status" extra. In "fresh" mode the drawn
 * pattern goes to QuestionActivity as a digit string. In "change" mode it is stored and the
 * activity finishes. In "recover" mode it clears the pattern-set flag and opens MainActivity.
 * draw() sends one stroke through the cell centres that PatternLockView reports. next() takes one
 * started intent and checks its target.
 */
package com.dratavex.xvideoplayer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.prefs.AppPrefs;
import app.prefs.PrefsEditor;

import com.itsxtt.patternlock.PatternLockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PatternActivityTest {

    /**
     * Each call builds a new activity with the given mode in "pattern-status".
     */
    static PatternActivity open(String status) {
        return Robolectric.buildActivity(PatternActivity.class, new Intent().putExtra("pattern-status", status)).setup().get();
    }

    // One finger stroke through the centres of the given cells.
    static void draw(PatternActivity activity, int... cells) {
        PatternLockView view = activity.patternLockView;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // For cells 0, 1, 2, 5 the actions are DOWN, MOVE, MOVE, UP, at times t to t+3, all
            // with the same down time.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < cells.length - 1 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, view.centerX(cells[i]), view.centerY(cells[i]), 0));
        }
    }

    static Intent next(PatternActivity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void eachModeActsOnTheDrawnPatternAndForgotOpensRecovery() {
        PatternActivity fresh = open("fresh");
        draw(fresh, 0, 1, 2, 5);
        Intent question = next(fresh, QuestionActivity.class);
        assertEquals("fresh", question.getStringExtra("question-status"));
        // The pattern is passed on as its cell numbers joined in order: 0, 1, 2, 5 gives "0125".
        assertEquals("0125", question.getStringExtra("pass"));

        PatternActivity change = open("change");
        draw(change, 6, 4, 2, 1);
        AppPrefs prefs = new AppPrefs(change);
        // Change mode saves the new pattern under patternKey, then finishes.
        assertEquals("6421", prefs.sharedPrefs.getString(prefs.patternKey, null));
        assertTrue(change.isFinishing());

        // The flag is set first so that forgot is allowed. Forgot opens QuestionActivity in
        // "recover" mode, and drawing a pattern then clears the flag and opens MainActivity.
        new PrefsEditor(change).setPatternSet(true);
        PatternActivity recover = open("recover");
        recover.forgotButton.performClick();
        assertEquals("recover", next(recover, QuestionActivity.class).getStringExtra("question-status"));
        draw(recover, 0, 4, 8, 7);
        assertFalse(prefs.getPatternSet());
        next(recover, MainActivity.class);
        assertTrue(recover.isFinishing());
    }

    @Test
    public void refusesShortPatternAndForgotBeforeAPatternIsSet() {
        PatternActivity fresh = open("fresh");
        // A three-cell stroke is refused with the too-short message, and nothing is started.
        draw(fresh, 0, 1, 2);
        assertEquals("Pattern too short!", fresh.patternLockView.message);
        // No pattern has been set in this test, so forgot only shows a toast.
        fresh.forgotButton.performClick();
        assertEquals("Pattern not set yet!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(fresh).getNextStartedActivity());
    }
}
