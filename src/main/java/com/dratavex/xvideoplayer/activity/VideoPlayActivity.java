package com.dratavex.xvideoplayer.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.model.StatusVideo;
import app.prefs.AppPrefs;
import app.video.library.VideoLibrary;
import app.video.listeners.ApplyCheckedClickListener;
import app.video.listeners.ClearResumeClickListener;
import app.video.listeners.DismissRefreshClickListener;
import app.video.listeners.FallbackOnDismissListener;
import app.video.listeners.HideSystemUiListener;
import app.video.listeners.PlayClickListener;
import app.video.listeners.PlayWithDelayClickListener;
import app.video.listeners.ReloadOnDismissListener;
import app.video.listeners.RenameVideoClickListener;
import app.video.listeners.ResumeOnDismissListener;
import app.video.player.PlaybackReloader;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUserAction;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.dratavex.xvideoplayer.R;

/**
 * Plays VideoLibrary.pendingVideos full screen from VideoLibrary.position, one after another. The
 * "my" preferences hold the last played path and, under each path, where it was left.
 */
public class VideoPlayActivity extends AppCompatActivity {

    public JzvdStd player;
    public FallbackPlayer fallbackPlayer = new FallbackPlayer();
    public PlayerHolder holder = new PlayerHolder();
    public HideSystemUiListener hideSystemUi;
    public SharedPreferences prefs;
    public TextView titleView;
    public boolean played;
    public boolean rememberResume;
    public long resumePosition;

    public static class PlayerHolder {
        public VideoPlayActivity activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new VideoLibrary(this).applyTheme();
        setContentView(R.layout.activity_video_play);
        holder.activity = this;
        player = findViewById(R.id.player);
        titleView = player.titleTextView;
        prefs = getSharedPreferences("my", MODE_PRIVATE);
        rememberResume = prefs.getBoolean("rememberResume", true);
        // Resuming is this screen's own prompt, not the player's saved progress.
        Jzvd.SAVE_PROGRESS = false;
        // The player restores NORMAL_ORIENTATION whenever a video ends, so it holds the setting.
        String orientation = new AppPrefs(this).getScreenOrientation();
        Jzvd.NORMAL_ORIENTATION = orientation.equals("Portrait") ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : orientation.equals("Landscape") ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        setRequestedOrientation(Jzvd.NORMAL_ORIENTATION);
        View decor = getWindow().getDecorView();
        hideSystemUi = new HideSystemUiListener(this, decor);
        decor.setOnSystemUiVisibilityChangeListener(hideSystemUi);
        findViewById(R.id.rename_button).setOnClickListener(v -> showRenameDialog());
        findViewById(R.id.resume_button).setOnClickListener(v -> showRememberDialog());
        refresh();
        play();
    }

    /**
     * Plays the video at VideoLibrary.position; one left part-way asks first, when rememberResume
     * is on, whether to resume it.
     */
    public void play() {
        resumePosition = prefs.getLong(VideoLibrary.pendingVideos.get(VideoLibrary.position).sourcePath, 0);
        played = false;
        if (!rememberResume || resumePosition <= 0) {
            fallbackPlayer.play();
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_resume);
        dialog.findViewById(R.id.resume).setOnClickListener(new PlayWithDelayClickListener(holder, dialog));
        dialog.findViewById(R.id.play).setOnClickListener(new PlayClickListener(holder, dialog));
        dialog.setOnDismissListener(new FallbackOnDismissListener(holder));
        dialog.show();
    }

    /**
     * Plays the current video from its start, as PlayClickListener does.
     */
    public class FallbackPlayer {
        public void play() {
            StatusVideo video = VideoLibrary.pendingVideos.get(VideoLibrary.position);
            player.setUp(video.sourcePath, video.fileName, Jzvd.SCREEN_WINDOW_FULLSCREEN);
            Jzvd.setJzUserAction(new UserActionListener());
            player.startVideo();
            prepare();
            refresh();
        }
    }

    /**
     * Called once the player has started the current video: it becomes the recent one.
     */
    public void prepare() {
        prefs.edit().putString("lastVideoUrl", VideoLibrary.pendingVideos.get(VideoLibrary.position).sourcePath).apply();
    }

    /**
     * Hides the status and navigation bars again, as when they come back.
     */
    public void refresh() {
        hideSystemUi.onSystemUiVisibilityChange(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Holds the media still under a dialog or while away; PlaybackReloader.reload() goes on.
     */
    public void pausePlayback() {
        if (player.currentState == Jzvd.CURRENT_STATE_PLAYING) {
            JZMediaManager.pause();
        }
    }

    public void showRenameDialog() {
        pausePlayback();
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_rename);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.border_bg);
        ((TextView) dialog.findViewById(R.id.title)).setText("Rename Video");
        EditText nameField = dialog.findViewById(R.id.vidname);
        dialog.findViewById(R.id.rename).setOnClickListener(new RenameVideoClickListener(holder, nameField, dialog));
        dialog.findViewById(R.id.cancel).setOnClickListener(new DismissRefreshClickListener(holder, dialog));
        dialog.setOnDismissListener(new ReloadOnDismissListener(holder));
        dialog.show();
    }

    public void showRememberDialog() {
        pausePlayback();
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_remember);
        CheckBox checkBox = dialog.findViewById(R.id.remember);
        checkBox.setChecked(rememberResume);
        dialog.findViewById(R.id.apply).setOnClickListener(new ApplyCheckedClickListener(holder, checkBox, dialog));
        dialog.findViewById(R.id.clear).setOnClickListener(new ClearResumeClickListener(holder, dialog));
        dialog.findViewById(R.id.close).setOnClickListener(new DismissRefreshClickListener(holder, dialog));
        dialog.setOnDismissListener(new ResumeOnDismissListener(holder));
        dialog.show();
    }

    /**
     * On completion forgets where the video was left and plays the next one, if any.
     */
    public class UserActionListener implements JZUserAction {
        @Override
        public void onEvent(int type, Object url, int screen, Object... objects) {
            if (type != JZUserAction.ON_AUTO_COMPLETE) {
                return;
            }
            prefs.edit().remove(url.toString()).apply();
            if (VideoLibrary.position < VideoLibrary.pendingVideos.size() - 1) {
                VideoLibrary.position++;
                // Posted, so that the player first finishes closing the completed video.
                player.post(VideoPlayActivity.this::play);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PlaybackReloader.reload();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Zero unless the player is playing or paused.
        long position = player.getCurrentPositionWhenPlaying();
        if (position > 0) {
            prefs.edit().putLong(player.getCurrentUrl().toString(), position).apply();
        }
        prefs.edit().putBoolean("rememberResume", rememberResume).apply();
        pausePlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }
}
