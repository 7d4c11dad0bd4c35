package app.prefs;

import android.content.Context;

/**
 * Writes the AppPrefs keys. Each setter returns this, so calls can be chained.
 */
public final class PrefsEditor {

    public final AppPrefs prefs;

    /**
     * @param context [Context]
     */
    public PrefsEditor(Context context) {
        this.prefs = new AppPrefs(context);
    }

    /**
     * Sets the theme of the app & saves in preferences
     *
     * @param themeName [name of the theme]
     */
    public PrefsEditor setTheme(String themeName) {
        // apply() writes to disk asynchronously, but reads through the same SharedPreferences see
        // the new value at once.
        this.prefs.sharedPrefs.edit().putString(this.prefs.themeKey, themeName).apply();
        return this;
    }

    /**
     * Sets the current app screen orientation
     * and saves in preferences
     */
    public PrefsEditor setOrientation(String orientation) {
        this.prefs.sharedPrefs.edit().putString(this.prefs.orientationKey, orientation).apply();
        return this;
    }

    /**
     * Save current app's theme color in preferences
     */
    public PrefsEditor setThemeColor(int color) {
        // Stored as given. getThemeColor returns it unchanged in place of the resolved default
        // color.
        this.prefs.sharedPrefs.edit().putInt(this.prefs.themeColorKey, color).apply();
        return this;
    }

    /**
     * Sets the pattern code security status of the app
     */
    public PrefsEditor setPatternSet(boolean patternSet) {
        this.prefs.sharedPrefs.edit().putBoolean(this.prefs.patternSetKey, patternSet).apply();
        return this;
    }

    public PrefsEditor setSecurityQuestion(String question) {
        this.prefs.sharedPrefs.edit().putString(this.prefs.questionKey, question).apply();
        return this;
    }

    /**
     * Saves the privacy pattern code
     */
    public PrefsEditor setPrivacyPassword(String pattern) {
        this.prefs.sharedPrefs.edit().putString(this.prefs.patternKey, pattern).apply();
        return this;
    }
}
