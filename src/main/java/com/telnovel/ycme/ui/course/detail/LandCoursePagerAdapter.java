/*
 * Feeds a ViewPager2 with fragments chosen through a stable id per page: the id list picked by
 * isPort maps each position to an index in a snapshot of the fragments given at construction.
 * getItemId and containsItem read the same id list, so FragmentStateAdapter can tell which
 * fragments to keep or drop when isPort changes and the adapter is refreshed.
 */
package com.telnovel.ycme.ui.course.detail;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class LandCoursePagerAdapter extends FragmentStateAdapter {

    // Portrait shows every page; landscape skips the first one
    private final List<Long> portIds = new ArrayList<>();
    private final List<Long> landIds = new ArrayList<>();

    public boolean isPort = true;
    private final List<Fragment> originList = new ArrayList<>();
    /**
     * Held by reference, unlike the originList copy, so the page count follows whatever the caller
     * later does to this list.
     */
    private final List<Fragment> fragmentList;

    public LandCoursePagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        portIds.add(0L);
        portIds.add(1L);
        portIds.add(2L);
        landIds.add(1L);
        landIds.add(2L);

        originList.addAll(fragmentList);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        long id = isPort ? portIds.get(position) : landIds.get(position);
        return originList.get((int) id);
    }

    @Override
    public long getItemId(int position) {
        return isPort ? portIds.get(position) : landIds.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        return isPort ? portIds.contains(itemId) : landIds.contains(itemId);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
