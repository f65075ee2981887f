/*
 * Shows a course package detail screen with a cover image, a tab bar that drives a ViewPager2, and
 * a bottom bar for collect, consult, cart and purchase actions. The layout changes with
 * orientation. onCreate wires up the tabs, the pager and CoursePackageViewModel, applies the
 * current orientation, and then requests bottom bar data. In portrait the pager holds the
 * introduction page and the course list. In landscape the introduction moves to a side container
 * and the pager keeps only the course list, with LandCoursePagerAdapter mapping positions to
 * stable ids. A successful purchase result comes back through onActivityResult and triggers a
 * reload through the view model.
 */
package com.telnovel.ycme.ui.course.detail.pack;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnovel.ycme.R;
import com.telnovel.ycme.databinding.ActivityCoursePackageLandBinding;
import com.telnovel.ycme.ui.ActivityJumpUtil;
import com.telnovel.ycme.ui.course.detail.pack.introduction.IntroductionFragment;
import com.telnovel.ycme.ui.course.detail.pack.list.CourseListFragment;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.ui.cart.ShoppingCartActivity;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageLandActivity extends BaseActivity {

    private ActivityCoursePackageLandBinding binding;
    /**
     * Package id from the launching Intent, defaulting to 0. It is the argument for every fragment
     * and network call on this screen.
     */
    private int id;
    /**
     * Request code handed to the settlement screen; onActivityResult matches it before deciding to
     * reload.
     */
    private final int REQUEST_CODE_PURCHASE = 123;
    private CoursePackageViewModel viewModel;
    /**
     * Copied from the latest bottom bar data and forwarded unchanged to settlement and to the
     * group-buy event.
     */
    private int useType;
    private int goodsType;
    private int goodsId;

    LandCoursePagerAdapter adapter;
    /**
     * Shared with the adapter, whose getItemCount reads its size. setLayoutParams adds and removes
     * introductionFragment here to switch between two pages and one.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Kept as a field so the same instance can be removed in landscape and reinserted at index 0
     * in portrait.
     */
    IntroductionFragment introductionFragment;
    /**
     * Updated from the view model; when it equals 3, both purchase buttons show a toast instead of
     * opening settlement.
     */
    private int unlockType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCoursePackageLandBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        id = getIntent().getIntExtra("id", 0);
        String title = getIntent().getStringExtra("title");
        // This separate introduction instance fills the landscape side container; the pager gets
        // its own instance in initViewPager.
        getSupportFragmentManager().beginTransaction().replace(R.id.introductionLayout, IntroductionFragment.newInstance(id)).commit();
        initTabLayout();
        initViewPager();
        bindViewModel();
        // Must run after initViewPager, because it writes to adapter and edits fragmentList for
        // the starting orientation.
        setLayoutParams(getResources().getConfiguration());
        binding.tvTitle.setText(title);
        setListener();
        loadData();
    }

    private void initTabLayout() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("简介"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("课程"));
        // Tab selection moves the pager, and the page callback in initViewPager selects the
        // matching tab, so both stay on the same index; reselecting a tab does nothing.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {

            }
        });
    }

    private void initViewPager() {
        introductionFragment = IntroductionFragment.newInstance(id);
        fragmentList.add(introductionFragment);
        fragmentList.add(CourseListFragment.newInstance(id));
        adapter = new LandCoursePagerAdapter(this, fragmentList);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
            }
        });
        binding.viewPager.setCurrentItem(0);
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(CoursePackageViewModel.class);
        viewModel.getCover().observe(this, cover -> GlideManager.showCourseCover(getContext(), cover, binding.ivCover));
        // Receives true after a successful purchase result, and only a true value refetches the
        // bottom bar.
        viewModel.getNeedReload().observe(this, needReload -> {
            if (needReload != null && needReload) {
                loadData();
            }
        });
        viewModel.getBottomBarData().observe(this, data -> {
            if (data == null) return;
            useType = data.getUseType();
            binding.tvCollect.setSelected(data.hasCollected());
            // Once the package is purchased the button is disabled and relabelled, so it cannot
            // start another settlement.
            binding.tvPurchase.setEnabled(!data.hasPurchased());
            binding.tvPurchase.setText(data.hasPurchased() ? "已购买" : "立即购买");
            // Both branches land on the course list: in landscape it is the only page (index 0),
            // and in portrait it follows the introduction (index 1).
            if (data.hasPurchased()) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    binding.viewPager.setCurrentItem(0);
                } else {
                    binding.viewPager.setCurrentItem(1);
                }
                EventUtils.postEvent("event_post_course_pack_purchased");
            }
        });
        viewModel.getUnlockType().observe(this, type -> unlockType = type);
        viewModel.getCollectedState().observe(this, collected -> {
            // The value arrives only after a successful collect request, so the toast reports a
            // confirmed change.
            ToastUtils.showShort(collected ? "收藏成功" : "已取消收藏");
            binding.tvCollect.setSelected(collected);
        });
        viewModel.getGoodsInfo().observe(this, data -> {
            goodsId = data.first;
            goodsType = data.second;
        });
        viewModel.getMessage().observe(this, ToastUtil::showShort);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        throttleFirstClick(binding.tvConsult, view -> ARouter.getInstance().build("/chat/customService").navigation());
        throttleFirstClick(binding.tvCollect, view -> viewModel.collect(id));
        throttleFirstClick(binding.tvShoppingCart, view -> ShoppingCartActivity.start(getContext()));
        throttleFirstClick(binding.tvAddToCart, view -> addToCart());
        throttleFirstClick(binding.tvPurchase, view -> {
            if (unlockType == 3) {
                ToastUtil.showShort("不支持单独购买");
                return;
            }
            ActivityJumpUtil.jumpToSettlement(getActivity(), id, 1, useType, REQUEST_CODE_PURCHASE);
        });
        // Same unlock check and settlement call as tvPurchase, so the two buttons behave the same.
        throttleFirstClick(binding.purchaseNow, view -> {
            if (unlockType == 3) {
                ToastUtil.showShort("不支持单独购买");
                return;
            }
            ActivityJumpUtil.jumpToSettlement(getActivity(), id, 1, useType, REQUEST_CODE_PURCHASE);
        });
        throttleFirstClick(binding.initiateGroupBuy, view -> EventUtils.postEvent(useType, "event_initiate_group_buy"));
    }

    private void addToCart() {
        // Goods type is fixed at 1 and the package id is sent as the goods id.
        viewModel.addToCart(1, id);
    }

    @Override
    protected void loadData() {
        // Only bottom bar state is requested; the observer in bindViewModel applies the result.
        viewModel.loadBottomBarData(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled settlements and other request codes leave the screen unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PURCHASE) {
            viewModel.reloadData();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the orientation layout when the activity handles the configuration change
        // itself instead of being recreated.
        setLayoutParams(newConfig);
    }

    /**
     * Rebuilds the cover and tab constraints for the orientation and switches the pager between
     * one page and two. In landscape the cover takes 60% of the width, the tabs sit to its right
     * under the title bar, and the introduction shows in its side container. In portrait the cover
     * spans the full width at 16:9 with the tabs below it. The size checks turn repeated calls for
     * the same orientation into no-ops for the page list.
     */
    private void setLayoutParams(Configuration configuration) {
        ConstraintLayout.LayoutParams coverParams = (ConstraintLayout.LayoutParams) binding.ivCover.getLayoutParams();
        ConstraintLayout.LayoutParams tabLayoutParams = (ConstraintLayout.LayoutParams) binding.tabLayout.getLayoutParams();
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            coverParams.matchConstraintPercentWidth = 0.6f;
            tabLayoutParams.topToBottom = binding.titleBar.getId();
            tabLayoutParams.startToEnd = binding.ivCover.getId();
            tabLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            binding.introductionLayout.setVisibility(View.VISIBLE);
            // isPort must change before notifyDataSetChanged so that getItemId and containsItem
            // answer from the new id list.
            adapter.isPort = false;
            if (fragmentList.size() == 2) {
                binding.tabLayout.removeTabAt(0);
                fragmentList.remove(introductionFragment);
                adapter.notifyDataSetChanged();
                binding.viewPager.setCurrentItem(0, false);
            }
        } else {
            coverParams.height = 0;
            coverParams.dimensionRatio = "16:9";
            coverParams.matchConstraintPercentWidth = 1f;
            tabLayoutParams.topToBottom = binding.ivCover.getId();
            tabLayoutParams.startToEnd = ConstraintLayout.LayoutParams.UNSET;
            tabLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            binding.introductionLayout.setVisibility(View.INVISIBLE);
            adapter.isPort = true;
            if (fragmentList.size() == 1) {
                // Reinserted at index 0 and selected, so the tab order matches the restored list
                // order.
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText("简介"), 0, true);
                fragmentList.add(0, introductionFragment);
                adapter.notifyDataSetChanged();
                binding.viewPager.setCurrentItem(0, false);
            }
        }
        // Setting the params back makes the edited constraints take effect.
        binding.tabLayout.setLayoutParams(tabLayoutParams);
        binding.ivCover.setLayoutParams(coverParams);
    }

    // Stable item ids: portrait shows introduction and course list, landscape only the course list.
    private static class LandCoursePagerAdapter extends FragmentStateAdapter {
        /**
         * Position-to-id tables: in portrait, positions 0 and 1 map to ids 0 and 1; in landscape,
         * position 0 maps to id 1. Ids also serve as indexes into originList.
         */
        private final List<Long> portIds = new ArrayList<>();
        private final List<Long> landIds = new ArrayList<>();
        private final List<Fragment> fragmentList;
        /**
         * Snapshot of the two fragments in constructor order (introduction, then course list),
         * unaffected by later edits to fragmentList.
         */
        private final List<Fragment> originList = new ArrayList<>();
        public boolean isPort = true;

        public LandCoursePagerAdapter(FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
            super(fragmentActivity);
            portIds.add(0L);
            portIds.add(1L);
            landIds.add(1L);
            originList.addAll(fragmentList);
            this.fragmentList = fragmentList;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            long itemPosition;
            if (isPort) {
                itemPosition = portIds.get(position);

            } else {
                itemPosition = landIds.get(position);
            }
            return originList.get((int) itemPosition);
        }

        @Override
        public long getItemId(int position) {
            if (isPort)
                return portIds.get(position);
            return landIds.get(position);
        }

        @Override
        public boolean containsItem(long itemId) {
            if (isPort)
                return portIds.contains(itemId);
            return landIds.contains(itemId);
        }

        @Override
        public int getItemCount() {
            // The size comes from the activity's list and must match isPort (2 in portrait, 1 in
            // landscape), or the id lookups index past the end of their tables.
            return fragmentList.size();
        }
    }
}
