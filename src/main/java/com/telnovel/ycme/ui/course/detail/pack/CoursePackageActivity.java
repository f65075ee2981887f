/*
 * Shows a course package with two pages, introduction and course list, built from the package id
 * in the launching intent, plus a bottom bar for collecting, cart, consulting, purchase and group
 * buy. CoursePackageViewModel's LiveData drives the bar and caches useType and unlockType in
 * fields that the click handlers read. Purchases open settlement with REQUEST_CODE_PURCHASE. A
 * successful result calls reloadData, and needReload then triggers loadData again. In onCreate,
 * tabs and pager are set up before the view model is bound, because the bottom-bar observer can
 * switch pages.
 */
package com.telnovel.ycme.ui.course.detail.pack;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnovel.ycme.databinding.ActivityCoursePackageBinding;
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

public class CoursePackageActivity extends BaseActivity {
    private ActivityCoursePackageBinding binding;
    private int id;
    /**
     * onActivityResult matches on this request code, so only results from the settlement screen
     * trigger a reload.
     */
    private final int REQUEST_CODE_PURCHASE = 123;
    private final List<Fragment> fragmentList = new ArrayList<>();

    private CoursePackageViewModel viewModel;

    private int useType;
    private int goodsId;
    private int goodsType;
    /**
     * The default of 0 allows purchasing until the view model reports an unlock type. A value of 3
     * blocks both purchase buttons.
     */
    private int unlockType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCoursePackageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing "id" extra gives 0, and both pages and every request then use 0.
        id = getIntent().getIntExtra("id", 0);
        String title = getIntent().getStringExtra("title");

        initTabLayout();
        initViewPager();
        bindViewModel();

        binding.tvTitle.setText(title);

        setListener();
        loadData();
    }

    private void initTabLayout() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("简介"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("课程"));
        // Tab selection drives the pager here, and the page-change listener added in initViewPager
        // drives the tabs back, keeping the two in sync.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
    }

    private void initViewPager() {
        fragmentList.add(IntroductionFragment.newInstance(id));
        fragmentList.add(CourseListFragment.newInstance(id));

        Adapter adapter = new Adapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // A limit of 3 exceeds the two pages, so both page fragments stay attached while the user
        // switches between them.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.viewPager.setCurrentItem(0);
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(CoursePackageViewModel.class);
        viewModel.getCover().observe(this, s -> GlideManager.showCourseCover(getContext(), s, binding.ivCover));

        viewModel.getNeedReload().observe(this, b -> {
            if (b != null && b) {
                loadData();
            }
        });

        // This observer runs again after every reload, so the bottom bar is rebuilt each time.
        viewModel.getBottomBarData().observe(this, data -> {
            if (data == null) return;

            useType = data.getUseType();

            binding.tvCollect.setSelected(data.hasCollected());
            binding.tvPurchase.setEnabled(!data.hasPurchased());
            binding.tvPurchase.setText(data.hasPurchased() ? "已购买" : "立即购买");

            // Once the package is purchased, the pager jumps to the course list (index 1) and
            // broadcasts the purchase. This repeats on each reload that reports a purchase.
            if (data.hasPurchased()) {
                binding.viewPager.setCurrentItem(1);
                EventUtils.postEvent("event_post_course_pack_purchased");
            }
        });

        viewModel.getUnlockType().observe(this, integer -> unlockType = integer);

        viewModel.getCollectedState().observe(this, b -> {
            ToastUtils.showShort(b ? "收藏成功" : "已取消收藏");
            binding.tvCollect.setSelected(b);
        });

        viewModel.getGoodsInfo().observe(this, pair -> {
            goodsId = pair.first;
            goodsType = pair.second;
        });

        viewModel.getMessage().observe(this, ToastUtil::showShort);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(view -> finish());

        throttleFirstClick(binding.tvConsult, o -> {
            ARouter.getInstance().build("/chat/customService")
                    .navigation();
        });

        throttleFirstClick(binding.tvCollect, o -> viewModel.collect(id));

        throttleFirstClick(binding.tvShoppingCart, o -> ShoppingCartActivity.start(getContext()));

        throttleFirstClick(binding.tvAddToCart, o -> addToCart());

        throttleFirstClick(binding.tvPurchase, o -> {
            // Unlock type 3 shows "不支持单独购买" (cannot be bought separately) and stops before
            // settlement. purchaseNow repeats the same check.
            if (unlockType == 3) {
                ToastUtil.showShort("不支持单独购买");
                return;
            }
            ActivityJumpUtil.jumpToSettlement(getActivity(), id, 1, useType, REQUEST_CODE_PURCHASE);
        });

        throttleFirstClick(binding.purchaseNow, o -> {
            if (unlockType == 3) {
                ToastUtil.showShort("不支持单独购买");
                return;
            }
            ActivityJumpUtil.jumpToSettlement(getActivity(), id, 1, useType, REQUEST_CODE_PURCHASE);
        });
        throttleFirstClick(binding.initiateGroupBuy, o -> {
            // Group buy opens nothing here. It only posts useType on the event bus, and whatever
            // subscribes to that event handles it.
            EventUtils.postEvent(useType, "event_initiate_group_buy");
        });
    }

    private void addToCart() {
        viewModel.addToCart(1, id);
    }

    @Override
    protected void loadData() {
        viewModel.loadBottomBarData(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold, so a cancelled settlement or another request code leaves the
        // data as it is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PURCHASE) {
            viewModel.reloadData();
        }
    }

    /**
     * Serves the prebuilt fragmentList. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the
     * visible page reach the resumed state.
     */
    class Adapter extends FragmentPagerAdapter {
        Adapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
