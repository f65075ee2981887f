package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

/**
 * View binding for the {@code custom_dialog_first_run} layout.
 */
public final class CustomDialogFirstRunBinding implements ViewBinding {

    /**
     * The root {@link android.view.View view} of the layout file.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The view with the id attribute {@code R.id.btn_agree}.
     */
    @NonNull
    public final Button btnAgree;

    /**
     * The view with the id attribute {@code R.id.btn_disagree}.
     */
    @NonNull
    public final Button btnDisagree;

    /**
     * This is the layout root itself, the same object that getRoot() returns. It is not looked up
     * by id, so it can never be reported missing.
     */
    @NonNull
    public final FrameLayout root;

    /**
     * The view with the id attribute {@code R.id.tv_title}.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * The view with the id attribute {@code R.id.tv_user_register_protocol}.
     */
    @NonNull
    public final TextView tvUserRegisterProtocol;

    /**
     * rootView and root receive the same view from bind().
     */
    private CustomDialogFirstRunBinding(@NonNull FrameLayout rootView, @NonNull Button btnAgree,
            @NonNull Button btnDisagree, @NonNull FrameLayout root, @NonNull TextView tvTitle,
            @NonNull TextView tvUserRegisterProtocol) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnDisagree = btnDisagree;
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvUserRegisterProtocol = tvUserRegisterProtocol;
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
    public static CustomDialogFirstRunBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static CustomDialogFirstRunBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as this dialog layout's root for bind().
        View root = inflater.inflate(R.layout.custom_dialog_first_run, parent, false);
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
     * @return A bound object of CustomDialogFirstRunBinding.
     */
    @NonNull
    public static CustomDialogFirstRunBinding bind(@NonNull View view) {
        int id;
        // A break leaves id at the lookup that failed. The root step does not change id.
        missingId: {
            id = R.id.btn_agree;
            Button btnAgree = ViewBindings.findChildViewById(view, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.btn_disagree;
            Button btnDisagree = ViewBindings.findChildViewById(view, id);
            if (btnDisagree == null) {
                break missingId;
            }

            // This cast runs before the remaining lookups. A root that is not a FrameLayout
            // therefore fails with a ClassCastException even if tv_title or
            // tv_user_register_protocol is missing.
            FrameLayout root = (FrameLayout) view;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_user_register_protocol;
            TextView tvUserRegisterProtocol = ViewBindings.findChildViewById(view, id);
            if (tvUserRegisterProtocol == null) {
                break missingId;
            }

            // view is cast a second time here. Both casts yield the same object, held by both root
            // and rootView.
            return new CustomDialogFirstRunBinding((FrameLayout) view, btnAgree, btnDisagree, root,
                    tvTitle, tvUserRegisterProtocol);
        }
        String missingId = view.getResources().getResourceName(id);
        // Reports the first missing view in lookup order: btn_agree, btn_disagree, tv_title,
        // tv_user_register_protocol.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
