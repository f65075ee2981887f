/*
 * Runs a landscape-capable course detail screen with a video player, a tab strip over a ViewPager2
 * of introduction, catalog and comment pages, and a bottom bar of collect, cart, purchase,
 * reservation and group-buy actions. The bottom bar draws on two inputs that can arrive in either
 * order: bottom-bar data from CourseDetailViewModel and the first introduction posted on an event
 * bus. showBottomBarData fully renders only once both are present. On every orientation change
 * setLayoutParams resizes the player and tabs and adds or removes the introduction page in the
 * pager. Fullscreen requests come from PlayerActivityViewModel.
 */
package com.telnovel.ycme.ui.course.detail.live;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnovel.ycme.R;
import com.telnovel.ycme.databinding.ActivityLiveCourseLandBinding;
import com.telnovel.ycme.network.model.BottomBarData;
import com.telnovel.ycme.ui.ActivityJumpUtil;
import com.telnovel.ycme.ui.course.CourseDetailViewModel;
import com.telnovel.ycme.ui.course.detail.LandCoursePagerAdapter;
import com.telnovel.ycme.ui.course.detail.comment.VodCommentFragment;
import com.telnovel.ycme.ui.course.detail.live.catalog.LiveCatalogFragment;
import com.telnovel.ycme.ui.course.detail.live.introduction.LiveCourseIntroduction;
import com.telnovel.ycme.ui.course.detail.live.introduction.LiveCourseIntroductionFragment;
import com.telnovel.ycme.ui.course.detail.live.player.RecordedPlayerFragment;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.quavonex.common.bean.MarketingCampaign;
import com.quavonex.common.ui.player.PlayerActivityViewModel;
import com.quavonex.common.ui.player.activity.BaseVideoPlayerActivity;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.purchase.ui.cart.ShoppingCartActivity;

import java.util.ArrayList;
import java.util.List;

public class LiveCourseLandActivity extends BaseVideoPlayerActivity {
    /**
     * Passed to the settlement screen; onActivityResult matches it to refresh purchase state after
     * a successful purchase.
     */
    private final int REQUEST_CODE_PURCHASE = 123;

    private CourseDetailViewModel viewModel;

    private int courseId;
    private BottomBarData bottomBarData;
    private LiveCourseViewModel activityViewModel;
    private PlayerActivityViewModel playerActivityViewModel;

    private ActivityLiveCourseLandBinding binding;
    private LiveCourseIntroduction introduction;
    private int useType;
    /**
     * Boxed flag set from the introduction event or from a successful reservation;
     * showBottomBarData reads it only after introduction is non-null, and the event sets both
     * together.
     */
    private Boolean isApplied;


    /**
     * Remembered pager position so setLayoutParams can keep showing the same page when the
     * introduction page is removed or reinserted and indices shift by one.
     */
    private int currentPagerIndex = 0;
    List<Fragment> fragmentList = new ArrayList<>();
    LandCoursePagerAdapter adapter;
    LiveCourseIntroductionFragment introductionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields course id 0, which is passed unchanged to every fragment and
        // request.
        courseId = getIntent().getIntExtra("course_id", 0);

        binding = ActivityLiveCourseLandBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        RecordedPlayerFragment playerFragment = RecordedPlayerFragment.newInstance(courseId);
        // The player fragment is switched to pad mode before being attached, so it is configured
        // before initPlayerFragment places it in playerLayout.
        playerFragment.setPadMode();
        initPlayerFragment(playerFragment, R.id.playerLayout);

        // This is a separate introduction instance for the side pane that is visible only in
        // landscape; the pager's introductionFragment is another instance created in
        // initViewPager.
        getSupportFragmentManager().beginTransaction().replace(R.id.introductionLayout, LiveCourseIntroductionFragment.newInstance(courseId)).commit();
        bindViewModel();
        initTabLayout();
        initViewPager();
        // Must run after initViewPager because it touches adapter and fragmentList; starting in
        // landscape removes the introduction page at once.
        setLayoutParams(getResources().getConfiguration());
        setListener();
        loadData();

        // Only the first introduction is kept and later events are ignored; it also seeds
        // isApplied before the bottom bar is redrawn.
        EventUtils.subscribe(this, "event_post_live_introduction", new EventUtils.Callback<LiveCourseIntroduction>() {
            @Override
            public void onEvent(LiveCourseIntroduction introduction) {
                if (LiveCourseLandActivity.this.introduction == null) {
                    LiveCourseLandActivity.this.introduction = introduction;
                    isApplied = introduction.hasApplied();
                    showBottomBarData();
                }
            }
        });
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(CourseDetailViewModel.class);
        // Each emission replaces the stored data and re-renders, so a reload after purchase
        // refreshes the buttons.
        viewModel.getBottomBarData().observe(this, bottomBarData -> {
            this.bottomBarData = bottomBarData;
            showBottomBarData();
        });
        // Updates the collect button selection directly and shows a toast whose text depends on
        // the new state.
        viewModel.getCollectedState().observe(this, aBoolean -> {
            ToastUtils.showShort(aBoolean ? "收藏成功" : "已取消收藏");
            binding.tvCollect.setSelected(aBoolean);
        });
        viewModel.getMessage().observe(this, message -> {
            ToastUtil.showShort(message);
        });

        activityViewModel = new ViewModelProvider(this).get(LiveCourseViewModel.class);
        // applyState is only ever posted true, so this marks the course as reserved and redraws
        // the buttons.
        activityViewModel.getApplyState().observe(this, aBoolean -> {
            isApplied = aBoolean;
            showBottomBarData();
            ToastUtil.showShort("预约成功");
        });
        playerActivityViewModel = new ViewModelProvider(this).get(PlayerActivityViewModel.class);
        // True means enter fullscreen and false means leave it. If the device is not in landscape,
        // the orientation is requested first and the resize is posted to playerLayout 50 ms later
        // instead of running immediately.
        playerActivityViewModel.getChangeScreenAction().observe(this, aBoolean -> {
            if (aBoolean) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    changeToFull(binding.playerLayout, binding.bottomLayout);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    binding.playerLayout.postDelayed(() -> changeToFull(binding.playerLayout, binding.bottomLayout), 50);
                }
            } else {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    changeToSmall(binding.playerLayout, binding.bottomLayout);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    binding.playerLayout.postDelayed(() -> changeToSmall(binding.playerLayout, binding.bottomLayout), 50);
                }
            }
        });
    }

    private void initTabLayout() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("简介"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("目录"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("评论"));
        // Tab selection moves the pager, and the pager callback selects the matching tab, so
        // either control keeps the other in sync.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initViewPager() {
        introductionFragment = LiveCourseIntroductionFragment.newInstance(courseId);
        fragmentList.add(introductionFragment);
        fragmentList.add(LiveCatalogFragment.newInstance(courseId));
        fragmentList.add(VodCommentFragment.newInstance(courseId));
        adapter = new LandCoursePagerAdapter(this, fragmentList);
        binding.viewPager.setAdapter(adapter);
        // A limit of 3 covers every page, so the pages stay alive while swiping and across the
        // page list changes.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPagerIndex = position;
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
                // The bottom bar is hidden on the last page, which is comments in both layouts:
                // index 2 of three pages in portrait, or index 1 of two pages in landscape.
                binding.bottomLayout.setVisibility(position == fragmentList.size() - 1 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void setListener() {
        throttleFirstClick(binding.tvConsult, () -> ARouter.getInstance().build("/chat/customService").navigation());
        throttleFirstClick(binding.tvCollect, () -> viewModel.collect(courseId));
        throttleFirstClick(binding.tvShoppingCart, () -> ShoppingCartActivity.start(getContext()));
        throttleFirstClick(binding.tvAddToCart, this::addToCart);
        throttleFirstClick(binding.tvPurchase, () -> {
            // When useType is 3, a toast is shown and the settlement screen is not opened;
            // purchaseNow below applies the same check.
            if (useType == 3) {
                ToastUtil.showShort("当前课程不能单独购买");
                return;
            }
            ActivityJumpUtil.jumpToSettlement(getActivity(), courseId, 1, useType, REQUEST_CODE_PURCHASE);
        });
        throttleFirstClick(binding.purchaseNow, () -> {
            if (useType == 3) {
                ToastUtil.showShort("当前课程不能单独购买");
                return;
            }
            ActivityJumpUtil.jumpToSettlement(getActivity(), courseId, 1, useType, REQUEST_CODE_PURCHASE);
        });
        throttleFirstClick(binding.tvApplyLive, this::applyLiveCourse);
        throttleFirstClick(binding.initiateGroupBuy, ()->{
            // The current useType is sent as the event payload, so it reflects the latest
            // bottom-bar data.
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
        if (bottomBarData == null) {
            return;
        }
        // useType and the collect state are applied as soon as bottom-bar data exists, even if the
        // introduction has not arrived yet.
        useType = bottomBarData.getUseType();
        binding.tvCollect.setSelected(bottomBarData.hasCollected());
        if (introduction == null) {
            return;
        }
        // A purchased course jumps to the catalog page, which is index 0 in landscape after the
        // introduction page is removed and index 1 in portrait.
        if (bottomBarData.hasPurchased()) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                currentPagerIndex = 0;
            } else {
                currentPagerIndex = 1;
            }
            binding.viewPager.setCurrentItem(currentPagerIndex);
        }
        binding.tvApplyLive.setVisibility(introduction.isFree() ? View.VISIBLE : View.GONE);
        binding.tvPurchase.setVisibility(introduction.isFree() ? View.GONE : View.VISIBLE);

        binding.tvApplyLive.setEnabled(!isApplied);
        binding.tvApplyLive.setText(isApplied ? "已获得" : "立即预约");
        binding.tvPurchase.setEnabled(!bottomBarData.hasPurchased());
        binding.tvPurchase.setText(bottomBarData.hasPurchased() ? "已购买" : "立即购买");

        // Resets the default button set before the group-buy check, so a re-render clears any
        // earlier group-buy state.
        binding.tvAddToCart.setVisibility(View.VISIBLE);
        binding.applyLayout.setVisibility(View.VISIBLE);
        binding.purchaseNow.setVisibility(View.GONE);
        binding.initiateGroupBuy.setVisibility(View.GONE);

        // The group-buy variant applies only to a paid, unpurchased course that has group buy.
        if (introduction.isFree() || bottomBarData.hasPurchased() || !introduction.hasGroupBuy()) {
            return;
        }
        for (MarketingCampaign marketingCampaign : introduction.getMarketingCampaign()) {
            if (marketingCampaign.isGroupBuy()) {
                if (!marketingCampaign.getGroupBuy().getDiscountPrice().isEmpty()) {
                    // Takes the minimum of the discount prices and skips any string that fails to
                    // parse; for example, "59.9", "x" and "49" give 49.
                    double price = Double.MAX_VALUE;
                    for (String s : marketingCampaign.getGroupBuy().getDiscountPrice()) {
                        try {
                            price = Math.min(price, Double.parseDouble(s));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    binding.tvPrice.setText(StringUtil.formatPrice(Double.valueOf(introduction.getCurrentPrice())));
                    binding.tvGroupBuyPrice.setText(StringUtil.formatPrice("%s起", Double.valueOf(price)));
                }

                // The first group-buy campaign swaps the add-to-cart and apply controls for the
                // group-buy buttons, then the loop stops.
                binding.purchaseNow.setVisibility(View.VISIBLE);
                binding.initiateGroupBuy.setVisibility(View.VISIBLE);

                binding.tvAddToCart.setVisibility(View.GONE);
                binding.applyLayout.setVisibility(View.GONE);
                break;
            }
        }
    }

    private void addToCart() {
        viewModel.addToCart(1, courseId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The purchase path runs only for result code 1400 together with request code 1.
        if (resultCode == 1400 && requestCode == 1) {
            buyCourse();
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PURCHASE) {
            // After a successful settlement, reloads the bottom-bar data and the view model, then
            // posts an event so other screens can update.
            viewModel.loadBottomBarData(courseId);
            viewModel.reloadData();
            EventUtils.postEvent("event_update_my_vod_course");
        }
    }

    private void buyCourse() {
        viewModel.buy(1, courseId);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Relies on this activity handling configuration changes itself; otherwise the layout is
        // applied again through onCreate.
        setLayoutParams(newConfig);
    }

    private void setLayoutParams(Configuration config) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.playerLayout.getLayoutParams();
        ConstraintLayout.LayoutParams tabLayoutParams = (ConstraintLayout.LayoutParams) binding.tabLayout.getLayoutParams();
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the player takes 60% of the width and the tabs take the remaining 40%,
            // anchored to the parent top.
            params.matchConstraintPercentWidth = 0.6f;

            tabLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            tabLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            tabLayoutParams.matchConstraintPercentWidth = 0.4f;

            binding.introductionLayout.setVisibility(View.VISIBLE);

            adapter.isPort = false;
            // The size check makes the removal happen once. The index is shifted down by one:
            // portrait index 2 (comments) becomes 1, and index 0 (introduction) stays 0, which now
            // shows the catalog.
            if (fragmentList.size() == 3) {
                binding.tabLayout.removeTabAt(0);
                fragmentList.remove(introductionFragment);
                adapter.notifyDataSetChanged();
                if (currentPagerIndex > 0) {
                    currentPagerIndex--;
                }
                binding.viewPager.setCurrentItem(currentPagerIndex, false);
            }
        } else {
            // A zero height with a 16:9 ratio makes the player's height follow its full width.
            params.height = 0;
            params.dimensionRatio = "16:9";
            params.matchConstraintPercentWidth = 1;

            tabLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            tabLayoutParams.topToBottom = binding.playerLayout.getId();
            tabLayoutParams.matchConstraintPercentWidth = 1;

            binding.introductionLayout.setVisibility(View.INVISIBLE);

            adapter.isPort = true;
            // Reinserts the introduction page at the front only when it is missing. Indices 0 and
            // 1 shift up by one, so catalog goes from 0 to 1 and comments from 1 to 2.
            if (fragmentList.size() == 2) {
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText("简介"), 0);
                fragmentList.add(0, introductionFragment);
                adapter.notifyDataSetChanged();
                if (currentPagerIndex < 2) {
                    currentPagerIndex++;
                }
                binding.viewPager.setCurrentItem(currentPagerIndex, false);
            }
        }
        // The modified params are set back on the views so the new constraints take effect.
        binding.tabLayout.setLayoutParams(tabLayoutParams);
        binding.playerLayout.setLayoutParams(params);
    }
}
