/*
 * Shows the introduction tab of an on-demand course: title, lecturer, price, rich-text
 * introduction and schedule, lecturer profile, and either a VIP price or a campaign fragment. The
 * course id arrives in the arguments. A fragment-scoped VodIntroductionViewModel loads the bean,
 * and the activity-scoped CourseDetailViewModel supplies reload requests and the purchase state.
 * showCampaign runs after each new bean and after each purchase change. It renders only once both
 * have arrived, whichever comes last. A countdown-end event also triggers a reload.
 */
package com.telnovel.ycme.ui.course.detail.vod.introduction;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnovel.ycme.R;
import com.telnovel.ycme.databinding.VodIntroductionFragmentBinding;
import com.telnovel.ycme.ui.course.CourseDetailViewModel;
import com.quavonex.common.ui.player.introduction.BaseIntroductionFragment;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.zzhoujay.richtext.RichText;

import java.io.Serializable;

public class VodIntroductionFragment extends BaseIntroductionFragment {
    private VodIntroductionFragmentBinding binding;
    private int courseId;
    private VodIntroductionViewModel mViewModel;
    private VodIntroductionBean data;
    private CourseDetailViewModel activityViewModel;
    /**
     * Boxed so that null means the purchase state has not arrived yet; showCampaign waits on that.
     */
    private Boolean hasPurchased;

    /**
     * The id is stored under "course_id" and read back in onCreateView, with 0 as the default.
     */
    public static VodIntroductionFragment newInstance(int courseId) {
        VodIntroductionFragment fragment = new VodIntroductionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = VodIntroductionFragmentBinding.inflate(inflater, container, false);
        courseId = getArguments().getInt("course_id", 0);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers are registered before the first load, and showLoading comes before loadData;
        // either the data observer or the message observer then hides the spinner.
        bindViewModel();
        showLoading();
        loadData();
        // Each "event_count_down_end" event fetches the introduction again, through the same
        // observer path.
        EventUtils.subscribe(this, "event_count_down_end", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object event) {
                loadData();
            }
        });
    }

    private void bindViewModel() {
        mViewModel = new ViewModelProvider(this).get(VodIntroductionViewModel.class);
        // Stores and renders the bean and hides loading even when it is null. A null bean stops
        // here, before the broadcast and the header updates.
        mViewModel.getIntroduction().observe(getViewLifecycleOwner(), data -> {
            this.data = data;
            showData();
            hideLoading();
            if (this.data==null){return;}
            // Publishes the bean to other subscribers, then hands the title and a pair of cover
            // and view count to the base fragment.
            EventUtils.postEvent(this.data, "event_post_vod_introduction");
            setCourseName(this.data.getCourseTitle());
            setCourseData(new Pair<>(this.data.getCourseCover(), this.data.getViewCount()));
        });
        mViewModel.getMessage().observe(getViewLifecycleOwner(), message -> {
            hideLoading();
            ToastUtil.showShort(message);
        });
        // Scoped to the activity, so the reload flag and purchase state are shared with whatever
        // else in that activity gets this ViewModel.
        activityViewModel = new ViewModelProvider(getActivity()).get(CourseDetailViewModel.class);
        activityViewModel.getNeedReload().observe(getViewLifecycleOwner(), needReload -> {
            // The null check keeps a null Boolean from being unboxed.
            if (needReload != null && needReload) {
                loadData();
            }
        });
        activityViewModel.getPurchasedState().observe(getViewLifecycleOwner(), hasPurchased -> {
            this.hasPurchased = hasPurchased;
            showCampaign();
        });
    }

    protected void loadData() {
        mViewModel.loadIntroduction(courseId);
    }

    private void showData() {
        if (data==null){return;}
        binding.tvTitle.setText(data.getCourseTitle());
        if (TextUtils.isEmpty(data.getLecturerName())) {
            binding.tvLecturer.setVisibility(View.GONE);
        } else {
            binding.tvLecturer.setVisibility(View.VISIBLE);
            binding.tvLecturer.setText(String.format("主讲人：%s", data.getLecturerName()));
        }
        // A current price of 0 or less shows "免费" (free). For example, a discount price of 0 shows
        // free, and 59 shows ￥ with the formatted price.
        if (data.getCurrentPrice() <= 0) {
            binding.tvPrice.setText("免费");
        } else {
            binding.tvPrice.setText(StringUtil.formatPrice("￥%s", data.getCurrentPrice()));
        }
        // The getters return "" instead of null, so RichText always gets a string.
        RichText.from(data.getCourseIntroduction()).into(binding.tvCourseIntroduction);
        RichText.from(data.getCourseSchedule()).into(binding.tvCourseSchedule);
        GlideManager.showAvatar(getContext(), data.getDesignerAvatar(), binding.ivDesignerAvatar);
        binding.tvDesigner.setText(data.getDesignerName());
        RichText.from(data.getDesignerIntroduction()).into(binding.tvDesignerIntroduction);
        showCampaign();
    }

    private void showCampaign() {
        // Both the purchase state and the bean are needed. Each call first resets the VIP row and
        // the price visibility, so repeated calls start from the same state.
        if (hasPurchased == null) {
            return;
        }
        if (data==null){return;}
        binding.vipPriceLayout.setVisibility(View.GONE);
        binding.tvPrice.setVisibility(View.VISIBLE);
        // Without a campaign, or once the course is purchased, only the VIP price row can appear,
        // and only when vipPrice is present. Otherwise the campaign fragment is shown.
        if (!data.hasCampaign() || hasPurchased) {
            if (data.getVipPrice() != null) {
                binding.vipPriceLayout.setVisibility(View.VISIBLE);
                binding.tvVipPrice.setText(StringUtil.formatPrice("￥%s", data.getVipPrice()));
            }
        } else {
            // ARouter builds the fragment at "/campaign/fragment" and passes it the course id, the
            // coupon tag, the current price as "original_price", and the campaign object.
            Fragment fragment = (Fragment) ARouter.getInstance()
                    .build("/campaign/fragment")
                    .withInt("course_id", courseId)
                    .withInt("coupon_tag", data.getCouponTag())
                    .withDouble("original_price", data.getCurrentPrice())
                    .withSerializable("campaign", (Serializable) data.getMarketingCampaign())
                    .navigation();
            // replace swaps out any campaign fragment added by an earlier call instead of stacking
            // a new one on top.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, fragment)
                    .commit();
            // The bean decides whether the main price stays visible next to the campaign.
            if (!data.showIntroductionPrice()) {
                binding.tvPrice.setVisibility(View.GONE);
            }
        }
    }
}
