/*
 * Serves a fixed list of fragments to a ViewPager by position, so the page order is the order of
 * the list the caller passes in.
 */
package com.telnovel.ycme.ui.course.detail.vod;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a course detail screen (introduction, catalog, comments), served by position.
 */
public class CourseDetailPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList;

    public CourseDetailPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        // With this behavior only the page on screen reaches the resumed state. The other pages
        // stay at started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
