/*
 * Shows the exercise catalog tree for a project and launches practice, exam or review screens from
 * its section rows. Intent extras set the title, the node and search types, and an optional node
 * to scroll to. The project id is published to ProjectIdStore, which the view model reads on each
 * request, and is cleared in onDestroy. Results arrive through three LiveData streams: a full load
 * that replaces the tree and scrolls, a single-node update after an answer screen returns OK, and
 * a refresh after the unlock jump that keeps expansion state.
 */
package com.quavonex.edu.questionbank.catalog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.quavonex.common.app.App;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.ui.CustomDialogFragment;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.Utils;
import com.quavonex.edu.questionbank.BaseActivity;
import com.quavonex.edu.questionbank.ProjectIdStore;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.exam.QuestionExamActivity;
import com.quavonex.edu.questionbank.answer.practice.QuestionPracticeActivity;
import com.quavonex.edu.questionbank.answer.review.QuestionReviewActivity;
import com.quavonex.edu.questionbank.databinding.ActivityQuestionCatalogBinding;

import java.util.ArrayList;
import java.util.List;

public class QuestionCatalogActivity extends BaseActivity {

    private ActivityQuestionCatalogBinding binding;
    private QuestionCatalogViewModel viewModel;
    private QuestionCatalogAdapter adapter;
    /**
     * Root nodes of the current tree; data mirrors them as the adapter's backing list.
     */
    private final List<CatalogNode> list = new ArrayList<>();
    private final List<BaseNode> data = new ArrayList<>();
    /**
     * Shared by all three launched screens, so onActivityResult handles their results alike.
     */
    private static final int REQUEST_CODE_ANSWER_QUESTION = 6531;
    private int projectId = 0;
    /**
     * Target node for the first load; it is reset to 0 whenever a full load result arrives.
     */
    private int nodeId = 0;
    private int nodeType;
    private int searchType;
    /**
     * Set when the user leaves for the mini program, so onResume reloads the tree on return.
     */
    private boolean needRefreshData = false;
    /**
     * Recorded on each row click, so a later OK result updates that node.
     */
    private int clickedNodeId;

    public static void start(Context context, String titleName, int nodeType, int searchType) {
        Intent intent = new Intent(context, QuestionCatalogActivity.class);
        intent.putExtra("title", titleName);
        intent.putExtra("node_type", nodeType);
        intent.putExtra("search_type", searchType);
        context.startActivity(intent);
    }

    /**
     * Opens chapter practice with node type and search type 1, plus a node to scroll to.
     */
    public static void start(Context context, int projectId, int nodeId) {
        Intent intent = new Intent(context, QuestionCatalogActivity.class);
        intent.putExtra("title", "章节练习");
        intent.putExtra("project_id", projectId);
        intent.putExtra("node_id", nodeId);
        intent.putExtra("node_type", 1);
        intent.putExtra("search_type", 1);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String titleName = getIntent().getStringExtra("title");
        nodeId = getIntent().getIntExtra("node_id", nodeId);
        projectId = getIntent().getIntExtra("project_id", projectId);
        // A missing or non-positive extra falls back to the app-wide project id.
        projectId = projectId > 0 ? projectId : App.getInstance().getProjectId();
        // Must happen before loadData, because the view model reads the project id from the store.
        ProjectIdStore.getInstance().setProjectId(projectId);
        nodeType = getIntent().getIntExtra("node_type", 1);
        searchType = getIntent().getIntExtra("search_type", 1);

        binding = ActivityQuestionCatalogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        resizeContent(binding.recyclerView);

        binding.tvTitle.setText(titleName);
        initRecyclerView();
        bindViewModel();
        loadData();

        binding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before refreshing, so a repeated resume does not start another request.
        if (needRefreshData) {
            needRefreshData = false;
            viewModel.refresh(searchType, nodeType);
        }
    }

    private void initRecyclerView() {
        // The adapter is given this.data; later updates refill that same list and pass it to
        // setList.
        adapter = new QuestionCatalogAdapter(this.data, nodeType);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(null);
        // The loading layout serves as the empty view until the first full load swaps in the
        // no-data view.
        adapter.setEmptyView(R.layout.dialog_loading);
        adapter.addChildClickViewIds(R.id.item_practice_section_practice);
        adapter.addChildClickViewIds(R.id.item_practice_section_review);
        adapter.addChildClickViewIds(R.id.item_practice_section_unlock);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            CatalogNode node = (CatalogNode) baseQuickAdapter.getItem(i);
            clickedNodeId = node.getId();
            if (view.getId() == R.id.item_practice_section_practice) {
                // A node with status 3 sends isReset 1; any other status sends 0.
                int isReset = node.getStatus() == 3 ? 1 : 0;
                // Node type 3 opens the exam screen, and every other type opens practice.
                if (nodeType == 3) {
                    QuestionExamActivity.start(getActivity(), node.getName(), searchType, nodeType,
                            node.getId(), node.getRecordId(), isReset, REQUEST_CODE_ANSWER_QUESTION);
                } else {
                    QuestionPracticeActivity.start(getActivity(), node.getName(), searchType, nodeType,
                            node.getId(), node.getRecordId(), isReset, REQUEST_CODE_ANSWER_QUESTION);
                }
            }
            if (view.getId() == R.id.item_practice_section_review) {
                QuestionReviewActivity.start(getActivity(), node.getName(), searchType, nodeType,
                        node.getId(), node.getRecordId(), REQUEST_CODE_ANSWER_QUESTION);
            }
            if (view.getId() == R.id.item_practice_section_unlock) {
                CustomDialogFragment dialogFragment = CustomDialogFragment.newInstance();
                dialogFragment.setMessage("前往小程序，解锁章节权限。");
                dialogFragment.setNegativeButton("取消", v -> dialogFragment.dismiss());
                dialogFragment.setPositiveButton("确定", v -> {
                    // needRefreshData is set only when the jump is actually made, so onResume
                    // reloads to pick up the new unlock state.
                    if (Utils.isWeiXinAvailable()) {
                        ActivityJumpUtil.jumpToWXMiniProgram(this);
                        needRefreshData = true;
                    } else {
                        ToastUtil.showToast("手机尚未安装微信,请先安装");
                    }
                    dialogFragment.dismiss();
                });
                dialogFragment.show(getSupportFragmentManager(), "dialog");
            }
        });
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(QuestionCatalogViewModel.class);
        // A full load clears both lists. A null node list leaves the tree empty with the no-data
        // view showing.
        viewModel.getData().observe(this, data -> {
            nodeId = 0;
            adapter.setEmptyView(R.layout.empty_view_no_data);
            list.clear();
            this.data.clear();
            if (data.second != null) {
                list.addAll(data.second);
                this.data.addAll(list);
                adapter.setList(this.data);
                //滚动到指定节点
                try {
                    // data.first is the target found by id, or null when no target was requested.
                    // Errors during lookup or scrolling are caught so the list still displays.
                    int pos = adapter.getItemPosition(data.first);
                    LinearLayoutManager manager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                    if (manager != null)
                        manager.scrollToPositionWithOffset(pos, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Merges the fetched chain's statistics into the matching root by id, then into its
        // descendants, without rebuilding the tree; only root nodes are searched.
        viewModel.getUpdateNode().observe(this, node -> {
            if (node == null) return;
            for (CatalogNode n : list) {
                if (n.getId() == node.getId()) {
                    updateInfo(n, node);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        });
        // Carries the current expansion flags onto the fetched tree before replacing it, so open
        // chapters stay open.
        viewModel.getRefreshData().observe(this, list -> {
            needRefreshData = false;
            copyExpandState(list, this.list);
            this.list.clear();
            this.data.clear();
            this.list.addAll(list);
            this.data.addAll(this.list);
            adapter.setList(this.data);
        });
        viewModel.getMessage().observe(this, ToastUtil::showShort);
    }

    /**
     * Copies the expanded flag from each same-id node of the second list onto the first, recursing
     * into child lists. Leaves are skipped because they have nothing to expand.
     */
    private void copyExpandState(List<CatalogNode> oldList, List<CatalogNode> newList) {
        for (CatalogNode oldNode : oldList) {
            if (oldNode.isLeaf()) continue;
            for (CatalogNode newNode : newList) {
                if (oldNode.getId() == newNode.getId())
                    oldNode.setExpanded(newNode.isExpanded());
                copyExpandState(oldNode.getChildList(), newNode.getChildList());
            }
        }
    }


    /**
     * Walks both trees by id and replaces only the statistics block; a child present on only one
     * side is left unchanged.
     */
    private void updateInfo(CatalogNode oldNode, CatalogNode newNode) {
        oldNode.setData(newNode.getData());
        for (CatalogNode _newNode : newNode.getChildList()) {
            for (CatalogNode _oldNode : oldNode.getChildList()) {
                if (_oldNode.getId() == _newNode.getId()) {
                    updateInfo(_oldNode, _newNode);
                    break;
                }
            }
        }
    }

    @Override
    protected void loadData() {
        viewModel.loadData(nodeId, searchType, nodeType);
    }

    private void upDateData() {
        viewModel.updateData(clickedNodeId, searchType, nodeType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying the shared request code triggers the single-node update.
        if (RESULT_OK == resultCode && REQUEST_CODE_ANSWER_QUESTION == requestCode) {
            upDateData();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resizeContent(binding.recyclerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves the store without a project id once this screen is gone.
        ProjectIdStore.getInstance().setProjectId(null);
    }
}
