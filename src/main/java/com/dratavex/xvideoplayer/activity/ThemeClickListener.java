package com.dratavex.xvideoplayer.activity;

import android.view.View;

import com.dratavex.xvideoplayer.R;

import app.prefs.PrefsEditor;

/**
 * Click handler for one theme tile. The fields are typed Object and cast on every click. Passing
 * anything but a ThemeActivity and a PrefsEditor fails with ClassCastException only when clicked,
 * not when built.
 */
public final class ThemeClickListener implements View.OnClickListener {
    public final int index;
    public final Object activity;
    public final Object prefs;

    @Override
    public final void onClick(View view) {
        // Each case writes the theme name, then its colour, then calls openMainActivity. Both
        // values must be stored before that call, because it finishes the activity. For example,
        // index 2 stores "themeThree" and R.color.theme_three_color.
        switch (index) {
            case 0:
                PrefsEditor prefs = (PrefsEditor) this.prefs;
                prefs.setTheme("themeOne");
                prefs = (PrefsEditor) this.prefs;
                prefs.setThemeColor(((ThemeActivity) activity).getResources().getColor(R.color.theme_one_color));
                ((ThemeActivity) activity).openMainActivity();
                break;
            case 1:
                prefs = (PrefsEditor) this.prefs;
                prefs.setTheme("themeTwo");
                prefs = (PrefsEditor) this.prefs;
                prefs.setThemeColor(((ThemeActivity) activity).getResources().getColor(R.color.theme_two_color));
                ((ThemeActivity) activity).openMainActivity();
                break;
            case 2:
                prefs = (PrefsEditor) this.prefs;
                prefs.setTheme("themeThree");
                prefs = (PrefsEditor) this.prefs;
                prefs.setThemeColor(((ThemeActivity) activity).getResources().getColor(R.color.theme_three_color));
                ((ThemeActivity) activity).openMainActivity();
                break;
            case 3:
                prefs = (PrefsEditor) this.prefs;
                prefs.setTheme("themeFour");
                prefs = (PrefsEditor) this.prefs;
                prefs.setThemeColor(((ThemeActivity) activity).getResources().getColor(R.color.theme_four_color));
                ((ThemeActivity) activity).openMainActivity();
                break;
            case 4:
                prefs = (PrefsEditor) this.prefs;
                prefs.setTheme("themeFive");
                prefs = (PrefsEditor) this.prefs;
                prefs.setThemeColor(((ThemeActivity) activity).getResources().getColor(R.color.theme_five_color));
                ((ThemeActivity) activity).openMainActivity();
                break;
            case 5:
                prefs = (PrefsEditor) this.prefs;
                prefs.setTheme("themeSix");
                prefs = (PrefsEditor) this.prefs;
                prefs.setThemeColor(((ThemeActivity) activity).getResources().getColor(R.color.theme_six_color));
                ((ThemeActivity) activity).openMainActivity();
                break;
            case 6:
                prefs = (PrefsEditor) this.prefs;
                prefs.setTheme("themeSeven");
                prefs = (PrefsEditor) this.prefs;
                prefs.setThemeColor(((ThemeActivity) activity).getResources().getColor(R.color.theme_seven_color));
                ((ThemeActivity) activity).openMainActivity();
                break;
            case 7:
                prefs = (PrefsEditor) this.prefs;
                prefs.setTheme("themeEight");
                prefs = (PrefsEditor) this.prefs;
                prefs.setThemeColor(((ThemeActivity) activity).getResources().getColor(R.color.theme_eight_color));
                ((ThemeActivity) activity).openMainActivity();
                break;
            case 8:
                prefs = (PrefsEditor) this.prefs;
                prefs.setTheme("themeNine");
                prefs = (PrefsEditor) this.prefs;
                prefs.setThemeColor(((ThemeActivity) activity).getResources().getColor(R.color.theme_nine_color));
                ((ThemeActivity) activity).openMainActivity();
                break;
            // An index outside 0 to 8 throws NullPointerException at click time, since nothing
            // checks it earlier.
            default:
                throw null;
        }

    }

    /**
     * No range check happens here. The index must match one of the cases in onClick, and the same
     * PrefsEditor instance may be shared across listeners.
     */
    public ThemeClickListener(int index, Object activity, Object prefs) {
        this.index = index;
        this.activity = activity;
        this.prefs = prefs;
    }
}
