package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.R;

/**
 * Binding for item_my_collected. Both the review button and the title text must exist under a
 * LinearLayout root.
 */
@SuppressWarnings("unused")
public final class ItemMyCollectedBinding implements ViewBinding {

    /** The root view. */
    @NonNull
    private final LinearLayout rootView;

    /** The field corresponds to {@link com.quavonex.edu.questionbank.R.id#item_my_collected_review} view. */
    @NonNull
    public final MaterialButton itemMyCollectedReview;

    /** The field corresponds to {@link com.quavonex.edu.questionbank.R.id#item_my_collected_title} view. */
    @NonNull
    public final TextView itemMyCollectedTitle;

    /**
     * Constructs a new instance of the binding class.
     *
     * @param rootView to be used.
     * @param itemMyCollectedReview to be used.
     * @param itemMyCollectedTitle to be used.
     */
    private ItemMyCollectedBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton itemMyCollectedReview,
            @NonNull TextView itemMyCollectedTitle) {
        this.rootView = rootView;
        this.itemMyCollectedReview = itemMyCollectedReview;
        this.itemMyCollectedTitle = itemMyCollectedTitle;
    }

    /**
     * Gets the root view.
     *
     * @return the root view.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of the binding class. Does not add to hierarchy.
     *
     * @param inflater to be used.
     * @return a new instance of the binding class.
     */
    @NonNull
    public static ItemMyCollectedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root has no container layout params until it is added to
        // one.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the binding class. Optionally adds to hierarchy.
     *
     * @param inflater to be used.
     * @param parent optional parent view to be passed to {@link LayoutInflater#inflate(int, ViewGroup, boolean)}.
     * @param attachToParent whether the inflated view is added to {@code parent}.
     * @return a new instance of the binding class.
     */
    @NonNull
    public static ItemMyCollectedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is always false, and attaching happens below, so the returned root is
        // the inflated view rather than the parent.
        @NonNull View root = inflater.inflate(R.layout.item_my_collected, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a new instance of the binding class to an inflated root view.
     *
     * @param rootView to be used.
     * @return a new instance of the binding class.
     * @throws NullPointerException if a required child view is missing.
     */
    @NonNull
    public static ItemMyCollectedBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failure reports the missing one
        int id = R.id.item_my_collected_review;
        // The review button is searched first. A view with this id that is not a MaterialButton
        // throws ClassCastException. If both views are absent, only this id is reported.
        MaterialButton itemMyCollectedReview = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (itemMyCollectedReview != null) {
            id = R.id.item_my_collected_title;
            TextView itemMyCollectedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemMyCollectedTitle != null) {
                // Only reached with both views found. rootView must be a LinearLayout, or this
                // cast throws ClassCastException.
                return new ItemMyCollectedBinding(
                    (LinearLayout) rootView,
                    itemMyCollectedReview,
                    itemMyCollectedTitle
                );
            }
        }
        // id still holds the failing lookup. If only the title is absent, the message ends with
        // "<package>:id/item_my_collected_title".
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
