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

import com.quavonex.edu.questionbank.R;

/**
 * Holds the option TextView from item_close_test_option. Fields are final, so a binding stays tied
 * to the one view tree it was built from.
 */
@SuppressWarnings("unused")
public final class ItemCloseTestOptionBinding implements ViewBinding {

    /** The root view. */
    @NonNull
    private final LinearLayout rootView;

    /** The field corresponds to {@link com.quavonex.edu.questionbank.R.id#item_close_test_option} view. */
    @NonNull
    public final TextView itemCloseTestOption;

    /**
     * Constructs a new instance of the binding class.
     *
     * @param rootView to be used.
     * @param itemCloseTestOption to be used.
     */
    private ItemCloseTestOptionBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView itemCloseTestOption) {
        this.rootView = rootView;
        this.itemCloseTestOption = itemCloseTestOption;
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
    public static ItemCloseTestOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from a container until some
        // caller adds it to one.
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
    public static ItemCloseTestOptionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and attaches by hand below, so the returned root is the
        // inflated view itself and never the parent.
        @NonNull View root = inflater.inflate(R.layout.item_close_test_option, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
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
    public static ItemCloseTestOptionBinding bind(@NonNull View rootView) {
        int id = R.id.item_close_test_option;
        // Only views below rootView are searched. A view with this id but of another type fails
        // the cast with ClassCastException instead of reaching the null check.
        TextView itemCloseTestOption = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (itemCloseTestOption == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // rootView must be a LinearLayout, or this cast throws ClassCastException.
        return new ItemCloseTestOptionBinding((LinearLayout) rootView, itemCloseTestOption);
    }
}
