/*
 * Shows the two message lists as tabs in a ViewPager, each a SystemMessageFragment for type 1 or
 * type 2. The optional type and id extras pick the starting tab and hand the id only to that tab's
 * fragment, both at creation and when a new intent reaches a running instance. The Manage button
 * toggles a flag in a view model scoped to this activity.
 */
package com.telnovel.ycme.ui.study.messagecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.telnovel.ycme.databinding.ActivityMessageCenterBinding;
import com.google.android.material.tabs.TabLayout;
import com.quavonex.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity {
    private ActivityMessageCenterBinding binding;
    private MessageCenterViewModel viewModel;
    /**
     * -1 means no type was given; only 1 and 2 select a tab.
     */
    private int type = -1;
    private int id = -1;
    private final List<SystemMessageFragment> fragments = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageCenterActivity.class));
    }

    /**
     * type 1 opens the first tab and type 2 the second; id goes to that tab's fragment.
     */
    public static void start(Context context, int type, int id) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", -1);
        id = getIntent().getIntExtra("id", -1);
        binding = ActivityMessageCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViewPager();
        bindViewModel();
        binding.ivBack.setOnClickListener(v -> finish());
        // Flips the selected state and its label ("完成" while managing, "管理" otherwise), then
        // publishes the new state to the shared view model.
        binding.tvManage.setOnClickListener(v -> {
            boolean state = !binding.tvManage.isSelected();
            binding.tvManage.setText(state ? "完成" : "管理");
            binding.tvManage.setSelected(state);
            viewModel.setManageState(state);
        });
    }

    /**
     * Reuses the fragments built in initViewPager, whose indexes are fixed: 0 serves type 1 and 1
     * serves type 2. Any other type changes nothing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        type = intent.getIntExtra("type", -1);
        id = intent.getIntExtra("id", -1);
        if (type == 1) {
            binding.viewPager.setCurrentItem(0);
            fragments.get(0).setId(id);
        }
        if (type == 2) {
            binding.viewPager.setCurrentItem(1);
            fragments.get(1).setId(id);
        }
    }

    /**
     * Passes the id only to the matching tab. For example, type 2 with id 57 gives fragment 1 an
     * id of -1 and fragment 2 an id of 57, then moves the pager to page 1.
     */
    private void initViewPager() {

        int id1 = type == 1 ? id : -1;
        int id2 = type == 2 ? id : -1;
        fragments.add(SystemMessageFragment.newInstance(1, id1));
        fragments.add(SystemMessageFragment.newInstance(2, id2));

        Adapter adapter = new Adapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        binding.viewPager.setAdapter(adapter);
        // This listener and the tab listener below keep the tabs and the pager in step in both
        // directions.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));

        if (type == 2) {
            binding.viewPager.setCurrentItem(1);
        }
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this)
                .get(MessageCenterViewModel.class);
    }

    /**
     * Only the visible page's fragment reaches RESUMED under this behaviour; the others are held
     * at STARTED.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<SystemMessageFragment> fragments = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        /**
         * Copies the given list, so later changes to the caller's list do not change the pages.
         */
        public void setFragments(List<SystemMessageFragment> fragments){
            this.fragments.clear();
            this.fragments.addAll(fragments);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
