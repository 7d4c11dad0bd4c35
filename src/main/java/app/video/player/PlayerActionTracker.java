package app.video.player;

import cn.jzvd.JZUserAction;
import cn.jzvd.Jzvd;

/**
 * Hands a listener to Jzvd, which reports to it each user action and the completion of the current
 * player.
 */
public class PlayerActionTracker {

    public static void setJzUserAction(JZUserAction action) {
        Jzvd.setJzUserAction(action);
    }
}
