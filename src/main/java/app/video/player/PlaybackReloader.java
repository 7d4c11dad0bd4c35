package app.video.player;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

/**
 * Resumes or seeks the media JZMediaManager holds for the current player. Callable off the UI
 * thread; neither touches the player's views.
 */
public class PlaybackReloader {

    /**
     * Starts the media again under a player that shows it playing, as after
     * VideoPlayActivity.pausePlayback(); a player paused by its own button stays paused.
     */
    public static void reload() {
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        if (jzvd != null && jzvd.currentState == Jzvd.CURRENT_STATE_PLAYING) {
            JZMediaManager.start();
        }
    }

    /**
     * Seeks to ms. Before the media is prepared the player keeps ms and seeks there once it is.
     */
    public static void reloadFrom(long ms) {
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        if (jzvd == null) {
            return;
        }
        if (jzvd.currentState == Jzvd.CURRENT_STATE_PLAYING || jzvd.currentState == Jzvd.CURRENT_STATE_PAUSE) {
            JZMediaManager.seekTo(ms);
        } else {
            jzvd.seekToInAdvance = ms;
        }
    }
}
