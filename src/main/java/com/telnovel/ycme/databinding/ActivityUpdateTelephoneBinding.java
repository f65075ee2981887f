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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for the {@code activity_update_telephone} layout.
 */
public final class ActivityUpdateTelephoneBinding implements ViewBinding {

    /**
     * The root {@link android.view.View view} of the layout file.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view with the id attribute {@code R.id.btnGetCode}.
     */
    @NonNull
    public final MaterialButton btnGetCode;

    /**
     * The view with the id attribute {@code R.id.btnModify}.
     */
    @NonNull
    public final MaterialButton btnModify;

    /**
     * The view with the id attribute {@code R.id.etMobile}.
     */
    @NonNull
    public final TextInputEditText etMobile;

    /**
     * The view with the id attribute {@code R.id.etVerifyCode}.
     */
    @NonNull
    public final TextInputEditText etVerifyCode;

    /**
     * The view with the id attribute {@code R.id.ivBack}.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * The view with the id attribute {@code R.id.mobileLayout}.
     */
    @NonNull
    public final TextInputLayout mobileLayout;

    /**
     * The view with the id attribute {@code R.id.verifyCodeLayout}.
     */
    @NonNull
    public final TextInputLayout verifyCodeLayout;

    /**
     * bind() calls this only after all seven views have been found, so each final field holds a
     * non-null view.
     */
    private ActivityUpdateTelephoneBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnGetCode, @NonNull MaterialButton btnModify,
            @NonNull TextInputEditText etMobile, @NonNull TextInputEditText etVerifyCode,
            @NonNull ImageView ivBack, @NonNull TextInputLayout mobileLayout,
            @NonNull TextInputLayout verifyCodeLayout) {
        this.rootView = rootView;
        this.btnGetCode = btnGetCode;
        this.btnModify = btnModify;
        this.etMobile = etMobile;
        this.etVerifyCode = etVerifyCode;
        this.ivBack = ivBack;
        this.mobileLayout = mobileLayout;
        this.verifyCodeLayout = verifyCodeLayout;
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
    public static ActivityUpdateTelephoneBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityUpdateTelephoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root. With true, the
        // inflater would return the parent and bind() would receive the parent.
        View root = inflater.inflate(R.layout.activity_update_telephone, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The called to bind a layout to a given view.
     *
     * @param view The view where the data are bound.
     * @return A bound object of ActivityUpdateTelephoneBinding.
     */
    @NonNull
    public static ActivityUpdateTelephoneBinding bind(@NonNull View view) {
        int id;
        // Each failed lookup breaks out here with id set. At most one missing view is reported per
        // call: the first one in this order.
        missingId: {
            id = R.id.btnGetCode;
            MaterialButton btnGetCode = ViewBindings.findChildViewById(view, id);
            if (btnGetCode == null) {
                break missingId;
            }

            id = R.id.btnModify;
            MaterialButton btnModify = ViewBindings.findChildViewById(view, id);
            if (btnModify == null) {
                break missingId;
            }

            // Each declared type must match the view in the layout; a different class under this
            // id fails at the assignment with a ClassCastException.
            id = R.id.etMobile;
            TextInputEditText etMobile = ViewBindings.findChildViewById(view, id);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.etVerifyCode;
            TextInputEditText etVerifyCode = ViewBindings.findChildViewById(view, id);
            if (etVerifyCode == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.mobileLayout;
            TextInputLayout mobileLayout = ViewBindings.findChildViewById(view, id);
            if (mobileLayout == null) {
                break missingId;
            }

            id = R.id.verifyCodeLayout;
            TextInputLayout verifyCodeLayout = ViewBindings.findChildViewById(view, id);
            if (verifyCodeLayout == null) {
                break missingId;
            }

            // The root passed in must itself be a LinearLayout. The cast runs only after all seven
            // lookups pass.
            return new ActivityUpdateTelephoneBinding((LinearLayout) view, btnGetCode, btnModify,
                    etMobile, etVerifyCode, ivBack, mobileLayout, verifyCodeLayout);
        }
        // getResourceName gives the full resource name for the message. It throws
        // Resources.NotFoundException if id is not a valid resource.
        String missingId = view.getResources().getResourceName(id);
        // A missing required view always ends in this exception, never in a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
