package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.edu.questionbank.R;

/**
 * Binding for item_knowledge_chapter. Both item_checker and item_name must be present under a
 * LinearLayout root.
 */
@SuppressWarnings("unused")
public final class ItemKnowledgeChapterBinding implements ViewBinding {

    /** The root view. */
    @NonNull
    private final LinearLayout rootView;

    /** The field corresponds to {@link com.quavonex.edu.questionbank.R.id#item_checker} view. */
    @NonNull
    public final ImageView itemChecker;

    /** The field corresponds to {@link com.quavonex.edu.questionbank.R.id#item_name} view. */
    @NonNull
    public final TextView itemName;

    /**
     * Constructs a new instance of the binding class.
     *
     * @param rootView to be used.
     * @param itemChecker to be used.
     * @param itemName to be used.
     */
    private ItemKnowledgeChapterBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView itemChecker,
            @NonNull TextView itemName) {
        this.rootView = rootView;
        this.itemChecker = itemChecker;
        this.itemName = itemName;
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
    public static ItemKnowledgeChapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root keeps no container layout params until it is placed in a view
        // group.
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
    public static ItemKnowledgeChapterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is always false. Attaching is done explicitly below, so the method
        // returns the inflated root rather than the parent.
        @NonNull View root = inflater.inflate(R.layout.item_knowledge_chapter, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set throws NullPointerException.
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
    public static ItemKnowledgeChapterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failure reports the missing one
        int id = R.id.item_checker;
        // item_checker is looked up first. If both views are absent, only item_checker is named in
        // the exception, and item_name is never searched.
        ImageView itemChecker = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (itemChecker != null) {
            id = R.id.item_name;
            TextView itemName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemName != null) {
                // Only reached when both views were found. The root must be a LinearLayout, or the
                // cast throws ClassCastException.
                return new ItemKnowledgeChapterBinding((LinearLayout) rootView, itemChecker, itemName);
            }
        }
        // id is still the last id tried, so the message ends with that view's resource name, for
        // example "<package>:id/item_name".
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
