package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

/**
 * View binding for the {@code bottom_sheet_select_question_chapter} layout.
 */
public final class BottomSheetSelectQuestionChapterBinding implements ViewBinding {

    /**
     * The root {@link android.view.View view} of the layout file.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view with the id attribute {@code R.id.btnConfirm}.
     */
    @NonNull
    public final TextView btnConfirm;

    /**
     * The view with the id attribute {@code R.id.ivBack}.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * The view with the id attribute {@code R.id.recyclerView}.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * bind() reaches this only when all three views exist, so none of the fields is null.
     */
    private BottomSheetSelectQuestionChapterBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnConfirm, @NonNull ImageView ivBack,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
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
    public static BottomSheetSelectQuestionChapterBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static BottomSheetSelectQuestionChapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so bind() receives the layout's own root, not the
        // parent.
        View root = inflater.inflate(R.layout.bottom_sheet_select_question_chapter, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The called to bind a layout to a given view.
     *
     * @param view The view where the data are bound.
     * @return A bound object of BottomSheetSelectQuestionChapterBinding.
     */
    @NonNull
    public static BottomSheetSelectQuestionChapterBinding bind(@NonNull View view) {
        int id;
        // A break leaves id at the failed lookup. The message therefore names the first missing
        // view in the order btnConfirm, ivBack, recyclerView.
        missingId: {
            id = R.id.btnConfirm;
            // btnConfirm is bound as a TextView. If the layout declares a class not assignable to
            // TextView, this assignment fails with a ClassCastException.
            TextView btnConfirm = ViewBindings.findChildViewById(view, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root view itself must be a LinearLayout.
            return new BottomSheetSelectQuestionChapterBinding((LinearLayout) view, btnConfirm,
                    ivBack, recyclerView);
        }
        String missingId = view.getResources().getResourceName(id);
        // The call fails here instead of returning a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
