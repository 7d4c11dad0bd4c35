/*
 * Robolectric test of the settings screen. The theme card shows the stored colour, and the
 * orientation row writes its dialog choice to both its label and preferences. The theme row opens
 * ThemeActivity, and the security row opens PatternActivity in "change" mode only once a pattern
 * is set.
 */
package com.dratavex.xvideoplayer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.prefs.AppPrefs;
import app.prefs.PrefsEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void rowsSetOrientationOpenThemeAndPatternAndCardShowsThemeColour() {
        // The colour is stored before the activity is built, so the card's colour right after
        // setup must come from preferences.
        PrefsEditor prefs = new PrefsEditor(RuntimeEnvironment.getApplication()).setThemeColor(0xFF123456);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(0xFF123456, settings.themeColorCard.getCardBackgroundColor().getDefaultColor());
        assertEquals("Auto", settings.orientationText.getText().toString());

        String[] choices = {"Auto", "Portrait", "Landscape"};
        // The order 1, 2, 0 makes each pick change the value and ends back on the default "Auto";
        // picking 0 first would pass without any change.
        for (int i : new int[]{1, 2, 0}) {
            settings.screenOrientationRow.performClick();
            ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // Position and id both equal the choice index, and the dialog is the latest one the
            // row click showed.
            items.performItemClick(null, i, i);
            assertEquals(choices[i], settings.orientationText.getText().toString());
            assertEquals(choices[i], new AppPrefs(settings).getScreenOrientation());
        }

        settings.themeRow.performClick();
        assertEquals(ThemeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.securityRow.performClick();
        assertEquals("Pattern not set yet!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
        // The flag is set after creation, which shows that the row reads it at click time.
        prefs.setPatternSet(true);
        settings.securityRow.performClick();
        Intent change = shadowOf(settings).getNextStartedActivity();
        assertEquals(PatternActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("change", change.getStringExtra("pattern-status"));
    }
}
