package app.video.player;

import com.dratavex.xvideoplayer.R;

/**
 * The view ids ThemeActivity looks up.
 */
public final class IdConstants {
    public static final int mytoolbar = R.id.mytoolbar;
    public static final int theme_one = R.id.theme_one;
    public static final int theme_two = R.id.theme_two;
    public static final int theme_three = R.id.theme_three;
    public static final int theme_four = R.id.theme_four;
    public static final int theme_five = R.id.theme_five;
    public static final int theme_six = R.id.theme_six;
    public static final int theme_seven = R.id.theme_seven;
    public static final int theme_eight = R.id.theme_eight;
    public static final int theme_nine = R.id.theme_nine;
}
