/*
 * Wraps the item_post_image layout so callers reach its ConstraintLayout root and its one
 * ImageView through typed fields instead of repeated id lookups. Both inflate overloads end in
 * bind, which finds the image view by id and either builds the binding or throws a
 * NullPointerException naming the missing resource.
 */
package com.quavonex.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavonex.forum.R;

public final class ItemPostImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemPostImage;

  private ItemPostImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemPostImage) {
    this.rootView = rootView;
    this.itemPostImage = itemPostImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind works on the inflated root. The parent still
    // supplies layout params, and when attachToParent is true the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_post_image;
      ImageView itemPostImage = rootView.findViewById(id);
      if (itemPostImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new ItemPostImageBinding((ConstraintLayout) rootView, itemPostImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
