/*
 * Bottom dialog for picking one coupon for an order of a given price, which then reports the
 * chosen coupon id. It builds two SelectCouponFragment pages in a ViewPager kept in step with a
 * TabLayout: page 0 holds the available coupons and page 1 the unavailable ones. The page-0
 * fragment keeps the pending pick. On confirm it copies that pick into selectedList, and the
 * dialog passes the first entry's id, or null, to OnConfirmListener. The window is sized on every
 * resume and, when Utils.isPad is true, on each configuration change.
 */
package com.quavonex.purchase.ui.cart.settlement;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.quavonex.common.util.Utils;
import com.quavonex.purchase.R;
import com.quavonex.purchase.databinding.CustomDialogCouponBinding;
import com.quavonex.purchase.ui.cart.CouponItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponDialogFragment extends DialogFragment {
    private CustomDialogCouponBinding binding;

    private Adapter adapter;
    /**
     * The page-0 fragment, kept so the confirm button can pull its pending pick; null until
     * initViewPager runs.
     */
    private SelectCouponFragment couponFragment;

    private double price;
    /**
     * Committed selection, filled only through couponFragment.confirm; only its first element is
     * ever reported.
     */
    private List<CouponItem> selectedList = new ArrayList<>();
    private List<CouponItem> availableList = new ArrayList<>();
    private List<CouponItem> unavailableList = new ArrayList<>();

    private OnConfirmListener listener;

    /**
     * Instances must be made here, because onCreateView reads price and both lists from these
     * arguments. Both lists are cast to Serializable, so a List type that is not Serializable
     * throws ClassCastException; ArrayList works.
     */
    public static CouponDialogFragment newInstance(double price, List<CouponItem> availableList, List<CouponItem> unavailableList) {
        Bundle bundle = new Bundle();
        bundle.putDouble("price", price);
        bundle.putSerializable("available_list", (Serializable) availableList);
        bundle.putSerializable("unavailable_list", (Serializable) unavailableList);
        CouponDialogFragment fragment = new CouponDialogFragment();
        fragment.setArguments(bundle);
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetFragmentTheme);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        price = getArguments().getDouble("price", 0);
        // Clearing before adding stops the lists from doubling when the view is built again from
        // the same arguments.
        availableList.clear();
        availableList.addAll((List<CouponItem>) getArguments().getSerializable("available_list"));
        unavailableList.clear();
        unavailableList.addAll((List<CouponItem>) getArguments().getSerializable("unavailable_list"));
        binding = CustomDialogCouponBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // The dialog window exists by this point, so it can be sized here; on non-pad devices this
        // is the only place it is sized.
        setLayoutParams(getResources().getConfiguration());
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();
        setListener();
    }

    private void setListener() {
        binding.ivClose.setOnClickListener(v -> dismiss());
        // Confirm first lets the page-0 fragment copy its pending pick into selectedList, then
        // reports null or the first coupon's id. A listener must have been set through
        // setOnConfirmListener before this click.
        binding.btnConfirm.setOnClickListener(v -> {
            if (couponFragment != null) {
                couponFragment.confirm(selectedList);
            }
            if (selectedList.isEmpty()) {
                listener.onConfirm(null);
            } else {
                listener.onConfirm(selectedList.get(0).getId());
            }
            dismiss();
        });
    }

    private void initViewPager() {
        // Tabs drive the pager here, and the page listener below drives the tabs.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
        List<Fragment> list = new ArrayList<>();
        couponFragment = SelectCouponFragment.newInstance(0, price, availableList);
        // The fragment copies selectedList, and items found in it start marked as selected.
        couponFragment.setSelectedList(selectedList);
        list.add(couponFragment);
        // Page 1 gets type 1, for which the fragment attaches no click handler, so these coupons
        // can be seen but not picked.
        list.add(SelectCouponFragment.newInstance(1, price, unavailableList));
        adapter = new Adapter(getChildFragmentManager(), list);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Confirm is hidden on the unavailable page, since nothing there can be chosen.
                binding.btnConfirm.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
            }
        });
        adapter.notifyDataSetChanged();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Utils.isPad(requireContext())) {
            setLayoutParams(newConfig);
        }
    }

    /**
     * Docks the window at the bottom with a transparent background and 66% of the display height.
     * Width is full in portrait and 40% of the screen width in landscape; for example, a
     * 2000-pixel-wide landscape screen gives an 800-pixel dialog. Does nothing before the dialog
     * exists.
     */
    private void setLayoutParams(Configuration newConfig) {
        if (getDialog() == null) {
            return;
        }
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            params.width = (int) (ScreenUtils.getScreenWidth() * 0.4f);
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        params.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.66);
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Pager adapter over a fixed list of pre-built fragments;
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
     */
    static class Adapter extends FragmentPagerAdapter {
        private List<Fragment> list;
        private double discount;

        Adapter(FragmentManager fragmentManager, List<Fragment> list) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        double getDiscount() {
            return discount;
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return list.get(i);
        }
    }

    /**
     * Receives the chosen coupon id, or null when the user confirms with nothing selected.
     */
    public interface OnConfirmListener {
        void onConfirm(Integer couponId);
    }
}
