package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding for the {@code banner_image} layout.
 */
public final class BannerImageBinding implements ViewBinding {

    /**
     * The root {@link android.view.View view} of the layout file.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view with the id attribute {@code R.id.banner_image}.
     */
    @NonNull
    public final RoundedImageView bannerImage;

    /**
     * Only bind() creates instances, and only after banner_image has been found.
     */
    private BannerImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView bannerImage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
    }

    /**
     * The called to get the root {@link android.view.View view} for the corresponding binding
     * class.
     *
     * @return The root {@link android.view.View view} for the binding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and binds its views.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static BannerImageBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static BannerImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the inflated layout root is the return value. The parent, if any, still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.banner_image, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The called to bind a layout to a given view.
     *
     * @param view The view where the data are bound.
     * @return A bound object of BannerImageBinding.
     */
    @NonNull
    public static BannerImageBinding bind(@NonNull View view) {
        // With only one view there is no id variable or labeled block. The id is used directly for
        // both the lookup and the message.
        RoundedImageView bannerImage = ViewBindings.findChildViewById(view, R.id.banner_image);
        if (bannerImage == null) {
            String missingId = view.getResources().getResourceName(R.id.banner_image);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
        return new BannerImageBinding((ConstraintLayout) view, bannerImage);
    }
}
