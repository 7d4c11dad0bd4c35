package app.status;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dratavex.xvideoplayer.R;
import com.dratavex.xvideoplayer.TestMedia;
import com.dratavex.xvideoplayer.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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

    int rowColor(int position) {
        return ((ColorDrawable) page.recyclerView.getChildAt(position).getBackground()).getColor();
    }

    Dialog longPress(int position) {
        View row = page.recyclerView.getChildAt(position);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        page.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsAlbumsWithCountAndSize() {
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
        assertEquals(0, rowColor(1));
    }

    @Test
    public void renameMovesFilesToNewSiblingFolder() {
        Dialog dialog = longPress(1);
        EditText name = dialog.findViewById(R.id.vidname);
        name.setText("");
        dialog.findViewById(R.id.rename).performClick();
        assertEquals("Please Enter Folder Name !", name.getError());
        name.setText("Clips");
        dialog.findViewById(R.id.rename).performClick();
        assertEquals("Name Already Exist", name.getError());

        name.setText("Films");
        dialog.findViewById(R.id.rename).performClick();
        TestMedia.idle();
        assertFalse(dialog.isShowing());
        assertFalse(new File(root, "Movies").exists());
        assertEquals(8, new File(root, "Films/b.mp4").length());
        assertEquals("[Clips, 1 Videos, 0.01 KBs, Films, 2 Videos, 0.02 KBs]", rows().toString());
    }
}
