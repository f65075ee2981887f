/*
 * Fetches the flat catalog node list for a search type and question bank type, builds it into a
 * tree, and reports results through two LiveData fields that the fragment observes. Requests run
 * on the io scheduler, so results are published with postValue. loadData posts the built tree, or
 * null on failure, and delete posts a pair holding a success flag and the node id. updateData
 * fetches the list again and posts a successful delete pair when the node is no longer present.
 */
package com.quavonex.edu.questionbank.wrong;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.edu.questionbank.BaseViewModel;
import com.quavonex.edu.questionbank.catalog.CatalogNode;
import com.quavonex.edu.questionbank.network.CatalogNodeResult;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WrongCollectionViewModel extends BaseViewModel {
    private final MutableLiveData<List<CatalogNode>> data = new MutableLiveData<>();
    private final MutableLiveData<Pair<Boolean, Integer>> deleteResult = new MutableLiveData<>();

    LiveData<List<CatalogNode>> getData() {
        return data;
    }

    void loadData(int searchType, int questionBankType) {
        api.getNodePageForExercise(App.getInstance().getProjectId(), searchType, questionBankType)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CatalogNodeResult>() {
                    @Override
                    public void onSuccess(CatalogNodeResult catalogNodeResult) {
                        List<CatalogNode> list = new ArrayList<>();
                        findRoot(list, catalogNodeResult.getList());
                        // Roots are put in ascending sort order, so sort values 3, 1, 2 become 1,
                        // 2, 3.
                        Collections.sort(list, (o1, o2) -> o1.getSort() - o2.getSort());
                        // When the response list is null, findRoot added nothing, so this loop
                        // never reads the null source.
                        findChild(list, catalogNodeResult.getList());
                        data.postValue(list);
                    }

                    @Override
                    public void onFail(String s) {
                        data.postValue(null);
                    }
                });
    }

    private void findRoot(List<CatalogNode> list, List<CatalogNode> source) {
        if (source == null) {
            return;
        }
        for (CatalogNode node : source) {
            if (node.isRoot()) {
                list.add(node);
            }
        }
    }

    /**
     * Each source entry whose parent id equals a node's id is appended to that node's children.
     * The children are then sorted and handled the same way, so each level scans all of source,
     * and every node is left collapsed.
     */
    private void findChild(List<CatalogNode> list, List<CatalogNode> source) {
        for (CatalogNode node : list) {
            for (CatalogNode child : source) {
                if (child.getParentId() == node.getId()) {
                    node.getChildList().add(child);
                }
            }
            node.setExpanded(false);
            node.sortChild();
            findChild(node.getChildList(), source);
        }
    }

    LiveData<Pair<Boolean, Integer>> getDeleteResult() {
        return deleteResult;
    }

    void delete(List<Integer> idList, int nodeId) {
        // Gson writes the ids as a JSON array, so [5, 7] becomes "[5,7]".
        String json = new Gson().toJson(idList);
        api.deleteCatalogNode(json)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // nodeId is reported rather than the id list, so the fragment can prune
                        // that node and any parents it leaves empty.
                        deleteResult.postValue(new Pair<>(true, nodeId));
                    }

                    @Override
                    public void onFail(String s) {
                        deleteResult.postValue(new Pair<>(false, nodeId));
                    }
                });
    }

    void updateData(int nodeId, int searchType, int questionBankType) {
        api.getNodePageForExercise(App.getInstance().getProjectId(), searchType, questionBankType)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CatalogNodeResult>() {
                    @Override
                    public void onSuccess(CatalogNodeResult catalogNodeResult) {
                        boolean exist = false;
                        // A null list, as loadData takes it, holds no nodes.
                        List<CatalogNode> source = catalogNodeResult.getList() == null ? Collections.emptyList() : catalogNodeResult.getList();
                        for (CatalogNode node : source) {
                            if (node.getId() == nodeId) {
                                exist = true;
                                break;
                            }
                        }
                        // If the node is still present nothing is posted, and the tree on screen
                        // stays as it is.
                        if (!exist) {
                            deleteResult.postValue(new Pair<>(true, nodeId));
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        // Posting null here reaches the data observer, which clears the list, and
                        // does not reach the delete-result stream.
                        data.postValue(null);
                    }
                });
    }
}
