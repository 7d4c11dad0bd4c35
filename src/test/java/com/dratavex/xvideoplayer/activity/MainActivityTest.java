/*
 * Checks MainActivity's navigation drawer and back handling. The privacy item opens
 * PatternActivity in "fresh" mode, the settings item opens SettingsActivity, and the share item
 * wraps a text intent with the app's store link in a chooser. Back closes an open drawer first.
 * From tab 1 or 2 it returns to tab 0 instead of finishing.
 */
package com.dratavex.xvideoplayer.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import androidx.core.view.GravityCompat;

import com.dratavex.xvideoplayer.R;
import com.dratavex.xvideoplayer.TestMedia;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void drawerOpensItsScreensAndBackClosesDrawerThenReturnsToVideos() {
        TestMedia.setUp();
        MainActivity main = TestMedia.startMain();
        ShadowActivity shadow = shadowOf(main);
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();

        // performIdentifierAction runs the same selection handling as tapping the menu item.
        menu.performIdentifierAction(R.id.nav_privacy, 0);
        Intent privacy = shadow.getNextStartedActivity();
        assertEquals(PatternActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("fresh", privacy.getStringExtra("pattern-status"));
        menu.performIdentifierAction(R.id.nav_settings, 0);
        assertEquals(SettingsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        menu.performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://play.google.com/store/apps/details?id=com.dratavex.xvideoplayer", share.getStringExtra(Intent.EXTRA_TEXT));

        // The drawer opens without animation, but back closes it with a slide, so the looper has
        // to advance before the check.
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.drawerLayout.computeScroll(); // the frame that ends the slide: Robolectric draws none
        TestMedia.idle();
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Each tab is checked on its own: back from it lands on tab 0, and the activity is still
        // not finishing after both.
        for (int tab = 1; tab <= 2; tab++) {
            main.viewPager.setCurrentItem(tab, false);
            main.onBackPressed();
            assertEquals(0, main.viewPager.getCurrentItem());
        }
        assertFalse(main.isFinishing());
    }
}
