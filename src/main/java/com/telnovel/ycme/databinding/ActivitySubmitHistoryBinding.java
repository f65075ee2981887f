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
 * View binding for the {@code activity_submit_history} layout.
 */
public final class ActivitySubmitHistoryBinding implements ViewBinding {

    /**
     * The root {@link android.view.View view} of the layout file.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view with the id attribute {@code R.id.img_back}.
     */
    @NonNull
    public final ImageView imgBack;

    /**
     * The view with the id attribute {@code R.id.line_cancle_submit}.
     */
    @NonNull
    public final LinearLayout lineCancleSubmit;

    /**
     * The view with the id attribute {@code R.id.line_continue_submit}.
     */
    @NonNull
    public final LinearLayout lineContinueSubmit;

    /**
     * The view with the id attribute {@code R.id.tv_msg_count}.
     */
    @NonNull
    public final TextView tvMsgCount;

    /**
     * The view with the id attribute {@code R.id.xr_history}.
     */
    @NonNull
    public final RecyclerView xrHistory;

    /**
     * bind() calls this only after it has located all five views. The root passed in is the same
     * view that was bound.
     */
    private ActivitySubmitHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBack, @NonNull LinearLayout lineCancleSubmit,
            @NonNull LinearLayout lineContinueSubmit, @NonNull TextView tvMsgCount,
            @NonNull RecyclerView xrHistory) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.lineCancleSubmit = lineCancleSubmit;
        this.lineContinueSubmit = lineContinueSubmit;
        this.tvMsgCount = tvMsgCount;
        this.xrHistory = xrHistory;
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
        // This is the same object that was passed to bind() and cast to LinearLayout.
        return rootView;
    }

    /**
     * Inflates the layout and binds its views.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static ActivitySubmitHistoryBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivitySubmitHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root. Attaching is done
        // separately below, so bind() receives that root and not the parent.
        View root = inflater.inflate(R.layout.activity_submit_history, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The called to bind a layout to a given view.
     *
     * @param view The view where the data are bound.
     * @return A bound object of ActivitySubmitHistoryBinding.
     */
    @NonNull
    public static ActivitySubmitHistoryBinding bind(@NonNull View view) {
        int id;
        // When any view is missing, control breaks to the throw below with id set to that view's
        // id.
        missingId: {
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(view, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.line_cancle_submit;
            LinearLayout lineCancleSubmit = ViewBindings.findChildViewById(view, id);
            if (lineCancleSubmit == null) {
                break missingId;
            }

            id = R.id.line_continue_submit;
            LinearLayout lineContinueSubmit = ViewBindings.findChildViewById(view, id);
            if (lineContinueSubmit == null) {
                break missingId;
            }

            id = R.id.tv_msg_count;
            TextView tvMsgCount = ViewBindings.findChildViewById(view, id);
            if (tvMsgCount == null) {
                break missingId;
            }

            id = R.id.xr_history;
            // Typed as RecyclerView: a view of another class under xr_history fails at this
            // assignment with a ClassCastException.
            RecyclerView xrHistory = ViewBindings.findChildViewById(view, id);
            if (xrHistory == null) {
                break missingId;
            }

            // The root must be a LinearLayout. This is checked only after all five lookups
            // succeed.
            return new ActivitySubmitHistoryBinding((LinearLayout) view, imgBack,
                    lineCancleSubmit, lineContinueSubmit, tvMsgCount, xrHistory);
        }
        String missingId = view.getResources().getResourceName(id);
        // The method throws rather than returning null, so callers can use every field without
        // null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
