/*
 * Shows the introduction tab of a live course. On creation it loads its data through a
 * fragment-scoped LiveCourseIntroductionViewModel keyed by the course id from its arguments. When
 * data arrives, the fragment fills the views, broadcasts the data as an event, and pushes cover,
 * teacher and studio settings to activity-scoped view models. It reloads when the countdown-end
 * event fires or when the activity's needReload becomes true. The campaign section needs both the
 * introduction data and the purchased state, so showCampaign runs from both observers and returns
 * early until both have arrived.
 */
package com.telnovel.ycme.ui.course.detail.live.introduction;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnovel.ycme.R;
import com.telnovel.ycme.databinding.LiveIntroductionFragmentBinding;
import com.telnovel.ycme.ui.course.CourseDetailViewModel;
import com.telnovel.ycme.ui.course.detail.live.LiveCourseViewModel;
import com.quavonex.common.ui.player.introduction.BaseIntroductionFragment;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.zzhoujay.richtext.RichText;

import java.io.Serializable;

public class LiveCourseIntroductionFragment extends BaseIntroductionFragment {
    private LiveCourseIntroductionViewModel mViewModel;
    private LiveIntroductionFragmentBinding binding;

    private LiveCourseIntroduction data;

    private int courseId;

    private Boolean hasPurchased;

    private CourseDetailViewModel activityViewModel;

    private LiveCourseViewModel liveCourseViewModel;

    /**
     * The course id travels in the arguments under "course_id", so it survives fragment
     * recreation. onCreateView reads it back from there.
     */
    public static LiveCourseIntroductionFragment newInstance(int courseId) {
        LiveCourseIntroductionFragment fragment = new LiveCourseIntroductionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LiveIntroductionFragmentBinding.inflate(inflater, container, false);
        // This requires creation through newInstance: without arguments getArguments() is null and
        // this line throws. A missing key gives course id 0.
        courseId = getArguments().getInt("course_id", 0);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // bindViewModel must run first, because loadData calls mViewModel, which only
        // bindViewModel assigns.
        bindViewModel();
        loadData();

        // Refetches once the countdown ends, so the live-state label and price can pick up the new
        // server state.
        EventUtils.subscribe(this, "event_count_down_end", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object obj) {
                loadData();
            }
        });

    }

    private void bindViewModel() {
        mViewModel = new ViewModelProvider(this).get(LiveCourseIntroductionViewModel.class);
        // This observer uses liveCourseViewModel, which is assigned at the end of bindViewModel.
        // That is fine because LiveData only dispatches once the view lifecycle is started, after
        // this method returns.
        mViewModel.getIntroduction().observe(getViewLifecycleOwner(), data -> {
            this.data = data;
            showData();
            hideLoading();
            // showData and hideLoading run even for a null result, so the loading indicator is
            // cleared. Only the event and the view-model updates below are skipped.
            if (this.data == null) return;

            EventUtils.postEvent(this.data, "event_post_live_introduction");
            setCourseData(new Pair<>(this.data.getCourseCover(), null));
            liveCourseViewModel.setTeacherInfo(data.getDesignerName(), data.getDesignerAvatar());
            liveCourseViewModel.setStudioSetting(data.getStudioSetting());
        });

        // The activity-scoped view model is shared with the host activity, and it carries the
        // reload and purchased signals.
        activityViewModel = new ViewModelProvider(getActivity()).get(CourseDetailViewModel.class);

        activityViewModel.getNeedReload().observe(getViewLifecycleOwner(), b -> {
            // Only an explicit true triggers a reload. A null or false value is ignored.
            if (b != null && b) {
                loadData();
            }
        });

        activityViewModel.getPurchasedState().observe(getViewLifecycleOwner(), hasPurchased -> {
            // The purchased state may arrive before or after the introduction data, and
            // showCampaign waits for both.
            this.hasPurchased = hasPurchased;
            showCampaign();
        });

        liveCourseViewModel = new ViewModelProvider(getActivity()).get(LiveCourseViewModel.class);
    }

    @Override
    protected void loadData() {
        mViewModel.loadIntroduction(courseId);

    }

    private void showData() {
        if (data == null) return;

        setCourseName(data.getCourseTitle());
        binding.tvTitle.setText(data.getCourseTitle());
        binding.tvLiveState.setText(data.getLiveStateStr());
        binding.tvCourseProgress.setText(String.format("课程进度：%s", data.getCourseProgress()));
        binding.tvPrice.setText(StringUtil.formatPrice("￥%s", data.getCurrentPrice()));

        // The formatted price is overwritten with "免费" (free) for any non-positive current price.
        // For example, a discount of 0.0, or no discount with a null original price, both give
        // 0.0.
        if (data.getCurrentPrice() <= 0) {
            binding.tvPrice.setText("免费");
        }
        // The getters return "" instead of null, so RichText always receives a string.
        RichText.from(data.getCourseIntroduction()).into(binding.tvCourseIntroduction);

        RichText.from(data.getCourseSchedule()).into(binding.tvCourseSchedule);

        GlideManager.showAvatar(getContext(), data.getDesignerAvatar(), binding.ivDesignerAvatar);
        binding.tvDesigner.setText(data.getDesignerName());

        RichText.from(data.getDesignerIntroduction()).into(binding.tvDesignerIntroduction);

        showCampaign();
    }

    private void showCampaign() {
        if (hasPurchased == null) return;
        if (data == null) return;

        // Visibility is reset on every call, so a later call with different purchased state or
        // data does not keep the layout from an earlier one.
        binding.vipPriceLayout.setVisibility(View.GONE);
        binding.tvPrice.setVisibility(View.VISIBLE);

        if (data.hasCampaign() && !hasPurchased) {
            // The campaign fragment is resolved through the ARouter path and receives the current
            // price as "original_price". Each call replaces whatever is in fragmentContainer.
            Fragment fragment = (Fragment) ARouter.getInstance().build("/campaign/fragment")
                    .withInt("course_id", courseId)
                    .withInt("coupon_tag", data.getCouponTag())
                    .withDouble("original_price", data.getCurrentPrice())
                    .withSerializable("campaign", (Serializable) data.getMarketingCampaign())
                    .navigation();
            getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();

            if (!data.showIntroductionPrice()) {
                binding.tvPrice.setVisibility(View.GONE);
            }

        } else if (data.getVipPrice() != null) {
            // The VIP price is shown only when no campaign fragment was added, either because
            // there is no campaign or because the course is already purchased, and only when
            // vipPrice is present.
            binding.vipPriceLayout.setVisibility(View.VISIBLE);
            binding.tvVipPrice.setText(StringUtil.formatPrice("￥%s", data.getVipPrice()));
        }
    }
}
