/*
 * Binds the fragment_withdraw_description layout to one ImageView and two TextView fields under a
 * LinearLayout root. Control runs from either inflate overload through LayoutInflater and, if
 * asked, parent.addView, then into bind, which resolves each id and calls the private constructor.
 * Because the constructor is private, bind is the only way to get an instance, and it returns one
 * only when all three views are found.
 */
package com.quavonex.promotion.databinding;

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

import com.quavonex.promotion.R;

/**
 * @Description 提现说明
 */
public final class FragmentWithdrawDescriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDescription;

    private FragmentWithdrawDescriptionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull TextView tvConfirm,
            @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWithdrawDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWithdrawDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false for the inflater; a non-null parent only lends its layout params
        // unless attachToParent also adds the root to it.
        View root = inflater.inflate(R.layout.fragment_withdraw_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWithdrawDescriptionBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Only a null lookup result leaves the block; any found view is kept in a local until
            // the constructor call.
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            // The found view is cast to TextView on assignment, so a view of another class under
            // this id fails with ClassCastException instead of the missing-view
            // NullPointerException.
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            return new FragmentWithdrawDescriptionBinding((LinearLayout) rootView, ivClose,
                    tvConfirm, tvDescription);
        }
        // Example: with ivClose and tvConfirm found but tvDescription absent, id was last set to
        // R.id.tvDescription, and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
