/*
 * Robolectric test of the status screen. Its pager shows the recent and saved status lists built
 * from files that TestMedia creates, and the two tab buttons and the pager keep each other in
 * step. The back button opens MainActivity, and the banner is loaded on creation and destroyed
 * with the activity. The BannerCalls shadow appends the Facebook banner's calls to a string, so
 * their order can be asserted.
 */
package com.dratavex.xvideoplayer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import androidx.viewpager.widget.PagerAdapter;

import com.dratavex.xvideoplayer.R;
import com.dratavex.xvideoplayer.TestMedia;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

import app.status.SavedStatusFragment;
import app.status.StatusFragment;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WhatsappStatusActivityTest.BannerCalls.class, instrumentedPackages = "com.facebook.ads")
public class WhatsappStatusActivityTest {

    @Implements(AdView.class)
    public static class BannerCalls extends ShadowView {
        /**
         * Static, so it outlives the activity; the test resets it before building one.
         */
        static String calls = "";

        @Implementation
        protected void loadAd() {
            calls += "load ";
        }

        @Implementation
        protected void destroy() {
            calls += "destroy";
        }
    }

    @Test
    public void pagesFollowButtonsAndSwipesBackOpensMainBannerLivesWithScreen() throws Exception {
        TestMedia.setUp();
        // There is one recent status and two saved videos; k.txt shows that a non-video file is
        // left out of the saved count.
        TestMedia.video("WhatsApp/Media/.Statuses/s.mp4", 1000);
        TestMedia.video("WhatsApp/Media/Saved Statuses/k1.mp4", 1000);
        TestMedia.video("WhatsApp/Media/Saved Statuses/k2.mp4", 2000);
        TestMedia.video("WhatsApp/Media/Saved Statuses/k.txt", 0);
        BannerCalls.calls = "";
        ActivityController<WhatsappStatusActivity> controller = Robolectric.buildActivity(WhatsappStatusActivity.class).setup();
        WhatsappStatusActivity a = controller.get();
        // TestMedia.idle runs before the list counts are read.
        TestMedia.idle();

        PagerAdapter pages = a.viewPager.getAdapter();
        assertEquals("RECENT SAVED", pages.getPageTitle(0) + " " + pages.getPageTitle(1));
        assertEquals(1, TestMedia.page(a, a.viewPager, 0, StatusFragment.class).adapter.getItemCount());
        assertEquals(2, TestMedia.page(a, a.viewPager, 1, SavedStatusFragment.class).adapter.getItemCount());

        a.findViewById(R.id.button22).performClick();
        assertEquals(1, a.viewPager.getCurrentItem());
        // Setting the page, as a swipe does, must check the matching radio button.
        a.viewPager.setCurrentItem(0);
        assertEquals(R.id.button21, a.tabGroup.getCheckedRadioButtonId());
        a.viewPager.setCurrentItem(1);
        assertEquals(R.id.button22, a.tabGroup.getCheckedRadioButtonId());
        a.findViewById(R.id.button21).performClick();
        assertEquals(0, a.viewPager.getCurrentItem());

        assertSame(a.findViewById(R.id.banner_container), a.bannerAd.getParent());
        // By now the banner has only been loaded; destroy comes with controller.destroy().
        assertEquals("load ", BannerCalls.calls);
        a.backButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        controller.destroy();
        assertEquals("load destroy", BannerCalls.calls);
    }
}
