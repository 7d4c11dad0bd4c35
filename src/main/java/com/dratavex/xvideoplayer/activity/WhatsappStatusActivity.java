/*
 * Shows saved and recent status media on two swipeable pages, RECENT and SAVED. A ViewPager holds
 * the pages, and a segmented button group sits above it. The two buttons move the pager, and the
 * pager's page-selected callback checks the matching button, so the two stay in step however the
 * page changes. The activity applies the app theme on create and again on every resume. It adds a
 * banner ad in code and releases it in onDestroy. Back always returns to MainActivity.
 */
package com.dratavex.xvideoplayer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.dratavex.xvideoplayer.R;

import app.status.SavedStatusFragment;
import app.status.StatusFragment;
import app.video.library.VideoLibrary;

import info.hoang8f.android.segmented.SegmentedGroup;

public class WhatsappStatusActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public ImageView backButton;
    /**
     * Kept in a field so onDestroy can release the banner created in onCreate.
     */
    public AdView bannerAd;
    /**
     * Stays null until onCreate assigns it; the page listener reads it when a page is selected.
     */
    public SegmentedGroup tabGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoLibrary library = new VideoLibrary(this);
        // This runs before setContentView, so whatever it sets on the activity is already in place
        // when the layout is inflated.
        library.applyTheme();
        setContentView(R.layout.activity_whatsapp_status);

        // The banner is built in code from the placement id string resource at a fixed 50dp
        // height. It is added to the container before loadAd is called.
        bannerAd = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        viewPager = findViewById(R.id.viewPager);
        backButton = findViewById(R.id.imgBack);
        tabGroup = findViewById(R.id.segmented2);
        Button recentBtn = findViewById(R.id.button21);
        Button savedBtn = findViewById(R.id.button22);

        StatusPagerAdapter adapter = new StatusPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WhatsappStatusActivity.this.onBackPressed();
            }
        });

        recentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument requests a smooth scroll. When the page changes,
                // onPageSelected checks the same button again.
                viewPager.setCurrentItem(0, true);
            }
        });

        savedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1, true);
            }
        });

        // Only onPageSelected does any work here. The other two overrides are left empty.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {

            }

            // Keeps the segmented tabs in step with the shown page
            @Override
            public void onPageSelected(int i) {
                // Only 0 and 1 can arrive, because getCount returns 2.
                if (i == 0){
                    tabGroup.check(R.id.button21);
                } else if (i == 1){
                    tabGroup.check(R.id.button22);
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity rather than the previous screen, then finishes this one
        // and plays the slide animations.
        startActivity(new Intent(WhatsappStatusActivity.this, MainActivity.class));
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * The single-argument FragmentPagerAdapter constructor is used here. This adapter keeps each
     * fragment it creates in the FragmentManager, so getItem runs only the first time the pager
     * needs a given position.
     */
    public class StatusPagerAdapter extends FragmentPagerAdapter {

        public StatusPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 is titled "SAVED". This agrees with getItem(), whose default
            // branch returns the saved page.
            if (position == 0) {
                return "RECENT";
            } else {
                return "SAVED";
            }
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    return new StatusFragment();
                default:
                    return new SavedStatusFragment();
            }
        }

        @Override
        public int getCount() {
            // Limits the pager to positions 0 and 1, which the title and item methods map to
            // RECENT and SAVED.
            return 2;
        }

    }

    @Override
    public void onDestroy() {
        // The null check covers an onCreate that failed before the banner was assigned.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // The banner is destroyed before the superclass tears down the activity.
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // applyTheme runs again on every return to the foreground, not only when the activity is
        // created.
        VideoLibrary library = new VideoLibrary(this);
        library.applyTheme();
    }
}
