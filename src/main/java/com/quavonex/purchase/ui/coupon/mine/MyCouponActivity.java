/*
 * Hosts a two-page coupon screen: a ViewPager whose pages are MyCouponFragment instances built
 * with type 0 and type 1, kept in step with a TabLayout in both directions. onCreate inflates the
 * binding first and only then wires the pager and the click listeners, since both read their views
 * from that binding. The back view closes the screen, and the other view opens
 * CouponCenterActivity.
 */
package com.quavonex.purchase.ui.coupon.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.quavonex.purchase.BaseActivity;
import com.quavonex.purchase.databinding.ActivityMyCouponBinding;
import com.quavonex.purchase.ui.coupon.CouponCenterActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity {

    private ActivityMyCouponBinding binding;
    private Adapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyCouponBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViewPager();
        setListener();
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.getCoupon.setOnClickListener(v -> CouponCenterActivity.start(getContext()));
    }

    private void initViewPager() {
        // Tab taps move the pager, and the page-change listener added after setAdapter moves the
        // tab indicator when the user swipes, so the two stay in step.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));

        List<Fragment> list = new ArrayList<>();
        // Page position equals the type passed on, so page 0 lists type 0 and page 1 lists type 1;
        // MyCouponAdapter binds only type 0 rows as enabled.
        list.add(MyCouponFragment.newInstance(0));
        list.add(MyCouponFragment.newInstance(1));

        adapter = new Adapter(getSupportFragmentManager(), list);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        adapter.notifyDataSetChanged();
    }

    static class Adapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;

        Adapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
            // With this behaviour only the page on screen reaches the resumed state, and the
            // neighbouring page is held back until it is shown.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragmentList = fragmentList;
        }

        @NonNull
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
