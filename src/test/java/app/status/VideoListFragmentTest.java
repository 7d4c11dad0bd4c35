/*
 * Tests the first tab's video list: its order, how hidden entries are left out, tapping to play,
 * long-press select mode with its toolbar, and the rename, delete, hide, recent and stream
 * actions. The @Before method writes three videos in two folders. Each test then calls start(),
 * which builds MainActivity and finds page 0 by its pager tag. Helpers read the shown rows as
 * "name duration" strings, send touches through TestMedia, and read the player's queue from
 * VideoLibrary's static fields. One test registers this class on App.eventBus to count
 * LibraryChangedEvent posts.
 */
package app.status;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dratavex.xvideoplayer.App;
import com.dratavex.xvideoplayer.R;
import com.dratavex.xvideoplayer.TestMedia;
import com.dratavex.xvideoplayer.activity.MainActivity;
import com.dratavex.xvideoplayer.activity.VideoPlayActivity;
import com.orm.SugarRecord;
import com.squareup.otto.Subscribe;

import app.model.NamedItem;
import app.model.StatusVideo;
import app.model.TitledItem;
import app.video.library.VideoLibrary;
import app.video.player.LibraryChangedEvent;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoListFragmentTest {
    /**
     * TestMedia.video writes under this directory, so the file checks build their paths from it.
     */
    File root = Environment.getExternalStorageDirectory();
    MainActivity activity;
    VideoListFragment page;
    /**
     * Counts the LibraryChangedEvent deliveries to changed while this object is registered.
     */
    int events;

    @Before
    public void videos() throws Exception {
        TestMedia.setUp();
        TestMedia.video("Movies/b.mp4", 2000);
        TestMedia.video("Clips/c.mp4", 3000);
        TestMedia.video("Movies/a.mp4", 65000);
    }

    /**
     * Must run after any files or hidden entries are set up, since the page reads them when the
     * activity starts.
     */
    void start() {
        activity = TestMedia.startMain();
        page = TestMedia.page(activity, activity.viewPager, 0, VideoListFragment.class);
    }

    // Each shown row as "name duration".
    String rows() {
        // Reads only the laid-out children, so the string shows what the RecyclerView has bound,
        // in display order.
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < page.recyclerView.getChildCount(); i++) {
            View row = page.recyclerView.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.txtName)).getText() + " "
                    + ((TextView) row.findViewById(R.id.txtDuration)).getText());
        }
        return rows.toString();
    }

    void touch(int position, boolean hold) {
        TestMedia.touch(page.recyclerView, position, hold);
    }

    /**
     * Select mode puts "Selected: n" here and clears it to "" when it ends.
     */
    String title() {
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }

    // The started player's position and queue, as file names.
    String played() {
        // Takes the next started intent. For example, "1 [a.mp4, b.mp4, c.mp4]" means the whole
        // list is queued and play starts at index 1.
        Intent in = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), in.getComponent().getClassName());
        ArrayList<String> names = new ArrayList<>();
        for (StatusVideo v : VideoLibrary.pendingVideos) names.add(new File(v.sourcePath).getName());
        return VideoLibrary.position + " " + names;
    }

    /**
     * Returns the dialog so callers can check afterwards whether it closed.
     */
    AlertDialog click(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        TestMedia.idle();
        return dialog;
    }

    @Test
    public void listsVideosButHiddenSortedByFileName() throws Exception {
        // The expected rows lack only d.mp4, so index 3 of the loaded list is d.mp4, and saving
        // its path as a NamedItem hides it from the tab.
        TestMedia.video("Clips/d.mp4", 1000);
        VideoLibrary.loadVideos(RuntimeEnvironment.getApplication());
        new NamedItem(VideoLibrary.videoList.get(3).path).save();
        start();
        assertEquals("[a.mp4 1:05, b.mp4 0:02, c.mp4 0:03]", rows());
    }

    @Test
    public void tapPlaysListFromTappedVideo() {
        start();
        // A tap queues every shown video in list order and starts at the tapped row's index.
        touch(1, false);
        assertEquals("1 [a.mp4, b.mp4, c.mp4]", played());
    }

    @Test
    public void longPressSelectModeTogglesAndEnds() {
        start();
        // A long press enters select mode: the toolbar replaces the fab menu, the title counts the
        // selection, and the row takes the R.color.test background.
        touch(0, true);
        assertEquals(View.VISIBLE, page.toolLayout.getVisibility());
        assertEquals(View.GONE, page.fabMenu.getVisibility());
        assertEquals("Selected: 1", title());
        assertEquals(page.getResources().getColor(R.color.test),
                ((ColorDrawable) page.recyclerView.getChildAt(0).getBackground()).getColor());
        // Rename is enabled only while exactly one video is selected: it is on at 1, off at 2 and
        // on again at 1.
        assertTrue(page.renameButton.isEnabled());
        touch(1, false);
        assertEquals("Selected: 2", title());
        assertFalse(page.renameButton.isEnabled());
        touch(0, false);
        assertEquals("Selected: 1", title());
        assertTrue(page.renameButton.isEnabled());

        // selectButton toggles. The first press selects all 3; the second clears both selections
        // and ends select mode.
        page.selectButton.performClick();
        assertEquals("Selected: 3", title());
        page.selectButton.performClick();
        assertTrue(page.selectedVideos.isEmpty());
        assertTrue(page.selectedIds.isEmpty());
        assertEquals(View.GONE, page.toolLayout.getVisibility());
        assertEquals(View.VISIBLE, page.fabMenu.getVisibility());

        // A long press and then a tap on the same row selects the only item and then deselects it,
        // which ends select mode and clears the title.
        touch(2, true);
        touch(2, false);
        assertFalse(page.inSelectMode);
        assertEquals(View.GONE, page.toolLayout.getVisibility());
        assertEquals("", title());
    }

    @Test
    public void playPlaysSelectionInOrder() {
        start();
        // The queue follows the order of selection, not list order: row 2 (c) is picked before row
        // 0 (a), giving "0 [c.mp4, a.mp4]".
        touch(2, true);
        touch(0, false);
        page.playButton.performClick();
        assertEquals("0 [c.mp4, a.mp4]", played());
    }

    @Test
    public void renameChecksNameThenRenamesAndReloads() {
        start();
        // The dialog opens with the current name. An empty name, a name already used in the
        // folder, and a name the file system refuses each set an error on the field and leave the
        // dialog open.
        touch(0, true);
        page.renameButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.vidname);
        assertEquals("a.mp4", name.getText().toString());
        name.setText("");
        dialog.findViewById(R.id.rename).performClick();
        assertEquals("Please Enter Folder Name !", name.getError());
        name.setText("b.mp4");
        dialog.findViewById(R.id.rename).performClick();
        assertEquals("Name Already Exist", name.getError());
        // A name too long for the file system: the video stays.
        name.setText("e".repeat(300) + ".mp4");
        dialog.findViewById(R.id.rename).performClick();
        assertEquals("Rename Failed", name.getError());
        assertTrue(new File(root, "Movies/a.mp4").exists());

        name.setText("e.mp4");
        dialog.findViewById(R.id.rename).performClick();
        // Two seconds of looper time let the delayed close and reload run. e.mp4 shows 0:00
        // because TestMedia registered the duration only for the old path.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(dialog.isShowing());
        assertFalse(new File(root, "Movies/a.mp4").exists());
        assertTrue(new File(root, "Movies/e.mp4").exists());
        assertEquals("[b.mp4 0:02, c.mp4 0:03, e.mp4 0:00]", rows());
    }

    @Test
    public void deleteAsksThenDeletesOrKeeps() {
        start();
        // Two videos are selected. The negative button keeps the files, the selection and the
        // toolbar; the positive button deletes both, closes the dialog and ends select mode.
        touch(0, true);
        touch(1, false);
        page.deleteButton.performClick();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(root, "Movies/a.mp4").exists());
        assertEquals(2, page.selectedVideos.size());
        assertEquals(View.VISIBLE, page.toolLayout.getVisibility());

        page.deleteButton.performClick();
        assertFalse(click(DialogInterface.BUTTON_POSITIVE).isShowing());
        assertFalse(new File(root, "Movies/a.mp4").exists());
        assertFalse(new File(root, "Movies/b.mp4").exists());
        assertEquals("[c.mp4 0:03]", rows());
        assertEquals(View.GONE, page.toolLayout.getVisibility());
    }

    /**
     * Otto calls this for each LibraryChangedEvent posted while this object is registered.
     */
    @Subscribe
    public void changed(LibraryChangedEvent e) {
        events++;
    }

    @Test
    public void hideStoresSelectedIdsAndPostsEvent() {
        start();
        // Registered only around the hide, so events counts just what hiding posts.
        App.eventBus.register(this);
        // A select-all then none before: only the later selection is hidden.
        touch(0, true);
        page.selectButton.performClick();
        page.selectButton.performClick();
        touch(1, true);
        // Row 1 is b.mp4. Its path becomes the label of one saved NamedItem, and the TitledItem
        // table ends with two rows, none of them titled with that path.
        String id = page.adapter.videos.get(1).path;
        page.hideButton.performClick();
        TestMedia.idle();
        App.eventBus.unregister(this);
        assertEquals(1, events);
        assertEquals("[a.mp4 1:05, c.mp4 0:03]", rows());
        assertEquals(1, SugarRecord.find(NamedItem.class, "label = ?", id).size());
        assertEquals(0, SugarRecord.find(TitledItem.class, "title = ?", id).size());
        assertEquals(2, SugarRecord.count(TitledItem.class));

        // A new activity still leaves b.mp4 out, so the hidden state comes from the stored record
        // and not from this fragment's memory.
        start();
        assertEquals("[a.mp4 1:05, c.mp4 0:03]", rows());
    }

    @Test
    public void recentAndStreamButtonsPlay() {
        start();
        page.recentButton.performClick();
        assertEquals("No recent com available. Choose a com to play", ShadowToast.getTextOfLatestToast());
        // Once a stored path exists, the recent button queues just that one file.
        activity.getSharedPreferences("my", Context.MODE_PRIVATE).edit()
                .putString("lastVideoUrl", new File(root, "Movies/b.mp4").getPath()).commit();
        page.recentButton.performClick();
        assertEquals("0 [b.mp4]", played());

        page.networkButton.performClick();
        // OK with an empty field gives a toast and starts nothing.
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("No URL Entered", ShadowToast.getTextOfLatestToast());
        page.networkButton.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edittext_1)).setText(" http://h/live ");
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0 [live]", played());
        page.networkButton.performClick();
        assertEquals("http://h/live",
                ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edittext_1)).getText().toString());
    }
}
