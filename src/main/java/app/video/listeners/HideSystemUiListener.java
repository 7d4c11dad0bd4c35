/*
 * Keeps the player in immersive mode. Whenever the system reports that the fullscreen flag was
 * dropped, the full set of hide flags is set again on the stored view.
 */
package app.video.listeners;

import android.view.View;

import com.dratavex.xvideoplayer.activity.VideoPlayActivity;

/**
 * Reapplies fullscreen flags when the system UI becomes visible.
 */
public class HideSystemUiListener implements View.OnSystemUiVisibilityChangeListener {

    public final VideoPlayActivity activity;
    public final View view;

    public HideSystemUiListener(VideoPlayActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Only SYSTEM_UI_FLAG_FULLSCREEN is tested, so a change that leaves that bit set is
        // ignored.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            // IMMERSIVE_STICKY hides swiped-in bars again by themselves. The LAYOUT flags lay
            // content out as if the bars were absent, so the layout does not shift.
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
