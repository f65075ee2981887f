/*
 * Shows a course's marketing offers from fragment arguments: coupon entry, time-limited discount
 * or its forecast, tiered deductions and group buying. showData runs the sections in a fixed
 * order, and the group-buy section runs last so it overwrites the shared price row, price text and
 * countdown when a course has both. showGroupBuy fills groupScaleList, which the
 * "event_initiate_group_buy" subscriber later hands to the scale-picking bottom sheet. The event
 * subscription is registered in onViewCreated and released in onDestroy.
 */
package com.quavonex.purchase.ui.campaign;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.quavonex.common.BaseFragment;
import com.quavonex.common.bean.MarketingCampaign;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.databinding.FragmentCampaignBinding;
import com.quavonex.purchase.ui.groupbuy.detail.GroupBuyDetailActivity;
import com.quavonex.purchase.ui.groupbuy.init.InitiateGroupBuyActivity;
import com.quavonex.purchase.ui.groupbuy.list.GroupListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CampaignFragment extends BaseFragment {

    /**
     * Passed to InitiateGroupBuyActivity.start as the request code when a group buy is started
     * from the bottom sheet.
     */
    public static final int REQUEST_CODE_INITIATE = 0x223;
    private FragmentCampaignBinding binding;
    private int courseId;
    private List<MarketingCampaign> campaigns;
    /**
     * Only the value 1 shows the coupon row; see hasCoupon.
     */
    private int couponTag;
    private double originalPrice;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // Arguments are read here before inflation, so every later step can use these fields.
        // Missing keys fall back to 0, and a missing campaign list leaves campaigns null.
        courseId = getArguments().getInt("course_id", 0);
        campaigns = (List<MarketingCampaign>) getArguments().getSerializable("campaign");
        couponTag = getArguments().getInt("coupon_tag", 0);
        originalPrice = getArguments().getDouble("original_price", 0);

        binding = FragmentCampaignBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showData();
        // The Integer payload is forwarded to InitiateGroupBuyActivity together with the scale the
        // user picks in the sheet.
        EventUtils.subscribe(this, "event_initiate_group_buy", new EventUtils.Callback<Integer>() {
            @Override
            public void onEvent(Integer result) {
                // Showing a dialog fragment after state is saved throws IllegalStateException, so
                // the event is dropped in that window.
                if (getChildFragmentManager().isStateSaved()) {
                    return;
                }
                InitiateGroupBuyBottomSheet sheet = InitiateGroupBuyBottomSheet.newInstance(1, courseId);
                // groupScaleList is whatever the last showGroupBuy run built; it is empty if the
                // course has no group buy.
                sheet.setList(groupScaleList);
                sheet.setOnPositiveListener(groupScale -> InitiateGroupBuyActivity.start(getActivity(), courseId,
                        groupScale, result, REQUEST_CODE_INITIATE));
                sheet.show(getChildFragmentManager(), "tag");
            }
        });

        binding.getCoupon.setOnClickListener(v -> {
            CouponBottomSheet.newInstance(courseId).show(getChildFragmentManager(), "coupon");
        });
    }

    private void showData() {
        binding.couponLayout.setVisibility(hasCoupon() ?
                View.VISIBLE : View.GONE);
        showTimeLimitedDiscount();
        showDeduction();
        showGroupBuy();
    }

    public boolean hasCoupon() {
        return couponTag == 1;
    }

    /**
     * Only the first campaign flagged as a time-limited discount is handled; both branches return
     * after it. The started branch shows the price and countdown. The other branch picks the
     * forecast visibility from forecastTag: at most -1 means no forecast, 0 means always show, and
     * a positive value is a window in minutes before the start.
     */
    private void showTimeLimitedDiscount() {
        if (campaigns == null) {
            return;
        }
        // Both rows are reset first so that a list with no time-limited discount leaves them
        // hidden.
        binding.discountStartedLayout.setVisibility(View.GONE);
        binding.discountForecastLayout.setVisibility(View.GONE);
        if (hasTimeLimitedDiscount()) {
            for (MarketingCampaign campaign : campaigns) {
                if (!campaign.isTimeLimitedDiscount()) {
                    continue;
                }
                if (campaign.campaignStarted()) {
                    binding.discountStartedLayout.setVisibility(View.VISIBLE);
                    binding.discountForecastLayout.setVisibility(View.GONE);
                    showOriginalPrice();
                    binding.tvDiscountPrice.setText(StringUtil.formatPrice("￥%s",
                        campaign.getTimeLimitedDiscount().getDiscountPrice()));
                    startCountDown(TimeUtils.string2Millis(campaign.getEndTime()));
                    return;
                } else {
                    binding.discountStartedLayout.setVisibility(View.GONE);
                    if (campaign.getForecastTag() <= -1) {
                        //该活动不需要预告
                        binding.discountForecastLayout.setVisibility(View.GONE);
                    } else {
                        //需要预告
                        if (campaign.getForecastTag() == 0) {
                            //直接显示预告及开始时间
                            binding.discountForecastLayout.setVisibility(View.VISIBLE);
                            binding.tvDiscountStartTime.setText(
                                String.format(Locale.CHINA, "%s %s",
                                    campaign.getSummary(),
                                    campaign.getStartTime()));
                        } else {
                            // Example: the start is 90.5 minutes away, so diff truncates to 90. A
                            // forecastTag of 120 shows the forecast row, and 60 hides it until 60
                            // or fewer minutes remain.
                            long startTime = TimeUtils.string2Millis(campaign.getStartTime());
                            long forecastTime = campaign.getForecastTag();
                            long diff = (startTime - System.currentTimeMillis()) / 1000 / 60;
                            if (forecastTime >= diff) {
                                //离活动开始时间小于发送预告消息的时间
                                binding.discountForecastLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.discountForecastLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * Assumes campaigns is non-null; each caller in this class checks that before calling.
     */
    private boolean hasTimeLimitedDiscount() {
        for (MarketingCampaign campaign : campaigns) {
            if (campaign.isTimeLimitedDiscount()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses only the first deduction campaign and rebuilds flowLayout with one TextView per tier.
     * Condition type 1 picks the first format and any other type picks the per-item format; each
     * format takes the condition and then the deduction amount.
     */
    private void showDeduction() {
        if (campaigns == null) {
            return;
        }
        binding.deductionLayout.setVisibility(View.GONE);
        if (hasDeduction()) {
            for (MarketingCampaign campaign : campaigns) {
                if (!campaign.isDeduction()) {
                    continue;
                }
                binding.deductionLayout.setVisibility(View.VISIBLE);
                String scale = campaign.getDeduction().getConditionType() == 1 ? "满%s减%s" : "满%s件减%s";
                binding.flowLayout.removeAllViews();
                // Index i reads both getConditions and getDeductions, so each list must hold at
                // least getSize() entries.
                for (int i = 0; i < campaign.getDeduction().getSize(); i++) {
                    TextView textView = new TextView(getContext());
                    textView.setTextSize(12);
                    textView.setText(String.format(Locale.CHINA, scale,
                        campaign.getDeduction().getConditions().get(i),
                        campaign.getDeduction().getDeductions().get(i)));
                    binding.flowLayout.addView(textView);
                }
                return;
            }
        }
    }

    private boolean hasDeduction() {
        for (MarketingCampaign campaign : campaigns) {
            if (campaign.isDeduction()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shared between showGroupBuy, which fills it, and the event callback, which passes it to the
     * bottom sheet. The first entry is pre-selected.
     */
    List<GroupScaleInfo> groupScaleList = new ArrayList<>();

    private void showGroupBuy() {
        if (campaigns == null) {
            return;
        }
        binding.tvGroupScale.setVisibility(View.GONE);
        binding.groupBuyLayout.setVisibility(View.GONE);
        if (!hasGroupBuy()) {
            return;
        }
        for (MarketingCampaign campaign : campaigns) {
            if (!campaign.isGroupBuy()) {
                continue;
            }
            // Reuses the discount price row, so a started time-limited discount's price and
            // countdown are replaced by the group-buy values here.
            binding.discountStartedLayout.setVisibility(View.VISIBLE);
            binding.tvGroupScale.setVisibility(View.VISIBLE);
            binding.groupBuyLayout.setVisibility(View.VISIBLE);
            showOriginalPrice();
            binding.icon.setVisibility(View.GONE);
            // The headline price and group size come from index 0 of the tier lists. Empty lists
            // leave the price text unchanged and hide the size label.
            if (!campaign.getGroupBuy().getDiscountPrice().isEmpty()) {
                binding.tvDiscountPrice.setText(StringUtil.format("￥%s",
                    campaign.getGroupBuy().getDiscountPrice().get(0)));
            }
            if (!campaign.getGroupBuy().getDiscountCondition().isEmpty()) {
                binding.tvGroupScale.setText(String.format(Locale.CHINA, "%s人团",
                    campaign.getGroupBuy().getDiscountCondition().get(0)));
            } else {
                binding.tvGroupScale.setVisibility(View.GONE);
            }
            startCountDown(TimeUtils.string2Millis(campaign.getEndTime()));

            // Each tier index i pairs getDiscountCondition().get(i) with
            // getDiscountPrice().get(i), both for the adapter rows and for groupScaleList. Both
            // lists must hold getGroupTypeSize() entries.
            List<Pair<String, String>> data = new ArrayList<>();
            groupScaleList.clear();
            for (int i = 0; i < campaign.getGroupBuy().getGroupTypeSize(); i++) {
                data.add(new Pair(campaign.getGroupBuy().getDiscountCondition().get(i),
                    campaign.getGroupBuy().getDiscountPrice().get(i)));

                GroupScaleInfo info = new GroupScaleInfo();
                info.setScale(campaign.getGroupBuy().getDiscountCondition().get(i));
                info.setDiscountPrice(campaign.getGroupBuy().getDiscountPrice().get(i));
                if (i == 0) {
                    info.setSelected(true);
                }
                groupScaleList.add(info);
            }

            GroupBuyScaleAdapter adapter = new GroupBuyScaleAdapter(data);
            binding.groupScaleList.setAdapter(adapter);

            // All open-group rows start hidden; the size checks below reveal up to two of them,
            // and the divider only shows when there are two.
            binding.groupLayout.setVisibility(View.GONE);
            binding.group1Layout.setVisibility(View.GONE);
            binding.groupDivider.setVisibility(View.GONE);
            binding.group2Layout.setVisibility(View.GONE);
            // The lambda captures this campaign, so "see all groups" opens the list for the
            // campaign whose data is shown.
            binding.groupListLayout.setOnClickListener(v -> {
                GroupListActivity.start(getContext(), campaign.getId());
            });
            if (campaign.getGroupBuy().getList().size() > 0) {
                //显示拼团列表
                binding.groupLayout.setVisibility(View.VISIBLE);
                binding.tvParticipantsCount.setText(String.format(Locale.CHINA,
                    "%d人正在拼团，可直接参与",
                    campaign.getGroupBuy().getParticipantsCount()));

                binding.group1Layout.setVisibility(View.VISIBLE);
                MarketingCampaign.GroupBuy.Group group = campaign.getGroupBuy().getList().get(0);
                GlideManager.showAvatar(getContext(), group.getLeaderAvatar(), binding.ivAvatar1);
                binding.tvUserName1.setText(group.getLeaderName());
                binding.tvGroup1.setText(String.format(Locale.CHINA, "%d人团", group.getGroupScale()));
                binding.tvGroupCount1.setText(String.format(Locale.CHINA, "%d人", group.getRemainCount()));
                // The detail screen is opened with a null first argument and the selected group's
                // id.
                binding.btnJoinGroup1.setOnClickListener(v -> GroupBuyDetailActivity.start(getContext(), null, group.getId()));
            }
            if (campaign.getGroupBuy().getList().size() > 1) {
                binding.group2Layout.setVisibility(View.VISIBLE);
                binding.groupDivider.setVisibility(View.VISIBLE);
                MarketingCampaign.GroupBuy.Group group = campaign.getGroupBuy().getList().get(1);
                GlideManager.showAvatar(getContext(), group.getLeaderAvatar(), binding.ivAvatar2);
                binding.tvUserName2.setText(group.getLeaderName());
                binding.tvGroup2.setText(String.format(Locale.CHINA, "%d人团", group.getGroupScale()));
                binding.tvGroupCount2.setText(String.format(Locale.CHINA, "%d人", group.getRemainCount()));
                binding.btnJoinGroup2.setOnClickListener(v -> GroupBuyDetailActivity.start(getContext(), null, group.getId()));
            }
            return;
        }
    }

    /**
     * Paint.setFlags replaces all existing flags with strike-through only, so anti-aliasing is
     * turned back on afterwards.
     */
    private void showOriginalPrice() {
        binding.tvOriginalPrice.setText(StringUtil.formatPrice("原价：%s", originalPrice));
        Paint paint = binding.tvOriginalPrice.getPaint();
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        paint.setAntiAlias(true);
    }

    /**
     * Public and without a null check, so campaigns must already be set from arguments before
     * anyone calls it.
     */
    public boolean hasGroupBuy() {
        for (MarketingCampaign campaign : campaigns) {
            if (campaign.isGroupBuy()) {
                return true;
            }
        }
        return false;
    }

    /**
     * endTime is epoch milliseconds parsed from the campaign end string. A time already past skips
     * the countdown entirely.
     */
    private void startCountDown(long endTime) {
        if (endTime < System.currentTimeMillis()) {
            //结束时间小于当前时间，不显示倒计时
            return;
        }
        long time = endTime - System.currentTimeMillis();
        binding.countDownView.start(time);

        // Whole days remaining, truncated. Example: 129,600,000 ms (1.5 days) gives 1. The
        // interval listener below rewrites the label only when the view's day count changes.
        day = (int) (time / 24 / 60 / 60 / 1000);
        binding.tvCountDownDay.setText(String.format(Locale.CHINA, "%d天", day));
        binding.countDownView.setOnCountdownIntervalListener(1000, (cv, remainTime) -> {
            if (day != cv.getDay()) {
                day = cv.getDay();
                binding.tvCountDownDay.setText(String.format(Locale.CHINA, "%d天", day));
            }
        });
        // Other screens can listen for "event_count_down_end" to react when the offer expires.
        binding.countDownView.setOnCountdownEndListener(cv -> {
            EventUtils.postEvent("event_count_down_end");
        });
    }

    /**
     * Last day count written to tvCountDownDay; it lets the once-per-second tick skip redundant
     * text updates.
     */
    private int day;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the EventUtils.subscribe call in onViewCreated, so the callback cannot fire
        // after the fragment is gone.
        EventUtils.unregister(this);
    }
}
