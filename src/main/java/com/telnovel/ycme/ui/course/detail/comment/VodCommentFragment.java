/*
 * Shows a paged comment list for one course and posts new comments. onActivityCreated builds the
 * adapter and then subscribes to two view models: the fragment's own view model for pages and send
 * results, and the activity-scoped CourseDetailViewModel for whether commenting is allowed. index
 * is the page number shared by load-more, the list observer and loadData. Page 1 replaces the
 * list, later pages append, and a successful post resets to page 1.
 */
package com.telnovel.ycme.ui.course.detail.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.telnovel.ycme.R;
import com.telnovel.ycme.databinding.VodCommentFragmentBinding;
import com.telnovel.ycme.ui.course.CourseDetailViewModel;
import com.blankj.utilcode.util.ToastUtils;
import com.quavonex.common.BaseFragment;
import com.quavonex.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class VodCommentFragment extends BaseFragment {

    private VodCommentFragmentBinding binding;
    private VodCommentViewModel mViewModel;
    private CourseDetailViewModel activityViewModel;

    private int courseId;
    private VodCommentAdapter adapter;
    private List<VodCommentBean> commentList = new ArrayList<>();
    /**
     * Page requested next; starts at 1, is raised by load-more and is lowered again when that page
     * fails.
     */
    private int index = 1;

    /**
     * Lets only the first onResume load page 1; later resumes keep the loaded list.
     */
    private boolean isFirst = true;

    public static VodCommentFragment newInstance(int courseId) {
        VodCommentFragment fragment = new VodCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Relies on the arguments Bundle that newInstance sets; 0 is used if the key is missing.
        courseId = getArguments().getInt("course_id", 0);
        binding = VodCommentFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before the observers, which write into it.
        initRecyclerView();
        bindViewModel();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            loadData();
            isFirst = false;
        }
    }

    private void initRecyclerView() {
        adapter = new VodCommentAdapter(commentList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view_comment_list);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            index++;
            loadData();
        });
    }

    private void bindViewModel() {
        mViewModel = new ViewModelProvider(this).get(VodCommentViewModel.class);
        mViewModel.getCommentList().observe(getViewLifecycleOwner(), list -> {
            // Page 1, whether first shown or reloaded after a post, replaces the whole list; an
            // empty or failed first page leaves it empty, so the empty view shows.
            if (index == 1) {
                commentList.clear();
                if (list != null && !list.isEmpty()) {
                    commentList.addAll(list);
                }
                adapter.setList(commentList);
            } else {
                if (list == null) {
                    // A failed later page is asked for again on the next load-more.
                    index--;
                    adapter.getLoadMoreModule().loadMoreFail();
                } else if (!list.isEmpty()) {
                    int originNum = commentList.size();
                    commentList.addAll(list);
                    adapter.getLoadMoreModule().loadMoreComplete();
                    // Only the appended range is notified; for example, 20 rows plus a page of 10
                    // inserts positions 20 to 29.
                    adapter.notifyItemRangeInserted(originNum, list.size());
                } else {
                    // An empty later page ends paging.
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        mViewModel.getCommentSuccess().observe(getViewLifecycleOwner(), b -> {
            if (b == null) return;
            // On false the view model has already posted the error text to getMessage, so nothing
            // else happens here.
            if (b) {
                binding.etInput.setText("");
                index = 1;
                loadData();
                ToastUtil.showShort("评论发布成功,审核成功后可查看");
            }
        });
        mViewModel.getMessage().observe(getViewLifecycleOwner(), s -> ToastUtil.showShort(s));

        activityViewModel = new ViewModelProvider(getActivity()).get(CourseDetailViewModel.class);
        activityViewModel.getCommentAbility().observe(getViewLifecycleOwner(), b -> {
            // A null value, before the activity has decided, is handled as not allowed.
            if (b != null && b) {
                binding.etInput.setEnabled(true);
                binding.etInput.setHint("请输入评论");
                binding.tvSend.setEnabled(true);
            } else {
                binding.etInput.setEnabled(false);
                binding.etInput.setHint("未购买课程，不能评论");
                binding.tvSend.setEnabled(false);
            }
        });
    }

    private void setListener() {
        throttleFirstClick(binding.tvSend, o -> {
            // Only empty input is rejected; whitespace-only text is still sent.
            if (TextUtils.isEmpty(binding.etInput.getText())) {
                ToastUtils.showShort("请输入评论");
                return;
            }
            mViewModel.comment(courseId, binding.etInput.getText().toString());
        });
    }

    @Override
    protected void loadData() {
        // Requests the page held in index; the result comes back through the getCommentList
        // observer.
        mViewModel.loadCommentList(courseId, index);
    }
}
