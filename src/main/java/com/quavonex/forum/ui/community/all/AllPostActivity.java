/*
 * Shows forum posts in a tabbed pager: a fixed first tab whose list fragment gets id 0, then one
 * tab and one PostListFragment for each tag fetched from the forum API. TabLayout and ViewPager
 * are linked both ways by listeners. The activity and the Adapter share fragmentList by reference,
 * so appending to it and calling notifyDataSetChanged grows the pager. onCreate must build the
 * first tab, the pager and the adapter before loadTag, because the tag callback appends to all of
 * them. A search action in the input box sends the typed text to AllPostViewModel.
 */
package com.quavonex.forum.ui.community.all;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.forum.databinding.ActivityAllPostBinding;
import com.quavonex.forum.network.Network;
import com.quavonex.forum.ui.community.PostTag;
import com.quavonex.forum.ui.community.list.PostListFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AllPostActivity extends BaseActivity {
    private ActivityAllPostBinding binding;
    /**
     * Holds the tags from the last successful fetch; it is cleared and refilled, not merged.
     */
    private List<PostTag> tagList = new ArrayList<>();
    private AllPostViewModel viewModel;
    private Adapter adapter;
    /**
     * The same list object is handed to Adapter, so fragment index i is page i and must line up
     * with tab i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, AllPostActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllPostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Redraws the header avatar each time the app-wide avatar value emits, tied to this
        // activity's lifecycle.
        App.getInstance().getUserAvatar().observe(this, url -> GlideManager.showAvatar(getContext(), url, binding.ivAvatar));
        initTabLayout();
        initViewPager();
        bindViewModel();
        setListener();
        loadTag();
    }

    private void initTabLayout() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("全部"));
        // Selecting a tab moves the pager to the same index; together with the page listener below
        // it keeps both in step.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
    }

    private void initViewPager() {
        // Page 0 uses id 0, while the tag pages added later use each tag's own id.
        fragmentList.add(PostListFragment.newInstance(0));
        // With this behavior only the visible fragment is resumed; the other pages stay merely
        // started.
        adapter = new Adapter(fragmentList, getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(AllPostViewModel.class);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivAvatar.setOnClickListener(v -> {
        });
        binding.etInput.setOnEditorActionListener((v, actionId, event) -> {
            boolean flag = false;
            // Only the search action is handled and consumed (true); any other action returns
            // false so default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.setSearchKey(binding.etInput.getText().toString());
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard after a search, and only while the input method is
                // active.
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                }
                flag = true;
            }
            return flag;
        });
        binding.post.setOnClickListener(v -> {
            // The post button reacts only when the user is not logged in, showing a toast and
            // going to login.
            if (!App.getInstance().isLogin()) {
                ToastUtil.showToast("您尚未登录,请登录");
                ActivityJumpUtil.jumpToLogin();
            }
        });
    }

    /**
     * If the request fails nothing changes, and the pager keeps only its first page.
     */
    private void loadTag() {
        Network.getInstance().getForumApi().getPostTag()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<PostTag>>() {
                    @Override
                    public void onSuccess(List<PostTag> result) {
                        tagList.clear();
                        tagList.addAll(result);
                        setupView();
                    }

                    @Override
                    public void onFail(String message) {
                    }
                });
    }

    /**
     * Tag i becomes tab i+1 and fragment i+1, behind the fixed first page. For example, 3 tags
     * give 4 tabs and 4 fragments.
     */
    private void setupView() {
        for (PostTag tag : tagList) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tag.getName()));
            fragmentList.add(PostListFragment.newInstance(tag.getId()));
        }
        adapter.notifyDataSetChanged();
        // A limit of size minus one keeps every other page alive beside the current one; with 4
        // fragments the limit is 3.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
    }

    /**
     * Reads straight from the shared list, so getCount and getItem reflect appends once
     * notifyDataSetChanged is called.
     */
    static class Adapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public Adapter(List<Fragment> fragmentList, @NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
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
