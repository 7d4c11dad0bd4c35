/*
 * Tests the third main-screen tab, which lists the videos in the statuses folder, and the
 * saved-statuses page of WhatsappStatusActivity. Each test writes files through TestMedia before
 * calling openTab, because the tab reads the folder when the activity starts. The tests check the
 * grid, what a tap queues for playback, and the recent and stream buttons. assertPlays takes the
 * next started intent and reads the shared VideoLibrary queue, so it must come right after the
 * click that starts playback.
 */
package app.status;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dratavex.xvideoplayer.R;
import com.dratavex.xvideoplayer.TestMedia;
import com.dratavex.xvideoplayer.activity.MainActivity;
import com.dratavex.xvideoplayer.activity.VideoPlayActivity;
import com.dratavex.xvideoplayer.activity.WhatsappStatusActivity;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.video.library.VideoLibrary;

@RunWith(RobolectricTestRunner.class)
public class StatusFragmentTest {
    /**
     * Set by the latest openTab; assertPlays and the final assertNull read the intents this
     * activity started.
     */
    MainActivity main;

    @Before
    public void setUp() {
        TestMedia.setUp();
    }

    /**
     * Each call starts a new MainActivity, moves the pager to page 2 and idles so the page's
     * fragment exists, then finds that fragment by its pager tag.
     */
    StatusFragment openTab() {
        main = TestMedia.startMain();
        main.viewPager.setCurrentItem(2);
        TestMedia.idle();
        return TestMedia.page(main, main.viewPager, 2, StatusFragment.class);
    }

    @Test
    public void tabShowsStatusVideosInTwoColumnsOrEmptyText() throws Exception {
        // No status files have been written yet, so the list is empty and the empty text shows.
        assertEquals(View.VISIBLE, openTab().emptyText.getVisibility());

        TestMedia.video("WhatsApp/Media/.Statuses/s1.mp4", 1000);
        // The count of 1 below shows that this .txt file is left out and only the .mp4 is listed.
        TestMedia.video("WhatsApp/Media/.Statuses/note.txt", 0);
        StatusFragment tab = openTab();
        // Once items exist, the empty text is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, tab.emptyText.getVisibility());
        assertEquals(2, ((GridLayoutManager) tab.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(1, tab.adapter.getItemCount());
        View cell = tab.recyclerView.getChildAt(0);
        assertEquals("s1.mp4", ((TextView) cell.findViewById(R.id.txtName)).getText().toString());
        assertNotNull(cell.findViewById(R.id.custimage));
    }

    @Test
    public void tapOnStatusPlaysItOnTabAndSavedPage() throws Exception {
        TestMedia.video("WhatsApp/Media/.Statuses/s1.mp4", 1000);
        TestMedia.video("WhatsApp/Media/.Statuses/s2.mp4", 2000);
        TestMedia.video("WhatsApp/Media/Saved Statuses/keep.mp4", 1000);
        // The expected path is built from the name the tapped cell shows, so the check holds
        // whichever of s1 or s2 is laid out second.
        View cell = openTab().recyclerView.getChildAt(1);
        cell.performClick();
        assertPlays(new File(StatusFragment.statusDirPath, ((TextView) cell.findViewById(R.id.txtName)).getText().toString()).getPath());

        // The saved page is pager index 1 of WhatsappStatusActivity, and it lists the "Saved
        // Statuses" folder that holds keep.mp4.
        WhatsappStatusActivity screen = Robolectric.buildActivity(WhatsappStatusActivity.class).setup().get();
        TestMedia.idle();
        TestMedia.page(screen, screen.viewPager, 1, SavedStatusFragment.class).recyclerView.getChildAt(0).performClick();
        assertEquals("four", shadowOf(screen).getNextStartedActivity().getStringExtra("playid"));
        assertEquals("keep.mp4", VideoLibrary.pendingVideos.get(VideoLibrary.position).fileName);
    }

    @Test
    public void recentAndStreamButtonsPlay() throws Exception {
        StatusFragment tab = openTab();
        SharedPreferences prefs = main.getSharedPreferences("my", Context.MODE_PRIVATE);
        // With neither key stored, the recent button has nothing to play and shows a toast instead
        // of starting an activity.
        prefs.edit().remove("lastVideoUrl").remove("lastStreamUrl").commit();
        tab.recentFab.performClick();
        assertEquals("No recent com available. Choose a com to play", ShadowToast.getTextOfLatestToast());

        File last = TestMedia.video("Movies/last.mp4", 3000);
        prefs.edit().putString("lastVideoUrl", last.getPath()).commit();
        // An empty queue means the entry that assertPlays reads can only come from this click.
        VideoLibrary.pendingVideos = new ArrayList<>();
        tab.recentFab.performClick();
        assertPlays(last.getPath());

        // lastStreamUrl was removed above, so the first stream dialog opens with an empty field.
        EditText url = stream(tab, "");
        url.setText("http://host/v.mp4");
        ok();
        assertPlays("http://host/v.mp4");
        // The accepted URL is stored under lastStreamUrl, which is why the next dialog opens
        // prefilled with it.
        assertEquals("http://host/v.mp4", prefs.getString("lastStreamUrl", null));

        // A blank entry gives a toast and starts nothing; the earlier intent was already taken by
        // assertPlays, so the queue of started intents is empty.
        stream(tab, "http://host/v.mp4").setText(" ");
        ok();
        assertEquals("No URL Entered", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Opens the stream dialog with networkFab and checks that its field holds the expected
     * prefilled text before returning it.
     */
    EditText stream(StatusFragment tab, String prefilled) {
        tab.networkFab.performClick();
        EditText url = ShadowDialog.getLatestDialog().findViewById(R.id.edittext_1);
        assertEquals(prefilled, url.getText().toString());
        return url;
    }

    /**
     * Presses OK on the latest dialog, then idles so the work it posts runs before the asserts.
     */
    void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestMedia.idle();
    }

    /**
     * Each call takes one started intent, then checks that it targets the player and that the
     * queue entry at VideoLibrary.position has the given source path.
     */
    void assertPlays(String source) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(source, VideoLibrary.pendingVideos.get(VideoLibrary.position).sourcePath);
    }
}
