/*
 * Runs the main screen: it applies the theme, resets the shared video list, and wires up the
 * toolbar and the navigation drawer. It then starts a background video load, and the three tabs
 * and their pager are built only when that load finishes, with a progress bar shown in the
 * meantime. Drawer items open the pattern setup, the settings screen or a share chooser. A banner
 * ad is requested at the end of onCreate, and the theme is reapplied on every resume.
 */
package com.dratavex.xvideoplayer.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.videoplayer.app.pager.MainPagerAdapter;

import app.video.library.VideoLibrary;
import app.video.library.VideoLoadTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.dratavex.xvideoplayer.R;

import java.util.ArrayList;

/**
 * The activity is its own drawer item listener, and onCreate registers it on the NavigationView.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public DrawerLayout drawerLayout;
    public ProgressBar progressBar;
    public static boolean firstLaunch = true;

    public AdView adView;


    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {    // This method will trigger on item Click of navigation menu

        // An item with no case here still closes the drawer, and the selection is still reported
        // as handled.
        switch (menuItem.getItemId()) {
            case R.id.nav_privacy:
                Intent intent = new Intent(this, PatternActivity.class);
                // The "fresh" status makes PatternActivity record a new pattern and pass it on to
                // QuestionActivity, instead of recovering or changing an existing one.
                intent.putExtra("pattern-status", "fresh");
                startActivity(intent);
                break;

            case R.id.nav_settings:
                Intent settingIntent = new Intent(this, SettingsActivity.class);
                startActivity(settingIntent);
                break;


            case R.id.nav_share:

                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    // The store link is built from the running package name, so it follows
                    // whatever application ID is installed.
                    String app_url = "http://play.google.com/store/apps/details?id=" + getPackageName();
                    shareIntent.putExtra(Intent.EXTRA_TEXT, app_url);
                    startActivity(Intent.createChooser(shareIntent, "Share with"));
                } catch (Exception e) {
                    // A failure while building or launching the chooser is shown as a short toast,
                    // and the drawer is still closed below.
                    Toast.makeText(MainActivity.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                }

                break;
        }
        // This runs after every branch of the switch, including items that have no case.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Called from the load listener once loading has finished. The adapter's page count comes from
     * tabLayout after the three tabs are added, so it receives 3.
     */
    public void setupTabs() {
        TabLayout.Tab videosTab = tabLayout.newTab();
        videosTab.setText("Videos");
        tabLayout.addTab(videosTab);

        TabLayout.Tab foldersTab = tabLayout.newTab();
        foldersTab.setText("Folders");
        tabLayout.addTab(foldersTab);

        TabLayout.Tab whatsappTab = tabLayout.newTab();
        whatsappTab.setText("Whatsapp");
        tabLayout.addTab(whatsappTab);

        MainPagerAdapter mainPagerAdapter;
        mainPagerAdapter = new MainPagerAdapter(super.getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(mainPagerAdapter);
        // A limit of 5 is more than the 3 pages, so every page is kept once it has been created
        // instead of being torn down when the user swipes away.
        viewPager.setOffscreenPageLimit(5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewPager.setNestedScrollingEnabled(true);
        }

        viewPager.setDrawingCacheEnabled(true);
        viewPager.setDrawingCacheQuality(ViewPager.DRAWING_CACHE_QUALITY_HIGH);

        // Tabs and pager are linked both ways: swiping the pager selects the matching tab, and
        // tapping a tab (listener below) smooth-scrolls the pager to that position.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // On the second or third page, back first returns to page 0. The drawer is checked only on
        // page 0, so an open drawer is not closed by back while another page is showing.
        if (viewPager.getCurrentItem() == 1 || viewPager.getCurrentItem() == 2) {
            viewPager.setCurrentItem(0, true);
        } else if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated views use it.
        new VideoLibrary(this).applyTheme();
        setContentView(R.layout.activity_main);
        // The static list shared through VideoLibrary is replaced with an empty one on every
        // creation, before the load task below starts.
        VideoLibrary.videoList = new ArrayList<>();
        //Toolbar and View Pager assignment
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tablauout);
        drawerLayout = findViewById(R.id.drawer_layout);
        progressBar = findViewById(R.id.progressBar);
        NavigationView navigationView = findViewById(R.id.nav_view);


        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // syncState makes the toolbar's drawer indicator match the drawer's current open or closed
        // state.
        actionBarDrawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        // onLoadStart shows the progress bar, and onLoadFinish hides it and builds the tabs. For
        // that reason tabLayout, viewPager and progressBar must already be looked up above. The
        // trailing 4 is passed to VideoLoadTask unchanged.
        VideoLoadTask videoLoadTask = new VideoLoadTask(this, new VideoLoadTask.LoadListener() {
            @Override
            public void onLoadStart() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFinish() {
                progressBar.setVisibility(View.GONE);

                setupTabs();
            }
        }, 4);

        videoLoadTask.execute();

        // Ads are initialized with the app ID string resource before the banner below sends its
        // request.
        MobileAds.initialize(this, getResources().getString(R.string.appId));

        adView=findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.nav_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplying the theme on each resume picks up a theme change made on another screen while
        // this one was paused.
        new VideoLibrary(this).applyTheme();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            // setStatusBarColor exists only from Lollipop on, so older devices keep their default
            // status bar.
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
