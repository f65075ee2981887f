package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.edu.questionbank.R;

/**
 * Binding for item_knowledge_section. The root is a FrameLayout, and item_name is its only
 * required child.
 */
@SuppressWarnings("unused")
public final class ItemKnowledgeSectionBinding implements ViewBinding {

    /** The root view. */
    @NonNull
    private final FrameLayout rootView;

    /** The field corresponds to {@link com.quavonex.edu.questionbank.R.id#item_name} view. */
    @NonNull
    public final TextView itemName;

    /**
     * Constructs a new instance of the binding class.
     *
     * @param rootView to be used.
     * @param itemName to be used.
     */
    private ItemKnowledgeSectionBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView itemName) {
        this.rootView = rootView;
        this.itemName = itemName;
    }

    /**
     * Gets the root view.
     *
     * @return the root view.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of the binding class. Does not add to hierarchy.
     *
     * @param inflater to be used.
     * @return a new instance of the binding class.
     */
    @NonNull
    public static ItemKnowledgeSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the FrameLayout root carries no container layout params until it is
        // added.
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
    public static ItemKnowledgeSectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached. The optional attach below keeps the parent's layout params
        // while returning the inflated root.
        @NonNull View root = inflater.inflate(R.layout.item_knowledge_section, parent, false);
        if (attachToParent) {
            // NullPointerException if attachToParent is true but parent is null.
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
    public static ItemKnowledgeSectionBinding bind(@NonNull View rootView) {
        int id = R.id.item_name;
        // A view with id item_name of a type other than TextView throws ClassCastException here,
        // not the NullPointerException below.
        TextView itemName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (itemName == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            // The message carries the full resource name of item_name, of the form
            // "<package>:id/item_name".
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // A root that is not a FrameLayout fails this cast with ClassCastException.
        return new ItemKnowledgeSectionBinding((FrameLayout) rootView, itemName);
    }
}
