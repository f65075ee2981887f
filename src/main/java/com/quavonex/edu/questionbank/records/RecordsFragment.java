/*
 * Shows one tab's record catalog: the arguments choose the node type and search type, the view
 * model fetches and posts the tree, and the observer copies it into the adapter's list. Setup runs
 * in a fixed order: onCreateView reads the arguments, onViewCreated finds the list view,
 * onActivityCreated builds the adapter and then the observer, and the first onResume sends the
 * fetch. Tapping a section's review control opens QuestionReviewActivity for that node.
 */
package com.quavonex.edu.questionbank.records;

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
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.review.QuestionReviewActivity;
import com.quavonex.edu.questionbank.catalog.CatalogNode;

import java.util.ArrayList;
import java.util.List;

public class RecordsFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private RecordsCatalogAdapter adapter;
    /**
     * list holds the latest CatalogNode result; data holds the same nodes typed as BaseNode and is
     * the list instance the adapter was built with.
     */
    private List<CatalogNode> list = new ArrayList<>();
    private List<BaseNode> data = new ArrayList<>();
    private int questionBankType;
    private RecordsViewModel viewModel;
    /**
     * Guards onResume so the request is sent only the first time this fragment instance is
     * resumed.
     */
    private boolean isFirst = true;
    private int searchType;

    public static RecordsFragment newInstance(int questionBankType, int searchType) {
        Bundle args = new Bundle();
        args.putInt("node_type", questionBankType);
        args.putInt("search_type", searchType);
        RecordsFragment fragment = new RecordsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both arguments default to 1 when the key is absent.
        questionBankType = getArguments().getInt("node_type", 1);
        searchType = getArguments().getInt("search_type", 1);
        return inflater.inflate(R.layout.fragment_records, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
        // The adapter must exist before the observer is bound, because the first emission calls
        // adapter.setEmptyView and setList.
        bindViewModel();
    }

    private void initRecyclerView() {
        adapter = new RecordsCatalogAdapter(data);
        recyclerView.setAdapter(adapter);
        // With no item animator, expanding and collapsing redraw rows without animation.
        recyclerView.setItemAnimator(null);
        // The loading layout shows while the list is empty before the first result arrives; the
        // observer then swaps it for the no-data layout.
        adapter.setEmptyView(R.layout.dialog_loading);
        adapter.addChildClickViewIds(R.id.item_practice_section_review);
        // The node's name, id and record id, plus this tab's node type, are passed to
        // QuestionReviewActivity together with the fixed values 6 and 1.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CatalogNode node = (CatalogNode) adapter.getItem(position);
            if (view.getId() == R.id.item_practice_section_review)
                QuestionReviewActivity.start(getActivity(), node.getName(), 6, questionBankType, node.getId(), node.getRecordId(), 1);
        });
    }

    private void bindViewModel() {
        // The view model is scoped to this fragment, so each tab page gets its own
        // RecordsViewModel and its own data.
        viewModel = new ViewModelProvider(this).get(RecordsViewModel.class);
        viewModel.getData().observe(getViewLifecycleOwner(), list -> {
            adapter.setEmptyView(R.layout.empty_view_no_data);
            this.list.clear();
            data.clear();
            // A null value, posted when the request fails, leaves the list empty so the no-data
            // view appears.
            if (list != null) {
                this.list.addAll(list);
                data.addAll(this.list);
            }
            adapter.setList(data);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the pager resumes only the visible page, this sends each tab's request the first
        // time that tab is shown, and never again for this instance.
        if (isFirst) {
            loadData();
            isFirst = false;
        }
    }

    @Override
    protected void loadData() {
        // Results arrive through the LiveData observed in bindViewModel rather than as a return
        // value.
        viewModel.loadData(searchType, questionBankType);
    }
}
