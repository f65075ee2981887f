/*
 * Loads a package's course groups by package id and keeps the list in step with the host screen.
 * newInstance puts the id in the arguments, and onCreateView reads it back. This fragment's own
 * CourseListViewModel supplies the list. The activity-scoped CoursePackageViewModel drives two
 * things: the purchased flag on the adapter and reloads of the list.
 */
package com.telnovel.ycme.ui.course.detail.pack.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.telnovel.ycme.databinding.CourseListFragmentBinding;
import com.telnovel.ycme.ui.course.detail.pack.CoursePackageViewModel;

import java.util.ArrayList;

/**
 * Course tab of a course package: the package's courses in groups. Study progress shows once the
 * activity's shared ViewModel reports the package as purchased.
 */
public class CourseListFragment extends Fragment {
    private CourseListFragmentBinding binding;
    private CourseListViewModel mViewModel;
    private CourseListAdapter adapter;
    private int id;

    public static CourseListFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        CourseListFragment fragment = new CourseListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CourseListFragmentBinding.inflate(inflater, container, false);
        // The id is read here, before onViewCreated uses it for the first load and for any reload.
        id = getArguments().getInt("id");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new CourseListAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
        // Scoped to this fragment, so the list survives a configuration change but is not shared
        // with other screens.
        mViewModel = new ViewModelProvider(this).get(CourseListViewModel.class);
        mViewModel.getCourseList().observe(getViewLifecycleOwner(), list -> adapter.setList(list));
        CoursePackageViewModel activityViewModel = new ViewModelProvider(requireActivity()).get(CoursePackageViewModel.class);
        activityViewModel.getPurchasedState().observe(getViewLifecycleOwner(), purchased -> {
            // A null purchased value counts as not purchased.
            adapter.setPurchased(purchased != null && purchased);
            // The list contents stay the same, so a full refresh is what makes rows that are
            // already bound pick up the new flag.
            adapter.notifyDataSetChanged();
        });
        // A purchase reloads the list, as it does the introduction.
        activityViewModel.getNeedReload().observe(getViewLifecycleOwner(), b -> {
            if (b != null && b) {
                mViewModel.loadData(id);
            }
        });
        // The first load runs after all observers are attached, so its result reaches the adapter.
        mViewModel.loadData(id);
    }
}
