/*
 * Wraps one private SharedPreferences file and the key names for orientation, theme, theme color,
 * pattern, pattern status, and the security question and answer. The getters return a fallback
 * when a key is absent. PrefsEditor writes most values through the same sharedPrefs and key
 * fields, so both sides depend on these exact key strings.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratavex.xvideoplayer.R;

public final class AppPrefs {

    public final String prefsName;
    public final Context context;
    public final SharedPreferences sharedPrefs;
    public final String orientationKey;
    public final String themeKey;
    public final String patternKey;
    public final String themeColorKey;
    public final String patternSetKey;
    public final String questionKey;
    public final String answerKey;

    public AppPrefs(Context context) {
        this.context = context;

        prefsName = "org.techive.dratavex";
        sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        orientationKey = "screen-orientation";
        themeKey = "app-theme";
        patternKey = "pattern-string";
        themeColorKey = "theme-color";
        patternSetKey = "pattern-set";
        questionKey = "question";
        answerKey = "answer";
    }

    /**
     * Returns the theme color saved in preferences
     */
    public Integer getThemeColor() {
        // Falls back to the theme_one_color resource when no color has been saved.
        Integer color = context.getResources().getColor(R.color.theme_one_color);
        return sharedPrefs.getInt(themeColorKey, color);
    }

    /**
     * Returns true if the security pattern code has been set
     *
     * @return Boolean
     */
    public Boolean getPatternSet() {
        return sharedPrefs.getBoolean(patternSetKey, false);
    }

    /**
     * Returns the saved screen orientation: "Auto", "Portrait" or "Landscape"
     */
    public String getScreenOrientation() {
        // Auto is returned until an orientation has been saved.
        return sharedPrefs.getString(orientationKey, "Auto");
    }

    public String getSecurityQuestion() {
        // An empty string means no question has been saved; the answer getter below follows the
        // same rule.
        return sharedPrefs.getString(questionKey, "");
    }

    public String getSecurityAnswer() {
        return sharedPrefs.getString(answerKey, "");
    }

    public void putSecurityAnswer(String answer) {
        // apply updates memory at once and writes to disk asynchronously, so a later read sees the
        // new answer even before it is persisted.
        sharedPrefs.edit().putString(answerKey, answer).apply();
    }
}
