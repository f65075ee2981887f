/*
 * Binds the activity_withdraw_records layout to typed fields: a LinearLayout root, an ImageView
 * and a RecyclerView. Both inflate overloads end in bind. bind finds each required child by id
 * under the root, casts the root to LinearLayout and passes everything to the private constructor.
 * All fields are final, so a binding never changes after bind returns, and a missing child makes
 * bind throw rather than return a partial object.
 */
package com.quavonex.promotion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.promotion.R;

/**
 * @Description 提现记录
 */
public final class ActivityWithdrawRecordsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityWithdrawRecordsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, so the parent only supplies layout params and the
        // addView below does the attaching; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_withdraw_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawRecordsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ActivityWithdrawRecordsBinding((LinearLayout) rootView, ivBack, recyclerView);
        }
        // Example: if ivBack is found but recyclerView is not, id still holds R.id.recyclerView
        // here, so that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
