/*
 * Shows one tab and a pager holding a single WrongCollectionFragment, which lists catalog nodes
 * filtered by the search type passed in. start() packs the type into the intent, and onCreate
 * reads it back before the pager is built, because the fragment is created with it. Listeners link
 * the tab strip and the pager both ways, so a tab tap moves the page and a swipe moves the tab.
 * The ViewModel is fetched with this activity as owner, so the fragment shares that instance when
 * it asks its activity for the same class.
 */
package com.quavonex.edu.questionbank.wrong;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.quavonex.edu.questionbank.BaseActivity;
import com.quavonex.edu.questionbank.answer.wrong.WrongQuestionRedoActivity;
import com.quavonex.edu.questionbank.databinding.ActivityWrongCollectionBinding;

import java.util.ArrayList;
import java.util.List;

public class WrongCollectionActivity extends BaseActivity {
    private ActivityWrongCollectionBinding binding;
    private WrongCollectionViewModel viewModel;
    private int searchType;

    public static void start(Context context, String name, int type) {
        Intent intent = new Intent(context, WrongCollectionActivity.class);
        intent.putExtra("title", name);
        intent.putExtra("search_type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before initViewPager, which hands searchType to the fragment; a missing
        // extra gives 1.
        searchType = getIntent().getIntExtra("search_type", 1);
        binding = ActivityWrongCollectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // onConfigurationChanged repeats this call so the layout is sized again after each
        // configuration change.
        resizeContent(binding.tabLayout, binding.viewPager);
        initTabLayout();
        initViewPager();
        bindViewModel();

        binding.tvTitle.setText("错题本");
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
        binding.btnRedo.setOnClickListener(v -> {
            WrongQuestionRedoActivity.start(getActivity(), 888);
        });
    }

    private void initTabLayout() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("章节练习"));
        binding.tabLayout.addOnTabSelectedListener(
                new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
    }

    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(WrongCollectionFragment.newInstance(2, searchType));
        Adapter adapter = new Adapter(getSupportFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
    }

    private void bindViewModel() {
        // Because the activity is the owner here, this is the same instance the fragment later
        // gets from ViewModelProvider(getActivity()).
        viewModel = new ViewModelProvider(this).get(WrongCollectionViewModel.class);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resizeContent(binding.tabLayout, binding.viewPager);
    }

    static class Adapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public Adapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
            // With this behaviour only the visible page reaches the resumed state, which matters
            // because the fragment starts its first load from onResume.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
