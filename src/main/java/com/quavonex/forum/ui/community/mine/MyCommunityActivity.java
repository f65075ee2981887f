/*
 * Hosts three post lists in a ViewPager: the user's own posts and two AboutMeFragment lists of
 * types 1 and 2, each paging on its own. The back icon closes the screen.
 */
package com.quavonex.forum.ui.community.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quavonex.common.BaseActivity;
import com.quavonex.forum.databinding.ActivityMyCommunityBinding;

import java.util.ArrayList;
import java.util.List;

public class MyCommunityActivity extends BaseActivity {
    private ActivityMyCommunityBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCommunityActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyCommunityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViewPager();
        binding.ivBack.setOnClickListener(v -> finish());
    }

    /**
     * The fragments are created once here and kept in the list; page order is the order they are
     * added.
     */
    private void initViewPager() {
        List<Fragment> list = new ArrayList<>();
        list.add(MyPostFragment.newInstance());
        list.add(AboutMeFragment.newInstance(1));
        list.add(AboutMeFragment.newInstance(2));
        Adapter adapter = new Adapter(getSupportFragmentManager(), list);
        binding.viewPager.setAdapter(adapter);
    }

    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> fragmentList;

        public Adapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
            // With this behavior only the page on screen is resumed; the other pages stop at the
            // started state.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragmentList = fragmentList;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance instead of making a new one, so a position always maps
            // to the same fragment object.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
