/*
 * Lists the wrong-question catalog tree for one search type and lets the user open a node for
 * review or delete its questions. onCreateView reads the arguments set by newInstance, the adapter
 * is bound to the data list before bindViewModel attaches observers, and the first onResume
 * triggers the initial load. The activity-scoped ViewModel feeds two streams: the full tree, which
 * replaces list and data, and delete results, which prune the node from list locally. Returning
 * from a review with RESULT_OK either checks one node again or reloads everything.
 */
package com.quavonex.edu.questionbank.wrong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.quavonex.common.BaseFragment;
import com.quavonex.common.util.StringUtil;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.review.QuestionReviewActivity;
import com.quavonex.edu.questionbank.catalog.CatalogNode;

import java.util.ArrayList;
import java.util.List;

public class WrongCollectionFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private WrongCollectionViewModel viewModel;

    public static WrongCollectionFragment newInstance(int questionBankType, int searchType) {
        Bundle args = new Bundle();
        args.putInt("node_type", questionBankType);
        args.putInt("search_type", searchType);

        WrongCollectionFragment fragment = new WrongCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int questionBankType;
    private int searchType;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        questionBankType = getArguments().getInt("node_type", 2);
        searchType = getArguments().getInt("search_type", 3);
        return inflater.inflate(R.layout.fragment_records, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        initRecyclerView();
        bindViewModel();
    }

    private WrongCollectionAdapter adapter;
    /**
     * list holds the top-level CatalogNode objects and is what remove() prunes; data mirrors it as
     * BaseNode for the adapter, which receives data on load and list after a delete.
     */
    private List<CatalogNode> list = new ArrayList<>();
    private List<BaseNode> data = new ArrayList<>();

    private void initRecyclerView() {
        adapter = new WrongCollectionAdapter(searchType, data);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        // The loading layout is the empty view until the first result arrives, when the observer
        // swaps in the no-data layout.
        adapter.setEmptyView(R.layout.dialog_loading);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CatalogNode node = (CatalogNode) this.adapter.getItem(position);
            // Search type 2 opens the review with type 2 and every other search type with type 3;
            // request code 123 brings the outcome back to onActivityResult.
            int reviewType = searchType == 2 ? 2 : 3;
            QuestionReviewActivity.start(this, node.getName(), reviewType, questionBankType, node.getId(), node.getRecordId(), 123);
        });
        adapter.addChildClickViewIds(R.id.item_practice_section_review);
        adapter.addChildClickViewIds(R.id.item_delete);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CatalogNode node = (CatalogNode) this.adapter.getItem(position);
            int reviewType = searchType == 2 ? 2 : 3;
            if (view.getId() == R.id.item_practice_section_review) {
                QuestionReviewActivity.start(this, node.getName(), reviewType, questionBankType, node.getId(), node.getRecordId(), 123);
            }
            if (view.getId() == R.id.item_delete) {
                showDeleteDialog(node);
            }
        });
    }

    private void showDeleteDialog(CatalogNode node) {
        String text = StringUtil.format("确认将“%s”中的错题全部移除？移除后不可恢复！", node.getName());
        // A leaf gets the short confirmation, while a chapter gets the text naming it, since every
        // leaf id beneath it is sent for removal.
        DialogDeleteQuestionCatalog dialog = DialogDeleteQuestionCatalog.newInstance(node.isLeaf() ? "确认移除？移除后不可恢复！" : text);
        dialog.setOnConfirm(() -> {
            showLoading();
            if (node.isLeaf()) {
                List<Integer> idList = new ArrayList<>();
                idList.add(node.getId());
                // The node's own id goes as the second argument so that the delete result names
                // the node to prune, and for a chapter this prunes the whole subtree.
                viewModel.delete(idList, node.getId());
            } else {
                List<Integer> leafId = getLeafId(node);
                viewModel.delete(leafId, node.getId());
            }
            return null;
        });
        dialog.show(getChildFragmentManager(), "delete");
    }

    /**
     * Collects leaf ids depth-first in child order: a chapter with leaf A and section B holding
     * leaves C and D gives [A, C, D]. A non-leaf with no children adds nothing.
     */
    private List<Integer> getLeafId(CatalogNode node) {
        List<Integer> list = new ArrayList<>();
        List<CatalogNode> childList = node.getChildList();
        for (CatalogNode child : childList) {
            if (child.isLeaf()) {
                list.add(child.getId());
            } else {
                list.addAll(getLeafId(child));
            }
        }
        return list;
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(getActivity()).get(WrongCollectionViewModel.class);
        viewModel.getData().observe(getViewLifecycleOwner(), nodeList -> {
            adapter.setEmptyView(R.layout.empty_view_no_data);
            list.clear();
            data.clear();
            // A null list, which the ViewModel posts when a request fails, leaves the screen
            // empty.
            if (nodeList != null) {
                list.addAll(nodeList);
                data.addAll(list);
            }
            adapter.setList(data);
        });
        viewModel.getDeleteResult().observe(getViewLifecycleOwner(), pair -> {
            hideLoading();
            // On failure the tree stays as it was and only the loading indicator is hidden.
            if (pair.first) {
                try {
                    remove(list, pair.second);
                    adapter.setList(list);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    // Removes the node with the given id from the tree; a parent left without children is removed as well.
    private boolean remove(List<CatalogNode> list, int id) {
        CatalogNode node = null;
        for (CatalogNode item : list) {
            if (item.getId() == id) {
                node = item;
                break;
            }
        }
        if (node != null) {
            list.remove(node);
            return true;
        } else {
            for (CatalogNode item : list) {
                if (remove(item.getChildList(), id)) {
                    node = item;
                }
            }
            // For a root R holding section S that holds only leaf L, removing L recurses through R
            // and S, drops L, then drops S once it is empty, then drops R. A parent that still has
            // children returns false, so its ancestors are kept.
            if (node != null && node.getChildList().isEmpty()) {
                list.remove(node);
                return true;
            } else {
                return false;
            }
        }
    }

    private boolean isFirst = true;

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes skip the load; refreshes after a review arrive through onActivityResult
        // instead.
        if (isFirst) {
            loadData();
            isFirst = false;
        }
    }

    @Override
    protected void loadData() {
        viewModel.loadData(searchType, questionBankType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A missing intent or extra leaves 0, which falls through to a full reload.
            int nodeId = 0;
            if (data != null) {
                nodeId = data.getIntExtra("node_id", 0);
            }
            if (nodeId > 0) {
                showLoading();
                // The delete-result observer hides the loading indicator, and updateData feeds
                // that observer when the node is gone from the server.
                viewModel.updateData(nodeId, searchType, questionBankType);
            } else {
                loadData();
            }
        }
    }
}
