/*
 * Shows a video course on a layout that rearranges with orientation. In landscape, the player
 * takes 60% of the width, the introduction sits in a side container, and a two-page pager
 * (catalog, comments) sits beside them. In portrait, the player sits above a three-page pager that
 * includes the introduction. setLayoutParams performs the switch in onCreate and on each
 * configuration change. It adds or removes the introduction tab and page together and shifts
 * currentPagerIndex so the same page stays selected. Full- and small-screen requests from the
 * player arrive through PlayerActivityViewModel and may force an orientation first. The purchase
 * buttons combine view model data with the first introduction event received.
 */
package com.telnovel.ycme.ui.course.detail.vod;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnovel.ycme.R;
import com.telnovel.ycme.databinding.ActivityCourseDetailLandBinding;
import com.telnovel.ycme.ui.ActivityJumpUtil;
import com.telnovel.ycme.ui.course.CourseDetailViewModel;
import com.telnovel.ycme.ui.course.detail.LandCoursePagerAdapter;
import com.telnovel.ycme.ui.course.detail.comment.VodCommentFragment;
import com.telnovel.ycme.ui.course.detail.vod.catalog.CatalogFragment;
import com.telnovel.ycme.ui.course.detail.vod.introduction.VodIntroductionBean;
import com.telnovel.ycme.ui.course.detail.vod.introduction.VodIntroductionFragment;
import com.telnovel.ycme.ui.course.detail.vod.player.VodPlayerFragment;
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

public class CourseDetailLandActivity extends BaseVideoPlayerActivity {
    private final int REQUEST_CODE_PURCHASE = 123;
    private ActivityCourseDetailLandBinding binding;
    private CourseDetailViewModel viewModel;
    private int useType;
    private Boolean hasPurchased = null;
    private int courseId;
    private int nodeId;
    private VodIntroductionBean introduction;
    /**
     * The pager's introduction page, held so that setLayoutParams can remove and re-insert this
     * exact instance.
     */
    VodIntroductionFragment introductionFragment;
    LandCoursePagerAdapter adapter;
    /**
     * Carries the player's requests to enter or leave full screen.
     */
    private PlayerActivityViewModel playerActivityViewModel;
    /**
     * Index of the page being shown. The page callback updates it, and setLayoutParams and
     * displayButton adjust it when page positions shift.
     */
    private int currentPagerIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = getIntent().getIntExtra("course_id", 0);
        nodeId = getIntent().getIntExtra("node_id", 0);
        binding = ActivityCourseDetailLandBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        VodPlayerFragment fragment = VodPlayerFragment.newInstance(courseId);
        fragment.setPadMode();
        initPlayerFragment(fragment, R.id.playerLayout);
        // A separate introduction instance fills the side container used in landscape; the pager
        // builds its own instance.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.introductionLayout, VodIntroductionFragment.newInstance(courseId))
                .commit();
        bindViewModel();
        initTabLayout();
        initViewPager();
        // Must follow initViewPager, since it reads adapter and fragmentList. When the activity
        // starts in landscape, it trims the pager to two pages right away.
        setLayoutParams(getResources().getConfiguration());
        setListener();
        loadData();
        EventUtils.subscribe(this, "event_post_vod_introduction", new EventUtils.Callback<VodIntroductionBean>() {
            @Override
            public void onEvent(VodIntroductionBean bean) {
                // Only the first introduction event is stored; later events neither replace it nor
                // re-run displayButton.
                if (introduction == null) {
                    introduction = bean;
                    displayButton();
                }
            }
        });
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(CourseDetailViewModel.class);
        viewModel.getBottomBarData().observe(this, d -> {
            if (d == null) {
                return;
            }
            useType = d.getUseType();
            binding.tvCollect.setSelected(d.hasCollected());
            hasPurchased = d.hasPurchased();
            displayButton();
        });

        viewModel.getCollectedState().observe(this, b -> {
            ToastUtils.showShort(b ? "收藏成功" : "已取消收藏");
            binding.tvCollect.setSelected(b);
        });

        viewModel.getMessage().observe(this, s -> ToastUtil.showShort(s));

        playerActivityViewModel = new ViewModelProvider(this).get(PlayerActivityViewModel.class);
        playerActivityViewModel.getChangeScreenAction().observe(this, aBoolean -> {
            // True asks for full screen. In landscape the switch happens at once. Otherwise
            // landscape is requested first, and changeToFull is posted on the player view to run
            // 50 ms later.
            if (aBoolean) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    changeToFull(binding.playerLayout, binding.bottomLayout);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    binding.playerLayout.postDelayed(() -> changeToFull(binding.playerLayout, binding.bottomLayout), 50);
                }
            } else {
                // False asks for the small player, with the same immediate or deferred path chosen
                // by the current orientation.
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
        // Tab clicks drive the pager and the page callback selects the tab back. Tabs and pages
        // therefore share indexes, which setLayoutParams keeps aligned by changing both together.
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

    /**
     * Pages given to the adapter. Its size marks the mode: 3 with the introduction page, 2 without
     * it. setLayoutParams edits it in place and then notifies the adapter.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    private void initViewPager() {
        introductionFragment = VodIntroductionFragment.newInstance(courseId);
        fragmentList.add(introductionFragment);
        fragmentList.add(CatalogFragment.newInstance(courseId, nodeId));
        fragmentList.add(VodCommentFragment.newInstance(courseId));
        adapter = new LandCoursePagerAdapter(this, fragmentList);
        // This is only the starting value; setLayoutParams rewrites isPort on every orientation
        // change.
        adapter.isPort = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        binding.viewPager.setAdapter(adapter);
        // A limit of 3 covers every page in either mode.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPagerIndex = position;
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
                // The last page is comments in both modes (index 2 with three pages, 1 with two),
                // so the bottom bar hides there.
                binding.bottomLayout.setVisibility(position != fragmentList.size() - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void setListener() {
        throttleFirstClick(binding.tvConsult, o -> {
            ARouter.getInstance()
                    .build("/chat/customService").navigation();
        });
        throttleFirstClick(binding.tvCollect, o -> viewModel.collect(courseId));
        throttleFirstClick(binding.tvShoppingCart, o -> ShoppingCartActivity.start(getContext()));
        throttleFirstClick(binding.tvAddToCart, o -> addToCart());
        throttleFirstClick(binding.tvPurchase, o -> {
            if (useType == 3) {
                ToastUtil.showShort("不支持单独购买");
            } else {
                ActivityJumpUtil.jumpToSettlement(getActivity(),courseId,1,useType,REQUEST_CODE_PURCHASE);
            }
        });
        throttleFirstClick(binding.purchaseNow, o -> {
            if (useType == 3) {
                ToastUtil.showShort("不支持单独购买");
            } else {
                ActivityJumpUtil.jumpToSettlement(getActivity(),courseId,1,useType,REQUEST_CODE_PURCHASE);
            }
        });
        throttleFirstClick(binding.initiateGroupBuy, o -> EventUtils.postEvent(useType, "event_initiate_group_buy"));
    }

    /**
     * Uses the same button rules as the portrait detail screen. The difference is that a purchased
     * course moves to the catalog page, while an unpurchased course keeps its current page.
     */
    private void displayButton() {
        if (introduction == null) return;
        if (hasPurchased == null) return;
        if (hasPurchased) {
            // Landscape has dropped the introduction page, so the catalog sits at index 0; in
            // portrait it sits at 1.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                currentPagerIndex = 0;
            } else {
                currentPagerIndex = 1;
            }
            binding.viewPager.setCurrentItem(currentPagerIndex);
        }
        binding.tvAddToCart.setVisibility(View.VISIBLE);
        binding.tvPurchase.setVisibility(View.VISIBLE);
        binding.purchaseNow.setVisibility(View.GONE);
        binding.initiateGroupBuy.setVisibility(View.GONE);
        binding.tvPurchase.setEnabled(!hasPurchased);
        binding.tvPurchase.setText(hasPurchased ? "已购买" : "立即购买");
        if (hasPurchased) return;
        if (introduction.hasGroupBuy()) {
            for (MarketingCampaign m : introduction.getMarketingCampaign()) {
                if (m.isGroupBuy()) {
                    if (!m.getGroupBuy().getDiscountPrice().isEmpty()) {
                        // Keeps the lowest discount price that parses, skipping entries that
                        // throw. For example, ["29", "bad", "19.5"] gives 19.5.
                        double minPrice = Double.MAX_VALUE;
                        for (String s : m.getGroupBuy().getDiscountPrice()) {
                            try {
                                minPrice = Math.min(minPrice, Double.parseDouble(s));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        binding.tvPrice.setText(StringUtil.formatPrice(introduction.getCurrentPrice()));
                        binding.tvGroupBuyPrice.setText(StringUtil.formatPrice("%s起", minPrice));
                    }
                    // The group-buy pair replaces add-to-cart and purchase even when the discount
                    // list is empty.
                    binding.purchaseNow.setVisibility(View.VISIBLE);
                    binding.initiateGroupBuy.setVisibility(View.VISIBLE);
                    binding.tvAddToCart.setVisibility(View.GONE);
                    binding.tvPurchase.setVisibility(View.GONE);
                    return;
                }
            }
        }
    }

    @Override
    protected void loadData() {
        viewModel.loadBottomBarData(courseId);
    }

    private void addToCart() {
        viewModel.addToCart(1, courseId);
    }

    private void buyCourse() {
        viewModel.buy(1, courseId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1400 on request code 1 starts a purchase through the view model.
        if (resultCode == 1400 && requestCode == 1) {
            buyCourse();
        }
        // -1 is Activity.RESULT_OK. A successful settlement reloads the purchase state and the
        // view model data, then posts an update event.
        if (resultCode == -1 && requestCode == REQUEST_CODE_PURCHASE) {
            viewModel.loadBottomBarData(courseId);
            viewModel.reloadData();
            EventUtils.postEvent("event_update_my_vod_course");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotations are handled here instead of recreating the activity, so the pager, fragments
        // and currentPagerIndex survive.
        setLayoutParams(newConfig);
    }

    /**
     * Applies the orientation's constraints to the player container and tab bar and adds or
     * removes the introduction page. The size checks mean a repeated call for the same orientation
     * changes only the constraints.
     */
    private void setLayoutParams(Configuration newConfig) {
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) binding.playerLayout.getLayoutParams();
        ConstraintLayout.LayoutParams tabParam = (ConstraintLayout.LayoutParams) binding.tabLayout.getLayoutParams();

        // In landscape the introduction sits beside the player, so its tab and page are removed
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Player 60% wide; the tab bar is detached from below the player, pinned to the parent
            // top and made 40% wide so it sits beside the player.
            param.matchConstraintPercentWidth = 0.6f;
            tabParam.topToBottom = ConstraintSet.UNSET;
            tabParam.topToTop = ConstraintSet.PARENT_ID;
            tabParam.matchConstraintPercentWidth = 0.4f;
            binding.introductionLayout.setVisibility(View.VISIBLE);
            adapter.isPort = false;
            // Runs only while the introduction page is present. Its tab and page are removed
            // together, then the index moves down so the same page stays shown: comments at 2
            // becomes 1, and 0 stays 0.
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
            // A height of 0 with a 16:9 ratio sizes the player from its full width. The tab bar
            // moves below the player at full width.
            param.height = 0;
            param.dimensionRatio = "16:9";
            param.matchConstraintPercentWidth = 1f;
            tabParam.topToTop = ConstraintSet.UNSET;
            tabParam.topToBottom = binding.playerLayout.getId();
            tabParam.matchConstraintPercentWidth = 1f;
            // INVISIBLE hides the side introduction but keeps its layout space.
            binding.introductionLayout.setVisibility(View.INVISIBLE);
            adapter.isPort = true;
            // Runs only while the introduction page is absent. The tab and page are re-inserted at
            // index 0, and the index moves up: catalog at 0 becomes 1, and an index of 2 stays 2.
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
        // Reassigning the edited params makes the changed constraints take effect.
        binding.tabLayout.setLayoutParams(tabParam);
        binding.playerLayout.setLayoutParams(param);
    }
}
