package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

/**
 * View binding for the {@code catalog_fragment} layout.
 */
public final class CatalogFragmentBinding implements ViewBinding {

    /**
     * The root {@link android.view.View view} of the layout file.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The view with the id attribute {@code R.id.recyclerView}.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Instances are created only by bind(), after recyclerView has been found.
     */
    private CatalogFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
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
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and binds its views.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the return value is the layout root that bind() casts to
        // FrameLayout.
        View root = inflater.inflate(R.layout.catalog_fragment, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The called to bind a layout to a given view.
     *
     * @param view The view where the data are bound.
     * @return A bound object of CatalogFragmentBinding.
     */
    @NonNull
    public static CatalogFragmentBinding bind(@NonNull View view) {
        // The id here is R.id.recyclerView, which is distinct from R.id.recycler_view used by
        // CourseListFragmentBinding.
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView == null) {
            String missingId = view.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The layout root must be a FrameLayout.
        return new CatalogFragmentBinding((FrameLayout) view, recyclerView);
    }
}
