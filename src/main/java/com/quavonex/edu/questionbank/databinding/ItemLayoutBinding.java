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
 * Binding for item_layout. relRoot and the root view are the same FrameLayout, and tv_name is the
 * one child that is looked up.
 */
@SuppressWarnings("unused")
public final class ItemLayoutBinding implements ViewBinding {

    /** The root view. */
    @NonNull
    private final FrameLayout rootView;

    /** The field corresponds to {@link com.quavonex.edu.questionbank.R.id#rel_root} view, which is the root itself. */
    @NonNull
    public final FrameLayout relRoot;

    /** The field corresponds to {@link com.quavonex.edu.questionbank.R.id#tv_name} view. */
    @NonNull
    public final TextView tvName;

    /**
     * Constructs a new instance of the binding class.
     *
     * @param rootView to be used.
     * @param relRoot to be used.
     * @param tvName to be used.
     */
    private ItemLayoutBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout relRoot,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.relRoot = relRoot;
        this.tvName = tvName;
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
    public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no container layout params until it is attached somewhere.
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
    public static ItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated detached. Attaching is done separately, so the root returned is the
        // inflated view and never the parent.
        @NonNull View root = inflater.inflate(R.layout.item_layout, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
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
    public static ItemLayoutBinding bind(@NonNull View rootView) {
        // rel_root is the root itself, and the child lookup does not examine the root, so the root
        // is taken by cast. A root that is not a FrameLayout throws ClassCastException here,
        // before tv_name is searched.
        @NonNull FrameLayout relRoot = (FrameLayout) rootView;
        int id = R.id.tv_name;
        // A view with id tv_name that is not a TextView throws ClassCastException instead of
        // reaching the null check.
        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The same object is passed twice, so relRoot and getRoot() always return one and the same
        // view.
        return new ItemLayoutBinding(relRoot, relRoot, tvName);
    }
}
