/*
 * Hosts a live course page: a recorded-player fragment on top, a pager with introduction, catalog
 * and comment tabs, and a bottom bar with collect, cart, purchase, reservation and group-buy
 * buttons. showBottomBarData draws the bar from two sources that can arrive in either order:
 * bottom-bar data from CourseDetailViewModel and the introduction delivered as an event. It
 * finishes the bar only once both are present. Reservation goes through LiveCourseViewModel. A
 * finished purchase comes back through onActivityResult, which reloads the bar and posts an update
 * event.
 */
package com.telnovel.ycme.ui.course.detail.live;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnovel.ycme.R;
import com.telnovel.ycme.databinding.ActivityLiveCourseBinding;
import com.telnovel.ycme.network.model.BottomBarData;
import com.telnovel.ycme.ui.ActivityJumpUtil;
import com.telnovel.ycme.ui.course.CourseDetailViewModel;
import com.telnovel.ycme.ui.course.detail.comment.VodCommentFragment;
import com.telnovel.ycme.ui.course.detail.live.catalog.LiveCatalogFragment;
import com.telnovel.ycme.ui.course.detail.live.introduction.LiveCourseIntroduction;
import com.telnovel.ycme.ui.course.detail.live.introduction.LiveCourseIntroductionFragment;
import com.telnovel.ycme.ui.course.detail.live.player.RecordedPlayerFragment;
import com.telnovel.ycme.ui.course.detail.vod.CourseDetailPagerAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.quavonex.common.bean.MarketingCampaign;
import com.quavonex.common.ui.player.activity.BaseVideoPlayerActivity;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.purchase.ui.cart.ShoppingCartActivity;

import java.util.ArrayList;
import java.util.List;

public class LiveCourseActivity extends BaseVideoPlayerActivity {

    private CourseDetailViewModel viewModel;
    private LiveCourseViewModel activityViewModel;

    private int courseId;
    /**
     * Copied from bottom-bar data on each redraw; the value 3 blocks buying the course on its own.
     */
    private int useType;
    private LiveCourseIntroduction introduction;
    /**
     * Boxed, and null until the introduction event or an apply result sets it; showBottomBarData
     * reads it only after introduction has been set.
     */
    private Boolean isApplied;
    private BottomBarData bottomBarData;
    /**
     * Request code for the settlement screen; a RESULT_OK reply with it reloads the bar in
     * onActivityResult.
     */
    private final int REQUEST_CODE_PURCHASE = 123;

    private ActivityLiveCourseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = getIntent().getIntExtra("course_id", 0);
        binding = ActivityLiveCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initPlayerFragment(RecordedPlayerFragment.newInstance(courseId), R.id.playerLayout);
        // View models are bound before the pager and listeners that call into them, and before
        // loadData starts the first request.
        bindViewModel();
        initTabLayout();
        initViewPager();
        setListener();
        loadData();
        // Each introduction event stores the introduction with its applied flag and redraws the
        // bar, so a late introduction still completes it.
        EventUtils.subscribe(this, "event_post_live_introduction", new EventUtils.Callback<LiveCourseIntroduction>() {
            @Override
            public void onEvent(LiveCourseIntroduction bean) {
                LiveCourseActivity.this.introduction = bean;
                isApplied = bean.hasApplied();
                showBottomBarData();
            }
        });
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(CourseDetailViewModel.class);
        viewModel.getBottomBarData().observe(this, bottomBarData -> {
            this.bottomBarData = bottomBarData;
            showBottomBarData();
        });
        viewModel.getCollectedState().observe(this, b -> {
            ToastUtils.showShort(b ? "收藏成功" : "已取消收藏");
            binding.tvCollect.setSelected(b);
        });
        viewModel.getMessage().observe(this, ToastUtil::showShort);

        activityViewModel = new ViewModelProvider(this).get(LiveCourseViewModel.class);
        // Any apply result is stored and shown with the same confirmation toast.
        activityViewModel.getApplyState().observe(this, isApplied -> {
            this.isApplied = isApplied;
            showBottomBarData();
            ToastUtil.showShort("预约成功");
        });
    }

    private void initTabLayout() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("简介"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("目录"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("评论"));
        // Tab selection drives the pager, and the page listener added below keeps the tabs in
        // step.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
    }

    private void initViewPager() {
        List<Fragment> list = new ArrayList<>();
        list.add(LiveCourseIntroductionFragment.newInstance(courseId));
        list.add(LiveCatalogFragment.newInstance(courseId));
        list.add(VodCommentFragment.newInstance(courseId));

        CourseDetailPagerAdapter adapter = new CourseDetailPagerAdapter(getSupportFragmentManager(), list);
        binding.viewPager.setAdapter(adapter);
        // A limit of 2 for 3 pages keeps every page alive, so switching tabs does not rebuild
        // them.
        binding.viewPager.setOffscreenPageLimit(list.size() - 1);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The comment page at position 2 has its own input row, so the bottom bar hides
                // there.
                binding.bottomLayout.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
            }
        });
        // Opens on the catalog tab; showBottomBarData moves to the introduction when the course is
        // not purchased.
        binding.viewPager.setCurrentItem(1);
    }

    private void setListener() {
        throttleFirstClick(binding.tvConsult, () ->
                ARouter.getInstance().build("/chat/customService").navigation());
        throttleFirstClick(binding.tvCollect, () -> viewModel.collect(courseId));
        throttleFirstClick(binding.tvShoppingCart, () -> ShoppingCartActivity.start(getContext()));
        throttleFirstClick(binding.tvAddToCart, this::addToCart);
        throttleFirstClick(binding.tvPurchase, () -> {
            // useType 3 cannot be bought alone; the purchaseNow button repeats the same check.
            if (useType == 3) {
                ToastUtil.showShort("当前课程不能单独购买");
                return;
            }
            // Started with REQUEST_CODE_PURCHASE so the result returns to onActivityResult.
            ActivityJumpUtil.jumpToSettlement(getActivity(),courseId,1,useType,REQUEST_CODE_PURCHASE);
        });
        throttleFirstClick(binding.purchaseNow, () -> {
            if (useType == 3) {
                ToastUtil.showShort("当前课程不能单独购买");
                return;
            }
            ActivityJumpUtil.jumpToSettlement(getActivity(),courseId,1,useType,REQUEST_CODE_PURCHASE);
        });
        throttleFirstClick(binding.tvApplyLive, this::applyLiveCourse);
        throttleFirstClick(binding.initiateGroupBuy, () -> {
            // Group buy is passed to other subscribers through an event carrying useType.
            EventUtils.postEvent(useType,"event_initiate_group_buy");
        });
    }

    @Override
    protected void loadData() {
        viewModel.loadBottomBarData(courseId);
    }

    private void applyLiveCourse() {
        activityViewModel.applyLiveCourse(courseId);
    }

    private void showBottomBarData() {
        // Collect state and useType need only bottom-bar data; the remaining buttons also need the
        // introduction, so each step returns early until its data has arrived.
        if (bottomBarData == null) return;
        useType = bottomBarData.getUseType();
        binding.tvCollect.setSelected(bottomBarData.hasCollected());
        if (introduction == null) return;
        if (!bottomBarData.hasPurchased()) {
            binding.viewPager.setCurrentItem(0);
        }
        binding.tvApplyLive.setVisibility(introduction.isFree() ? View.VISIBLE : View.GONE);
        binding.tvPurchase.setVisibility(introduction.isFree() ? View.GONE : View.VISIBLE);
        // A reserved course disables the reservation button and changes its label.
        binding.tvApplyLive.setEnabled(!isApplied);
        binding.tvApplyLive.setText(isApplied ? "已获得" : "立即预约");
        binding.tvPurchase.setEnabled(!bottomBarData.hasPurchased());
        binding.tvPurchase.setText(bottomBarData.hasPurchased() ? "已购买" : "立即购买");
        // Defaults come first: cart and apply row shown, group-buy buttons hidden. The loop below
        // swaps them only for a paid, unpurchased course with a group-buy campaign.
        binding.tvAddToCart.setVisibility(View.VISIBLE);
        binding.applyLayout.setVisibility(View.VISIBLE);
        binding.purchaseNow.setVisibility(View.GONE);
        binding.initiateGroupBuy.setVisibility(View.GONE);
        if (!introduction.isFree() && !bottomBarData.hasPurchased() && introduction.hasGroupBuy()) {
            // Only the first group-buy campaign is used; break stops the loop after it.
            for (MarketingCampaign campaign : introduction.getMarketingCampaign()) {
                if (campaign.isGroupBuy()) {
                    if (!campaign.getGroupBuy().getDiscountPrice().isEmpty()) {
                        // Lowest group-buy price among the offered tiers
                        double price = Double.MAX_VALUE;
                        for (String s : campaign.getGroupBuy().getDiscountPrice()) {
                            try {
                                // Tiers that fail to parse are skipped; for example, tiers 99,
                                // 79.5 and x give 79.5.
                                price = Math.min(price, Double.parseDouble(s));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        binding.tvPrice.setText(StringUtil.formatPrice(introduction.getCurrentPrice()));
                        binding.tvGroupBuyPrice.setText(StringUtil.formatPrice("%s起", price));
                    }
                    // The group-buy buttons show even when no tier prices are listed; only the two
                    // price texts depend on them.
                    binding.purchaseNow.setVisibility(View.VISIBLE);
                    binding.initiateGroupBuy.setVisibility(View.VISIBLE);
                    binding.tvAddToCart.setVisibility(View.GONE);
                    binding.applyLayout.setVisibility(View.GONE);
                    break;
                }
            }
        }
    }

    private void addToCart() {
        viewModel.addToCart(1, courseId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1400 && requestCode == 1) {
            buyCourse();
        }
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PURCHASE) {
            // A successful settlement reloads the bar so the purchased state updates, reloads the
            // rest of the shared view model and posts an update event for other subscribers.
            viewModel.loadBottomBarData(courseId);
            viewModel.reloadData();
            EventUtils.postEvent("event_update_my_vod_course");
        }
    }

    private void buyCourse() {
        viewModel.buy(1, courseId);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Player and bottom layouts are resized once the window has focus, and again on each
            // configuration change below, such as rotation.
            updatePlayerViewMode(binding.playerLayout,binding.bottomLayout);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode(binding.playerLayout,binding.bottomLayout);
    }
}
