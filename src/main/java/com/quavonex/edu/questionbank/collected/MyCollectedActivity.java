/*
 * Shows the user's collected questions on a tab and ViewPager screen built on the wrong-collection
 * layout. onCreate inflates the binding, sizes the tab strip and pager, creates one tab and one
 * matching fragment page, sets a fixed title and hides the redo button. Tab selection and page
 * swipes are linked both ways by listeners, so either one moves the other. The content is sized
 * again on every configuration change.
 */
package com.quavonex.edu.questionbank.collected;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.quavonex.edu.questionbank.BaseActivity;
import com.quavonex.edu.questionbank.databinding.ActivityWrongCollectionBinding;
import com.quavonex.edu.questionbank.wrong.WrongCollectionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectedActivity extends BaseActivity {
    /**
     * Assigned in onCreate before any other use; the init methods and onConfigurationChanged all
     * dereference it.
     */
    private ActivityWrongCollectionBinding binding;
    /**
     * Puts a title extra on the intent, but onCreate sets a fixed title and does not read it.
     */
    public static void start(Context context, String title) {
        Intent starter = new Intent(context, MyCollectedActivity.class);
        starter.putExtra("title",title);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityWrongCollectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        resizeContent(binding.tabLayout, binding.viewPager);
        // Runs after the binding exists, because the tab listener is wired to binding.viewPager.
        initTabLayout();
        initViewPager();
        binding.tvTitle.setText("题目收藏");
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnRedo.setVisibility(View.GONE);
    }

    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("章节练习"));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // This is the only page; its index 0 matches the only tab added in initTabLayout.
        fragments.add(WrongCollectionFragment.newInstance(2,2));
        Adapter adapter = new Adapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        // A limit of 2 exceeds the single page, so that page is simply retained.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resizeContent(binding.tabLayout, binding.viewPager);
    }

    /**
     * Serves pages straight from a prebuilt fragment list; getCount is the list size.
     */
    static class Adapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;

        public Adapter(FragmentManager fm, List<Fragment> fragmentList) {
            // With this behavior only the current page's fragment reaches RESUMED, and other pages
            // stop at STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragmentList = fragmentList;
        }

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
