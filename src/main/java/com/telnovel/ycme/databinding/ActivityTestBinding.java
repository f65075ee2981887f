package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;
import com.quavonex.common.view.living.AliyunVodPlayerView;

/**
 * View binding for the {@code activity_test} layout.
 */
public final class ActivityTestBinding implements ViewBinding {

    /**
     * The root {@link android.view.View view} of the layout file.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The view with the id attribute {@code R.id.floating}.
     */
    @NonNull
    public final Button floating;

    /**
     * The view with the id attribute {@code R.id.player}.
     */
    @NonNull
    public final AliyunVodPlayerView player;

    /**
     * Only reached once both views are found. For this layout the root is a FrameLayout.
     */
    private ActivityTestBinding(@NonNull FrameLayout rootView, @NonNull Button floating,
            @NonNull AliyunVodPlayerView player) {
        this.rootView = rootView;
        this.floating = floating;
        this.player = player;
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
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the result the layout root that bind() needs.
        View root = inflater.inflate(R.layout.activity_test, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The called to bind a layout to a given view.
     *
     * @param view The view where the data are bound.
     * @return A bound object of ActivityTestBinding.
     */
    @NonNull
    public static ActivityTestBinding bind(@NonNull View view) {
        int id;
        // id tracks the current lookup, so the message below names the view that was not found.
        missingId: {
            id = R.id.floating;
            Button floating = ViewBindings.findChildViewById(view, id);
            if (floating == null) {
                break missingId;
            }

            id = R.id.player;
            // A view under R.id.player that is not an AliyunVodPlayerView fails at this assignment
            // with a ClassCastException.
            AliyunVodPlayerView player = ViewBindings.findChildViewById(view, id);
            if (player == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the layout root is not a FrameLayout.
            return new ActivityTestBinding((FrameLayout) view, floating, player);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
