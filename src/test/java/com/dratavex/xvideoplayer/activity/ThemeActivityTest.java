/*
 * Robolectric test of the theme picker: the up button finishes the screen, and each of the nine
 * tiles must store its colour, finish, and start MainActivity, whose status bar then shows the
 * tile's dark shade. TestMedia.setUp() is called before any MainActivity is built.
 */
package com.dratavex.xvideoplayer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.dratavex.xvideoplayer.R;
import com.dratavex.xvideoplayer.TestMedia;

import app.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    @Test
    public void eachTileStoresItsThemeAndReopensMainInIt() {
        TestMedia.setUp();
        ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        // android.R.id.home is the action bar's up button.
        shadowOf(theme).clickMenuItem(android.R.id.home);
        assertTrue(theme.isFinishing());

        int[] tiles = {R.id.theme_one, R.id.theme_two, R.id.theme_three, R.id.theme_four, R.id.theme_five,
                R.id.theme_six, R.id.theme_seven, R.id.theme_eight, R.id.theme_nine};
        int[] colors = {R.color.theme_one_color, R.color.theme_two_color, R.color.theme_three_color, R.color.theme_four_color,
                R.color.theme_five_color, R.color.theme_six_color, R.color.theme_seven_color, R.color.theme_eight_color, R.color.theme_nine_color};
        int[] darks = {R.color.theme_one_dark, R.color.theme_two_dark, R.color.theme_three_dark, R.color.theme_four_dark,
                R.color.theme_five_dark, R.color.theme_six_dark, R.color.theme_seven_dark, R.color.theme_eight_dark, R.color.theme_nine_dark};
        // Last tile first, so that tile one cannot pass on the default theme.
        for (int i = 8; i >= 0; i--) {
            // Each tile gets a new activity, because each click finishes the one it was made on.
            theme = Robolectric.buildActivity(ThemeActivity.class).setup().get();
            theme.findViewById(tiles[i]).performClick();
            assertTrue(theme.isFinishing());
            assertEquals(theme.getColor(colors[i]), (int) new AppPrefs(theme).getThemeColor());
            Intent intent = shadowOf(theme).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            // MainActivity is built from the very intent the tile started, so the stored theme is
            // read as on a real launch.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            // The status-bar background is expected to be a plain ColorDrawable holding the tile's
            // dark shade.
            assertEquals(theme.getColor(darks[i]), ((ColorDrawable) main.drawerLayout.getStatusBarBackgroundDrawable()).getColor());
        }
    }
}
