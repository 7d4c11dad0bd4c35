/*
 * Starts the app as the tests do and, for each pager page, prints the tab title and the texts of
 * every shown row, without asserting anything. Each page's list is found either as the page's root
 * view or by a depth-first search through it. texts() turns each row into a line of its TextView
 * strings.
 */
package com.dratavex.xvideoplayer;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dratavex.xvideoplayer.activity.MainActivity;
import com.dratavex.xvideoplayer.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start example, not a test: starts the app as Android would and prints what each tab shows.
 * Run with: mvn -B -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        TestMedia.setUp();
        TestMedia.video("Movies/holiday.mp4", 65000);
        // 3723000 ms is 1 h 2 min 3 s, so the output shows how the list formats a duration longer
        // than an hour.
        TestMedia.video("Movies/birthday.mp4", 3723000);
        TestMedia.video("DCIM/Camera/clip.mp4", 12000);
        TestMedia.video("WhatsApp/Media/.Statuses/status.mp4", 30000);

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, new Intent()).setup().get();
        Thread.sleep(1500);
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash opened: " + next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestMedia.idle();
        ViewPager pager = main.viewPager;
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            // Switching without smooth scrolling and then idling makes sure the page's fragment
            // and rows exist before they are read.
            pager.setCurrentItem(page, false);
            TestMedia.idle();
            System.out.println("== Tab " + main.tabLayout.getTabAt(page).getText());
            View pageView = TestMedia.page(main, pager, page, Fragment.class).getView();
            // A page's root may itself be the RecyclerView, or hold it deeper inside.
            RecyclerView list = pageView instanceof RecyclerView ? (RecyclerView) pageView : findList((ViewGroup) pageView);
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println("  " + texts(list.getChildAt(i)));
            }
        }
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView found, or null if the
     * subtree has none.
     */
    static RecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) return (RecyclerView) child;
            if (child instanceof ViewGroup) {
                RecyclerView found = findList((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Joins the text of every TextView in the subtree depth-first, each followed by a space; views
     * that are neither TextViews nor groups add nothing.
     */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
