package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;
import com.youzan.androidsdkx5.YouzanBrowser;

/**
 * View binding for the {@code activity_store} layout.
 */
public final class ActivityStoreBinding implements ViewBinding {

    /**
     * The root {@link android.view.View view} of the layout file.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view with the id attribute {@code R.id.ivBack}.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * The view with the id attribute {@code R.id.ivClose}.
     */
    @NonNull
    public final ImageView ivClose;

    /**
     * The view with the id attribute {@code R.id.webView}.
     */
    @NonNull
    public final YouzanBrowser webView;

    /**
     * Only bind() calls this, after every required view has been found, so none of these fields is
     * ever null.
     */
    private ActivityStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivClose, @NonNull YouzanBrowser webView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.webView = webView;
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
    public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate() return this layout's own root, not the parent. The parent,
        // when given, still supplies the layout params.
        View root = inflater.inflate(R.layout.activity_store, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The called to bind a layout to a given view.
     *
     * @param view The view where the data are bound.
     * @return A bound object of ActivityStoreBinding.
     */
    @NonNull
    public static ActivityStoreBinding bind(@NonNull View view) {
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the first view that was
        // not found.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(view, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.webView;
            // The result is assigned as a YouzanBrowser, so a view of another type under this id
            // fails here with a ClassCastException.
            YouzanBrowser webView = ViewBindings.findChildViewById(view, id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a LinearLayout. This cast runs only after all three lookups have
            // succeeded.
            return new ActivityStoreBinding((LinearLayout) view, ivBack, ivClose, webView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
