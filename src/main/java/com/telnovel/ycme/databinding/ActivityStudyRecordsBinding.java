package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

/**
 * View binding for the {@code activity_study_records} layout.
 */
public final class ActivityStudyRecordsBinding implements ViewBinding {

    /**
     * The root {@link android.view.View view} of the layout file.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view with the id attribute {@code R.id.courseList}.
     */
    @NonNull
    public final RecyclerView courseList;

    /**
     * The view with the id attribute {@code R.id.loadMoreCourse}.
     */
    @NonNull
    public final FrameLayout loadMoreCourse;

    /**
     * The view with the id attribute {@code R.id.loadMorePractice}.
     */
    @NonNull
    public final FrameLayout loadMorePractice;

    /**
     * The view with the id attribute {@code R.id.practiceList}.
     */
    @NonNull
    public final RecyclerView practiceList;

    /**
     * The view with the id attribute {@code R.id.tvYesterdayPractice}.
     */
    @NonNull
    public final TextView tvYesterdayPractice;

    /**
     * The view with the id attribute {@code R.id.tvYesterdayStudy}.
     */
    @NonNull
    public final TextView tvYesterdayStudy;

    /**
     * Only bind() calls this, once all six views have been found. Every public field is therefore
     * non-null, and the final fields never change.
     */
    private ActivityStudyRecordsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView courseList, @NonNull FrameLayout loadMoreCourse,
            @NonNull FrameLayout loadMorePractice, @NonNull RecyclerView practiceList,
            @NonNull TextView tvYesterdayPractice, @NonNull TextView tvYesterdayStudy) {
        this.rootView = rootView;
        this.courseList = courseList;
        this.loadMoreCourse = loadMoreCourse;
        this.loadMorePractice = loadMorePractice;
        this.practiceList = practiceList;
        this.tvYesterdayPractice = tvYesterdayPractice;
        this.tvYesterdayStudy = tvYesterdayStudy;
    }

    /**
     * The called to get the root {@link android.view.View view} for the corresponding binding
     * class.
     *
     * @return The root {@link android.view.View view} for the binding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and binds its views.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static ActivityStudyRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds its views.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The optional parent of the inflated layout.
     * @param attachToParent Whether to add the layout to the parent.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static ActivityStudyRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the returned view is the inflated layout root, which bind() expects. Passing
        // true would return the parent instead.
        View root = inflater.inflate(R.layout.activity_study_records, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The called to bind a layout to a given view.
     *
     * @param view The view where the data are bound.
     * @return A bound object of ActivityStudyRecordsBinding.
     */
    @NonNull
    public static ActivityStudyRecordsBinding bind(@NonNull View view) {
        int id;
        // Any failed lookup breaks out of this block with id still holding that view's id, so a
        // single throw below covers all six views.
        missingId: {
            // Lookups run in this order, so when several views are missing only the first one in
            // this list is reported.
            id = R.id.courseList;
            RecyclerView courseList = ViewBindings.findChildViewById(view, id);
            if (courseList == null) {
                break missingId;
            }

            id = R.id.loadMoreCourse;
            FrameLayout loadMoreCourse = ViewBindings.findChildViewById(view, id);
            if (loadMoreCourse == null) {
                break missingId;
            }

            id = R.id.loadMorePractice;
            FrameLayout loadMorePractice = ViewBindings.findChildViewById(view, id);
            if (loadMorePractice == null) {
                break missingId;
            }

            id = R.id.practiceList;
            RecyclerView practiceList = ViewBindings.findChildViewById(view, id);
            if (practiceList == null) {
                break missingId;
            }

            id = R.id.tvYesterdayPractice;
            TextView tvYesterdayPractice = ViewBindings.findChildViewById(view, id);
            if (tvYesterdayPractice == null) {
                break missingId;
            }

            id = R.id.tvYesterdayStudy;
            TextView tvYesterdayStudy = ViewBindings.findChildViewById(view, id);
            if (tvYesterdayStudy == null) {
                break missingId;
            }

            // The inflated root must be a LinearLayout. getRoot() later returns this same object.
            return new ActivityStudyRecordsBinding((LinearLayout) view, courseList, loadMoreCourse,
                    loadMorePractice, practiceList, tvYesterdayPractice, tvYesterdayStudy);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        // The call fails here rather than returning a partly bound object, so the fields keep
        // their non-null contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
