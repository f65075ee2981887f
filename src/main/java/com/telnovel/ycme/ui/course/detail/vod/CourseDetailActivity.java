/*
 * Shows a video course with the player on top, a three-page pager (introduction, catalog,
 * comments) under tabs, and a bottom bar for consulting, collecting, cart and purchase actions.
 * onCreate reads the course and node ids from the intent, mounts the player, wires the view model
 * observers, tabs, pager and click handlers, then requests the bottom bar data. The purchase
 * buttons depend on two asynchronous inputs: bottom bar data from the view model, which sets
 * useType and hasPurchased, and an introduction posted as an event. displayButton runs after each
 * input arrives and acts only once both are present. A finished settlement returns through
 * onActivityResult and reloads the data.
 */
package com.telnovel.ycme.ui.course.detail.vod;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnovel.ycme.R;
import com.telnovel.ycme.databinding.ActivityCourseDetailBinding;
import com.telnovel.ycme.ui.ActivityJumpUtil;
import com.telnovel.ycme.ui.course.CourseDetailViewModel;
import com.telnovel.ycme.ui.course.detail.comment.VodCommentFragment;
import com.telnovel.ycme.ui.course.detail.vod.catalog.CatalogFragment;
import com.telnovel.ycme.ui.course.detail.vod.introduction.VodIntroductionBean;
import com.telnovel.ycme.ui.course.detail.vod.introduction.VodIntroductionFragment;
import com.telnovel.ycme.ui.course.detail.vod.player.VodPlayerFragment;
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

public class CourseDetailActivity extends BaseVideoPlayerActivity {
    /**
     * Request code passed to the settlement screen; onActivityResult matches it to refresh
     * purchase state after checkout.
     */
    private final int REQUEST_CODE_PURCHASE = 123;
    private ActivityCourseDetailBinding binding;
    private CourseDetailViewModel viewModel;
    private int useType;
    /**
     * Boxed so that null means the bottom bar data has not arrived yet; displayButton returns
     * early until it is set.
     */
    private Boolean hasPurchased = null;
    private int courseId;
    private int nodeId;
    private VodIntroductionBean introduction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ids fall back to 0 when the extra is missing; nodeId is only handed on to the
        // catalog page.
        courseId = getIntent().getIntExtra("course_id", 0);
        nodeId = getIntent().getIntExtra("node_id", 0);
        binding = ActivityCourseDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        VodPlayerFragment fragment = VodPlayerFragment.newInstance(courseId);
        initPlayerFragment(fragment, R.id.playerLayout);
        // bindViewModel must run before setListener and loadData, because both of them use
        // viewModel.
        bindViewModel();
        initTabLayout();
        initViewPager();
        setListener();
        loadData();
        // The introduction arrives under this event name; every event replaces the stored bean and
        // re-evaluates the buttons.
        EventUtils.subscribe(this, "event_post_vod_introduction", new EventUtils.Callback<VodIntroductionBean>() {
            @Override
            public void onEvent(VodIntroductionBean bean) {
                introduction = bean;
                displayButton();
            }
        });
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(CourseDetailViewModel.class);
        viewModel.getBottomBarData().observe(this, d -> {
            // A null payload is ignored, which leaves the previous useType, collect state and
            // purchase state untouched.
            if (d == null) {
                return;
            }
            useType = d.getUseType();
            binding.tvCollect.setSelected(d.hasCollected());
            hasPurchased = d.hasPurchased();
            displayButton();
        });

        viewModel.getCollectedState().observe(this, b -> {
            // The boolean picks the success or cancelled toast, and the collect button's selected
            // state mirrors it.
            ToastUtils.showShort(b ? "收藏成功" : "已取消收藏");
            binding.tvCollect.setSelected(b);
        });

        viewModel.getMessage().observe(this, s -> ToastUtil.showShort(s));
    }

    private void initTabLayout() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("简介"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("课程"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("评论"));
        // Selecting a tab moves the pager, and the page listener below moves the tab, so both stay
        // on the same index.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
    }

    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(VodIntroductionFragment.newInstance(courseId));
        fragmentList.add(CatalogFragment.newInstance(courseId,nodeId));
        fragmentList.add(VodCommentFragment.newInstance(courseId));
        CourseDetailPagerAdapter adapter = new CourseDetailPagerAdapter(getSupportFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(adapter);
        // With three pages the limit is 2, so every page stays created once loaded and none is
        // rebuilt on swipe.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Index 2 is the comments page, where the bottom bar is hidden.
                binding.bottomLayout.setVisibility(position != 2 ? View.VISIBLE : View.GONE);
            }
        });
        // Opens on the catalog page; displayButton later switches to the introduction when the
        // course is not purchased.
        binding.viewPager.setCurrentItem(1);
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
            // useType 3 blocks a direct purchase with a toast; any other value opens settlement
            // with REQUEST_CODE_PURCHASE, so the result comes back to onActivityResult.
            if (useType == 3) {
                ToastUtil.showShort("不支持单独购买");
            } else {
                ActivityJumpUtil.jumpToSettlement(getActivity(),courseId,1,useType,REQUEST_CODE_PURCHASE);
            }
        });
        // Same rule as tvPurchase; this button replaces it when a group-buy campaign is shown.
        throttleFirstClick(binding.purchaseNow, o -> {
            if (useType == 3) {
                ToastUtil.showShort("不支持单独购买");
            } else {
                ActivityJumpUtil.jumpToSettlement(getActivity(),courseId,1,useType,REQUEST_CODE_PURCHASE);
            }
        });
        // Posts the current useType as the payload of the group-buy event.
        throttleFirstClick(binding.initiateGroupBuy, o -> EventUtils.postEvent(useType, "event_initiate_group_buy"));
    }

    /**
     * Runs after every bottom bar update and every introduction event. Each call first resets the
     * buttons to add-to-cart plus purchase, so repeated calls do not stack state. A purchased
     * course disables the purchase button and relabels it. An unpurchased one switches to the
     * group-buy pair if a group-buy campaign exists.
     */
    private void displayButton() {
        if (introduction == null) return;
        if (hasPurchased == null) return;
        // An unpurchased course jumps to the introduction page.
        if (!hasPurchased) {
            binding.viewPager.setCurrentItem(0);
        }
        binding.tvAddToCart.setVisibility(View.VISIBLE);
        binding.tvPurchase.setVisibility(View.VISIBLE);
        binding.purchaseNow.setVisibility(View.GONE);
        binding.initiateGroupBuy.setVisibility(View.GONE);
        binding.tvPurchase.setEnabled(!hasPurchased);
        binding.tvPurchase.setText(hasPurchased ? "已购买" : "立即购买");
        if (hasPurchased) return;
        if (introduction.hasGroupBuy()) {
            // Only the first campaign with isGroupBuy is used, because the return below ends the
            // loop. Without one, the default buttons remain.
            for (MarketingCampaign m : introduction.getMarketingCampaign()) {
                if (m.isGroupBuy()) {
                    if (!m.getGroupBuy().getDiscountPrice().isEmpty()) {
                        // Keeps the lowest discount price that parses. Entries that fail to parse
                        // are printed and skipped, so ["19.9", "x", "9.9"] gives 9.9.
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
                    // The button swap happens even when the discount list is empty; the price
                    // labels then keep their earlier text.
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
        // -1 is Activity.RESULT_OK. After a successful settlement, the bottom bar and the view
        // model data reload, and an update event is posted for other listeners.
        if (resultCode == -1 && requestCode == REQUEST_CODE_PURCHASE) {
            viewModel.loadBottomBarData(courseId);
            viewModel.reloadData();
            EventUtils.postEvent("event_update_my_vod_course");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Hands the player container and bottom bar to the base class layout update each time
            // the window regains focus.
            updatePlayerViewMode(binding.playerLayout, binding.bottomLayout);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the same base class layout update after rotation or another configuration
        // change.
        updatePlayerViewMode(binding.playerLayout, binding.bottomLayout);
    }
}
