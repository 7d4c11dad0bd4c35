/*
 * Robolectric tests of the Folders tab. Before each test, TestMedia adds three videos in two
 * folders, MainActivity starts, tab 1 is selected, and the FolderListFragment found among the
 * attached fragments is kept. Rows are read back as text from the recycler's children, a long
 * press returns the newest dialog, and taps go through TestMedia.touch. The tests cover the
 * listing, marking and unmarking, the rename dialog's errors and its move, and the folder screen a
 * tap opens.
 */
package app.status;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dratavex.xvideoplayer.R;
import com.dratavex.xvideoplayer.TestMedia;
import com.dratavex.xvideoplayer.activity.AllVideoActivity;
import com.dratavex.xvideoplayer.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;

import app.video.library.VideoLibrary;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FolderListFragmentTest {
    File root = Environment.getExternalStorageDirectory();
    FolderListFragment page;

    @Before
    public void openFoldersTab() throws Exception {
        TestMedia.setUp();
        TestMedia.video("Movies/a.mp4", 1000);
        TestMedia.video("Movies/b.mp4", 2000);
        TestMedia.video("Clips/c.mp4", 3000);
        MainActivity activity = TestMedia.startMain();
        ((TabLayout) activity.findViewById(R.id.tablauout)).getTabAt(1).select();
        TestMedia.idle();
        // The last FolderListFragment in the manager's list wins; page stays null if none is
        // attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof FolderListFragment) page = (FolderListFragment) f;
    }

    // Each shown row as "name, count, size".
    ArrayList<String> rows() {
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < page.recyclerView.getChildCount(); i++) {
            View row = page.recyclerView.getChildAt(i);
            rows.add(text(row, R.id.foldername) + ", " + text(row, R.id.filescount) + ", " + text(row, R.id.txtSize));
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Child index equals adapter position only while the list is unscrolled. A row coloured by
     * setBackgroundColor has a ColorDrawable background, and 0 is transparent, the colour of an
     * unmarked row.
     */
    int rowColor(int position) {
        return ((ColorDrawable) page.recyclerView.getChildAt(position).getBackground()).getColor();
    }

    Dialog longPress(int position) {
        TestMedia.touch(page.recyclerView, position, true);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsAlbumsWithCountAndSize() {
        // Clips comes first although its video was added last. The sizes agree with 8-byte files,
        // the length the rename test checks: 8/1024 is about 0.0078 and 16/1024 about 0.0156,
        // shown to two places.
        assertEquals("[Clips, 1 Videos, 0.01 KBs, Movies, 2 Videos, 0.02 KBs]", rows().toString());
    }

    @Test
    public void longPressMarksFolderAndCancelUnmarks() {
        Dialog dialog = longPress(1);
        assertEquals(page.getResources().getColor(R.color.test), rowColor(1));
        assertTrue(dialog.isShowing());
        assertEquals("Movies", ((EditText) dialog.findViewById(R.id.vidname)).getText().toString());

        dialog.findViewById(R.id.cancel).performClick();
        TestMedia.idle();
        assertFalse(dialog.isShowing());
        assertTrue(page.adapter.selectedFolders.isEmpty());
        // Zero means transparent: the dismiss listener has cleared the mark.
        assertEquals(0, rowColor(1));
    }

    @Test
    public void renameMovesFilesToNewSiblingFolderAndKeepsSubfolder() throws Exception {
        // notes.txt is not a video and Trips is a subfolder, so the move must carry the first
        // along and leave the second where it is.
        TestMedia.video("Movies/notes.txt", 0);
        TestMedia.video("Movies/Trips/trip.mp4", 1000);
        Dialog dialog = longPress(1);
        EditText name = dialog.findViewById(R.id.vidname);
        name.setText("");
        dialog.findViewById(R.id.rename).performClick();
        assertEquals("Please Enter Folder Name !", name.getError());
        name.setText("Clips");
        dialog.findViewById(R.id.rename).performClick();
        // Clips exists beside Movies, so the name is refused before anything moves.
        assertEquals("Name Already Exist", name.getError());
        // A name too long for the file system: no copy can be made, so the folder stays.
        name.setText("F".repeat(300));
        dialog.findViewById(R.id.rename).performClick();
        assertEquals("Move Failed", name.getError());
        assertTrue(new File(root, "Movies/b.mp4").exists());

        name.setText("Films");
        dialog.findViewById(R.id.rename).performClick();
        TestMedia.idle();
        assertFalse(dialog.isShowing());
        assertFalse(new File(root, "Movies/b.mp4").exists());
        // A length of 8 shows each file arrived whole, the non-video notes.txt included.
        assertEquals(8, new File(root, "Films/b.mp4").length());
        assertEquals(8, new File(root, "Films/notes.txt").length());
        assertTrue(new File(root, "Movies/Trips/trip.mp4").exists());
        // Films counts 2 videos although it holds three files. Trips now lists as its own album,
        // and Movies stays on disk because Trips is still inside it.
        assertEquals("[Clips, 1 Videos, 0.01 KBs, Films, 2 Videos, 0.02 KBs, Trips, 1 Videos, 0.01 KBs]", rows().toString());
    }

    @Test
    public void tapOpensFolderScreenThatPlaysAndSelectsItsVideosOnly() {
        TestMedia.touch(page.recyclerView, 1, false);
        Intent intent = shadowOf(page.getActivity()).getNextStartedActivity();
        // The started intent, carrying Movies as foldername, is fed to a freshly built
        // AllVideoActivity.
        AllVideoActivity screen = Robolectric.buildActivity(AllVideoActivity.class, intent).setup().get();
        TestMedia.idle();
        VideoListFragment list = (VideoListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("Movies", screen.getSupportActionBar().getTitle());
        assertEquals(2, list.recyclerView.getChildCount());
        assertEquals("b.mp4", text(list.recyclerView.getChildAt(1), R.id.txtName));

        TestMedia.touch(list.recyclerView, 1, false);
        // This screen hands off with playid "one", unlike the "four" of the status and hidden
        // lists.
        assertEquals("one", shadowOf(screen).getNextStartedActivity().getStringExtra("playid"));
        assertEquals("1 " + new File(root, "Movies/a.mp4") + " " + new File(root, "Movies/b.mp4"), VideoLibrary.position
                + " " + VideoLibrary.pendingVideos.get(0).sourcePath + " " + VideoLibrary.pendingVideos.get(1).sourcePath);

        // After the long press and the imgSelect click, the title and selectedIds count only the
        // folder's two videos, none from Clips.
        TestMedia.touch(list.recyclerView, 0, true);
        screen.findViewById(R.id.imgSelect).performClick();
        assertEquals("Selected: 2", screen.getSupportActionBar().getTitle());
        assertEquals(2, list.selectedIds.size());
    }
}
