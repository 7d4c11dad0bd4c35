/*
 * Handles a tap on one theme tile by turning the tile's index into a theme name and a colour
 * resource, saving both through the shared PrefsEditor, and then calling back into
 * ThemeActivity.openMainActivity to restart the app. The index, activity and editor are fixed when
 * the listener is built, so one instance always selects the same theme.
 */
package com.dratavex.xvideoplayer.activity;

import android.view.View;

import com.dratavex.xvideoplayer.R;

import app.prefs.PrefsEditor;

/**
 * Click handler for one theme tile.
 */
public final class ThemeClickListener implements View.OnClickListener {
    public final int index;
    public final ThemeActivity activity;
    public final PrefsEditor prefs;

    @Override
    public final void onClick(View view) {
        // For example, index 2 stores "themeThree" and the resolved theme_three_color value, then
        // calls openMainActivity. Both preferences are written before that call, so its applyTheme
        // runs after the new choice is stored.
        switch (index) {
            case 0:
                prefs.setTheme("themeOne");
                prefs.setThemeColor(activity.getResources().getColor(R.color.theme_one_color));
                activity.openMainActivity();
                break;
            case 1:
                prefs.setTheme("themeTwo");
                prefs.setThemeColor(activity.getResources().getColor(R.color.theme_two_color));
                activity.openMainActivity();
                break;
            case 2:
                prefs.setTheme("themeThree");
                prefs.setThemeColor(activity.getResources().getColor(R.color.theme_three_color));
                activity.openMainActivity();
                break;
            case 3:
                prefs.setTheme("themeFour");
                prefs.setThemeColor(activity.getResources().getColor(R.color.theme_four_color));
                activity.openMainActivity();
                break;
            case 4:
                prefs.setTheme("themeFive");
                prefs.setThemeColor(activity.getResources().getColor(R.color.theme_five_color));
                activity.openMainActivity();
                break;
            case 5:
                prefs.setTheme("themeSix");
                prefs.setThemeColor(activity.getResources().getColor(R.color.theme_six_color));
                activity.openMainActivity();
                break;
            case 6:
                prefs.setTheme("themeSeven");
                prefs.setThemeColor(activity.getResources().getColor(R.color.theme_seven_color));
                activity.openMainActivity();
                break;
            case 7:
                prefs.setTheme("themeEight");
                prefs.setThemeColor(activity.getResources().getColor(R.color.theme_eight_color));
                activity.openMainActivity();
                break;
            case 8:
                prefs.setTheme("themeNine");
                prefs.setThemeColor(activity.getResources().getColor(R.color.theme_nine_color));
                activity.openMainActivity();
                break;
            default:
                // Throwing null raises a NullPointerException, so an index outside 0 to 8 crashes
                // the tap and saves nothing.
                throw null;
        }

    }

    /**
     * ThemeActivity.onCreate calls this once per tile. All the instances it builds share one
     * PrefsEditor.
     */
    public ThemeClickListener(int index, ThemeActivity activity, PrefsEditor prefs) {
        this.index = index;
        this.activity = activity;
        this.prefs = prefs;
    }
}
