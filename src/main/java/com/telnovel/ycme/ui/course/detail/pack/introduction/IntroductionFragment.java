/*
 * Shows the introduction tab of a course package: it reads the package id from its arguments, has
 * its own view model fetch the introduction, and fills in the title, price, lecturer, rich-text
 * sections and avatar once the data arrives. It also shares an activity-scoped
 * CoursePackageViewModel with the rest of the package screen, pushing cover and goods info into it
 * and listening to it for purchase state and reload requests. Campaign display depends on both the
 * fetched data and the purchase state, which arrive independently, so it is recomputed whenever
 * either one changes.
 */
package com.telnovel.ycme.ui.course.detail.pack.introduction;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnovel.ycme.R;
import com.telnovel.ycme.databinding.IntroductionFragmentBinding;
import com.telnovel.ycme.ui.course.detail.pack.CoursePackageViewModel;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.zzhoujay.richtext.RichText;

import java.io.Serializable;

public class IntroductionFragment extends Fragment {
    private IntroductionViewModel mViewModel;
    private CoursePackageViewModel activityViewModel;
    private IntroductionFragmentBinding binding;
    private int id;
    private PackageCourseIntroductionBean data;
    private Boolean hasPurchased;

    /**
     * Stores the id in the arguments bundle so it survives fragment re-creation; onCreateView
     * reads it back from getArguments(), so instances should be built through this factory.
     */
    public static IntroductionFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        IntroductionFragment fragment = new IntroductionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = IntroductionFragmentBinding.inflate(inflater, container, false);
        id = getArguments().getInt("id");
        return binding.getRoot();
    }

    /**
     * Observers are registered before loading starts, so the fetched result reaches showData
     * through the view lifecycle.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViewModel();
        mViewModel.loadData(id);
    }

    private void bindViewModel() {
        mViewModel = new ViewModelProvider(this).get(IntroductionViewModel.class);
        // On a null result showData returns early and the activity model is left unchanged.
        mViewModel.getData().observe(getViewLifecycleOwner(), data -> {
            this.data = data;
            showData();
            if (data == null) {
                return;
            }
            // Cover, goods id and type, and unlock type are copied into the shared activity model
            // so other parts of the package screen can read them.
            activityViewModel.setCover(this.data.getCourseCover());
            activityViewModel.setGoodsInfo(data.getGoodsId(), data.getGoodsType());
            activityViewModel.setUnlockType(data.getUnlockType());
        });
        // Scoped to the activity, so this is the same instance the activity and sibling fragments
        // use.
        activityViewModel = new ViewModelProvider(getActivity()).get(CoursePackageViewModel.class);
        activityViewModel.getPurchasedState().observe(getViewLifecycleOwner(), hasPurchased -> {
            this.hasPurchased = hasPurchased;
            showCampaign();
        });
        // Only an explicit true triggers a refetch; null and false are ignored.
        activityViewModel.getNeedReload().observe(getViewLifecycleOwner(), b -> {
            if (b != null && b) {
                mViewModel.loadData(id);
            }
        });
    }

    private void showData() {
        if (this.data == null)
            return;
        binding.tvTitle.setText(data.getCourseTitle());
        // Uses getCurrentPrice, so this shows the discount price when there is one, otherwise the
        // original price, or 0 if neither is set.
        binding.tvPrice.setText(StringUtil.formatPrice("￥%s", data.getCurrentPrice()));
        // The lecturer line is hidden when the name is null or empty.
        if (TextUtils.isEmpty(data.getDesignerName())) {
            binding.tvLecturer.setVisibility(View.GONE);
        } else {
            binding.tvLecturer.setVisibility(View.VISIBLE);
            binding.tvLecturer.setText(String.format("主讲人：%s", data.getDesignerName()));
        }
        RichText.from(data.getCourseIntroduction()).into(binding.tvCourseIntroduction);
        RichText.from(data.getCourseSchedule()).into(binding.tvCourseSchedule);
        GlideManager.showAvatar(getContext(), this.data.getDesignerAvatar(), binding.ivDesignerAvatar);
        binding.tvDesigner.setText(this.data.getDesignerName());
        RichText.from(data.getDesignerIntroduction()).into(binding.tvDesignerIntroduction);
        // Campaign state is re-evaluated after every data update, because the purchase state may
        // already have arrived.
        showCampaign();
    }

    /**
     * Needs both inputs; whichever of the data and the purchase state arrives last does the actual
     * work.
     */
    private void showCampaign() {
        if (hasPurchased == null)
            return;
        if (data == null)
            return;
        // Resets to default visibility first, so a state left by an earlier call does not carry
        // over.
        binding.vipPriceLayout.setVisibility(View.GONE);
        binding.tvPrice.setVisibility(View.VISIBLE);
        // With no campaign, or once purchased, no campaign fragment is added; the VIP price row
        // appears only when vipPrice is non-null.
        if (!data.hasCampaign() || hasPurchased) {
            if (data.getVipPrice() != null) {
                binding.vipPriceLayout.setVisibility(View.VISIBLE);
                binding.tvVipPrice.setText(StringUtil.formatPrice("￥%s", data.getVipPrice()));
            }
            return;
        }
        // Builds the campaign fragment through its ARouter path; original_price receives the
        // current price, which is the discounted one when a discount exists.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/campaign/fragment")
                .withInt("course_id", id)
                .withInt("coupon_tag", data.getCouponTag())
                .withDouble("original_price", data.getCurrentPrice())
                .withSerializable("campaign", (Serializable) data.getMarketingCampaign())
                .navigation();
        // replace swaps any earlier campaign fragment in the container for the new one instead of
        // stacking them.
        getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();

        // While a campaign is shown, the normal price stays visible only if showIntroductionPrice
        // allows it.
        if (!data.showIntroductionPrice()) {
            binding.tvPrice.setVisibility(View.GONE);
        }
    }
}
