/*
 * Builds the order screen as a ViewPager of four fragments: one order list per value in TYPES,
 * then a store-order fragment, with tab titles taken from TITLES by page index. TITLES must stay
 * one entry longer than TYPES and in the same order, because the adapter looks up each title by
 * the fragment's position.
 */
package com.quavonex.purchase.ui.order.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quavonex.purchase.BaseActivity;
import com.quavonex.purchase.databinding.ActivityOrderListBinding;
import com.telnovel.ycme.ui.store.YouZanOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：按支付状态分页（类型取值同订单的 isPay：0 全部，1 待付款，4 已完成），最后一页是商城订单
 */
public class OrderListActivity extends BaseActivity {

    /**
     * The last title has no TYPES entry; it labels the fragment added after the loop.
     */
    private static final String[] TITLES = {"全部", "待付款", "已完成", "商城订单"};
    private static final int[] TYPES = {0, 1, 4};

    private ActivityOrderListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        List<Fragment> list = new ArrayList<>();
        for (int type : TYPES) {
            list.add(OrderListFragment.newInstance(type));
        }
        list.add(YouZanOrderFragment.newInstance());
        binding.viewPager.setAdapter(new Adapter(getSupportFragmentManager(), list));
        // A limit equal to the page count keeps every page's fragment alive while the user
        // switches tabs.
        binding.viewPager.setOffscreenPageLimit(list.size());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.ivBack.setOnClickListener(v -> finish());
    }

    static class Adapter extends FragmentPagerAdapter {

        private final List<Fragment> fragmentList;

        Adapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
            // With this behavior only the visible page reaches the resumed state; the others stop
            // at started.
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

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Throws ArrayIndexOutOfBoundsException if the fragments ever outnumber TITLES.
            return TITLES[position];
        }
    }
}
