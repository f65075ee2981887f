/*
 * Fetches the exercise catalog for the current project as a flat node list and rebuilds it into a
 * tree before posting it. Roots are collected and sorted by their sort value. findChild then
 * recursively attaches children by parent id, collapses each node and sorts its children. Results
 * go out through a LiveData that callers observe, and a failure posts null.
 */
package com.quavonex.edu.questionbank.records;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.edu.questionbank.BaseViewModel;
import com.quavonex.edu.questionbank.catalog.CatalogNode;
import com.quavonex.edu.questionbank.network.CatalogNodeResult;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecordsViewModel extends BaseViewModel {
    private MutableLiveData<List<CatalogNode>> data = new MutableLiveData<>();

    LiveData<List<CatalogNode>> getData() {
        return data;
    }

    void loadData(int searchType, int questionBankType) {
        // The request is subscribed on the io scheduler and no observeOn is applied here, so
        // results are published with postValue.
        api.getNodePageForExercise(App.getInstance().getProjectId(), searchType,questionBankType)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CatalogNodeResult>() {
                    @Override
                    public void onSuccess(CatalogNodeResult bean) {
                        List<CatalogNode> list = new ArrayList<>();
                        findRoot(list, bean.getList());
                        // Sorts ascending by sort value: roots with sort 2 and 1 end up with the
                        // sort-1 node first.
                        Collections.sort(list, (node, t1) -> node.getSort() - t1.getSort());
                        // If getList() was null, findRoot added nothing, so findChild's outer loop
                        // never runs and the null list is never touched.
                        findChild(list, bean.getList());
                        data.postValue(list);
                    }

                    @Override
                    public void onFail(String message) {
                        // Failure is signalled by null rather than an empty list; RecordsFragment
                        // treats both as no data.
                        data.postValue(null);
                    }
                });
    }

    /**
     * Appends each node whose isRoot() is true, keeping the server order until the sort in
     * onSuccess.
     */
    private void findRoot(List<CatalogNode> root, List<CatalogNode> nodeList) {
        if (nodeList == null) return;
        for (CatalogNode node : nodeList) {
            if (node.isRoot()) {
                root.add(node);
            }
        }
    }

    /**
     * Scans the whole flat list once for each node, so the work grows with the square of the node
     * count. Children are appended to the node's existing child list and sorted, and then the
     * recursion descends into them. A node that is no one's parent ends that branch.
     */
    private void findChild(List<CatalogNode> root, List<CatalogNode> nodeList) {
        for (CatalogNode one : root) {
            for (CatalogNode child : nodeList) {
                if (child.getParentId() == one.getId()) {
                    one.getChildList().add(child);
                }
            }
            one.setExpanded(false);
            one.sortChild();
            findChild(one.getChildList(), nodeList);
        }
    }
}
