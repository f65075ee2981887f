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
 * Binding for item_knowledge_subject. Its single required child, item_name, sits under a
 * FrameLayout root.
 */
@SuppressWarnings("unused")
public final class ItemKnowledgeSubjectBinding implements ViewBinding {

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
    private ItemKnowledgeSubjectBinding(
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
    public static ItemKnowledgeSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root has no container layout params until it is later added to a
        // view group.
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
    public static ItemKnowledgeSubjectBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches. Attaching is done below, so the root returned is the inflated
        // FrameLayout, not the parent.
        @NonNull View root = inflater.inflate(R.layout.item_knowledge_subject, parent, false);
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
    public static ItemKnowledgeSubjectBinding bind(@NonNull View rootView) {
        int id = R.id.item_name;
        // Only the subtree under rootView is searched. A non-TextView with this id throws
        // ClassCastException.
        TextView itemName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (itemName == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            // Reports the absent view by resource name, for example "Missing required view with
            // ID: <package>:id/item_name".
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Throws ClassCastException unless rootView is a FrameLayout.
        return new ItemKnowledgeSubjectBinding((FrameLayout) rootView, itemName);
    }
}
