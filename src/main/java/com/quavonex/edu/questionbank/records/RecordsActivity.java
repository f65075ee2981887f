/*
 * Hosts a three-tab screen of practice records. start() packs a title and a search type into the
 * intent, and onCreate reads them back. It then places three RecordsFragment pages in a ViewPager;
 * all share that search type but each uses a different node type. Tabs and pager are linked both
 * ways, so tapping and swiping stay in step. The pager adapter resumes only the visible page,
 * which lets each fragment put off its first load until it is shown.
 */
package com.quavonex.edu.questionbank.records;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.quavonex.edu.questionbank.BaseActivity;
import com.quavonex.edu.questionbank.databinding.ActivityRecordsBinding;

import java.util.ArrayList;
import java.util.List;

public class RecordsActivity extends BaseActivity {
    private ActivityRecordsBinding binding;
    private String title;
    private int searchType;

    /**
     * Builds the launch intent; the extra keys "title" and "search_type" must match the ones
     * onCreate reads.
     */
    public static void start(Context mContext, String title, int searchType) {
        Intent intent = new Intent(mContext, RecordsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("search_type", searchType);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        // A missing search type falls back to 1, the same default RecordsFragment uses for its own
        // argument.
        searchType = getIntent().getIntExtra("search_type", 1);
        binding = ActivityRecordsBinding.inflate(getLayoutInflater());
        binding.tvTitle.setText(title);
        setContentView(binding.getRoot());
        // resizeContent is called after setContentView so the views are attached, and it is called
        // again in onConfigurationChanged whenever the configuration changes.
        resizeContent(binding.tabLayout, binding.viewPager);
        initTabLayout();
        initViewPager();
        binding.ivBack.setOnClickListener(v -> finish());
    }

    private void initTabLayout() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("章节练习"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("随机练习"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("在线测评"));
        // Tab taps move the pager. The reverse link is added in initViewPager, and both are needed
        // for the two widgets to stay in sync.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // Fragment order must match the tab order set in initTabLayout: page 0 uses node type 1,
        // page 1 uses type 4 and page 2 uses type 3.
        fragments.add(RecordsFragment.newInstance(1, searchType));
        fragments.add(RecordsFragment.newInstance(4, searchType));
        fragments.add(RecordsFragment.newInstance(3, searchType));
        Adapter adapter = new Adapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        // A limit of 2 keeps both neighbours of any page alive, so with three pages none is torn
        // down while swiping.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resizeContent(binding.tabLayout, binding.viewPager);
    }

    /**
     * Serves the prebuilt fragment list by index. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes
     * only the page on screen, and that is what makes RecordsFragment's onResume-triggered first
     * load lazy.
     */
    static class Adapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public Adapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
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
}
