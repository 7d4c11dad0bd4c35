/*
 * Creates a new fragment for each tab position: 0 gives the video list, 1 the folder list and
 * every other position StatusFragment. The page count comes from the constructor, not from these
 * cases, so the constructor decides how many tabs exist.
 */
package com.videoplayer.app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.status.FolderListFragment;
import app.status.StatusFragment;
import app.status.VideoListFragment;

/**
 * The pages of MainActivity's tabs: 0 Videos, 1 Folders, 2 Whatsapp.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    public int count;

    public MainPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new VideoListFragment();
            case 1:
                return new FolderListFragment();
            default:
                return new StatusFragment();
        }
    }

    @Override
    public int getCount() {
        return count;
    }
}
