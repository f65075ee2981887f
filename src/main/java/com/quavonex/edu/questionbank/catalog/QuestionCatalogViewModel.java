/*
 * Fetches the project's catalog as a flat node list and links it into a tree of roots with nested
 * childList entries. loadData, refresh and updateData each run the same request on an IO thread
 * and deliver results through separate LiveData using postValue. The three results are: a full
 * tree with an optional target, a full tree for reload, and a single chain from one node up to its
 * root. The project id comes from ProjectIdStore, so the activity must set it first. onFail does
 * nothing, so a failed request posts no value.
 */
package com.quavonex.edu.questionbank.catalog;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.edu.questionbank.BaseViewModel;
import com.quavonex.edu.questionbank.ProjectIdStore;
import com.quavonex.edu.questionbank.network.CatalogNodeResult;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuestionCatalogViewModel extends BaseViewModel {
    private final MutableLiveData<Pair<CatalogNode, List<CatalogNode>>> data = new MutableLiveData<>();
    private final MutableLiveData<List<CatalogNode>> refreshData = new MutableLiveData<>();
    private final MutableLiveData<CatalogNode> updateNode = new MutableLiveData<>();
    /**
     * Working value for findParent: it starts as the clicked node and ends as the root of that
     * node's ancestor chain.
     */
    private CatalogNode targetNode;

    LiveData<Pair<CatalogNode, List<CatalogNode>>> getData() {
        return data;
    }

    void loadData(int nodeId, int searchType, int nodeType) {
        api.getNodePageForExercise(ProjectIdStore.getInstance().getProjectId(), searchType, nodeType)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CatalogNodeResult>() {
                    @Override
                    public void onSuccess(CatalogNodeResult node) {
                        //查找指定节点
                        CatalogNode target = null;
                        // A nodeId of 0 or less skips the target search, so the posted pair's
                        // first item is null.
                        if (nodeId > 0) {
                            for (CatalogNode n : node.getList()) {
                                if (n.getId() == nodeId) {
                                    target = n;
                                    break;
                                }
                            }
                            //展开指定节点的父节点
                            expandParent(target, node.getList());
                        }

                        //整理节点结构
                        List<CatalogNode> list = new ArrayList<>();
                        findRoot(list, node.getList());
                        // Roots are ordered by sort here, and each level of children is ordered by
                        // sortChild in findChild.
                        Collections.sort(list, (node1, node2) -> node1.getSort() - node2.getSort());
                        findChild(list, node.getList());

                        //更新界面
                        data.postValue(new Pair<>(target, list));
                    }

                    @Override
                    public void onFail(String message) {
                    }
                });
    }

    /**
     * Sets the target's parent and each ancestor above it to false before findChild runs.
     * findChild then flips that flag.
     */
    private void expandParent(CatalogNode target, List<CatalogNode> list) {
        if (target == null) return;
        for (CatalogNode node : list) {
            if (node.getId() == target.getParentId()) {
                node.setExpanded(false);
                expandParent(node, list);
                break;
            }
        }
    }

    private void findRoot(List<CatalogNode> list, List<CatalogNode> data) {
        if (data == null) return;
        for (CatalogNode node : data) {
            if (node.isRoot())
                list.add(node);
        }
    }

    /**
     * Attaches each node of data whose parent id equals a given node's id, then recurses into
     * those children, scanning the whole flat list for each node. The toggle inverts each visited
     * node's expanded flag, so ancestors set to false by expandParent end up expanded.
     */
    private void findChild(List<CatalogNode> list, List<CatalogNode> data) {
        if (data == null) return;
        for (CatalogNode root : list) {
            //查找子节点
            for (CatalogNode child : data) {
                if (child.getParentId() == root.getId()) {
                    root.getChildList().add(child);
                }
            }
            root.setExpanded(!root.isExpanded());
            root.sortChild();
            findChild(root.getChildList(), data);
        }
    }

    public LiveData<List<CatalogNode>> getRefreshData() {
        return refreshData;
    }

    /**
     * Builds the tree the same way as loadData but skips the target lookup and expansion marking;
     * the activity copies expansion state from its current tree instead.
     */
    void refresh(int searchType, int nodeType) {
        api.getNodePageForExercise(ProjectIdStore.getInstance().getProjectId(), searchType, nodeType)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CatalogNodeResult>() {
                    @Override
                    public void onSuccess(CatalogNodeResult node) {
                        //整理节点结构
                        List<CatalogNode> list = new ArrayList<>();
                        findRoot(list, node.getList());
                        Collections.sort(list, (node1, node2) -> node1.getSort() - node2.getSort());
                        findChild(list, node.getList());
                        //更新界面
                        refreshData.postValue(list);
                    }

                    @Override
                    public void onFail(String message) {
                    }
                });
    }

    LiveData<CatalogNode> getUpdateNode() {
        return updateNode;
    }

    /**
     * Rebuilds only the path from the clicked node up to its root, which the activity then matches
     * by id against its own roots.
     */
    void updateData(int nodeId, int searchType, int nodeType) {
        api.getNodePageForExercise(ProjectIdStore.getInstance().getProjectId(), searchType, nodeType)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CatalogNodeResult>() {
                    @Override
                    public void onSuccess(CatalogNodeResult node) {
                        for (CatalogNode n : node.getList()) {
                            if (n.getId() == nodeId) {
                                targetNode = n;
                                break;
                            }
                        }
                        findParent(targetNode, node.getList());

                        updateNode.postValue(targetNode);
                    }

                    @Override
                    public void onFail(String message) {
                    }
                });
    }

    /**
     * Each step adds targetNode to its parent's childList and moves targetNode up, stopping at a
     * node whose parent is not in data. For a section 12 under chapter 5 under root 1, this yields
     * root 1 holding 5 holding only 12.
     */
    private void findParent(CatalogNode node, List<CatalogNode> data) {
        if (node == null) return;
        for (CatalogNode parent : data) {
            if (parent.getId() == node.getParentId()) {
                parent.getChildList().add(targetNode);
                targetNode = parent;
                findParent(parent, data);
                break;
            }
        }
    }

}
