/*
 * Binds the item_consult_image layout: inflate builds the tree, and bind finds its single required
 * ImageView and pairs it with the ConstraintLayout root, throwing when that view is absent.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

public final class ItemConsultImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemConsultImage;

  private ItemConsultImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemConsultImage) {
    this.rootView = rootView;
    this.itemConsultImage = itemConsultImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does that, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_consult_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_consult_image;
      // With only one lookup, a missing image is the one way to reach the throw below.
      ImageView itemConsultImage = ViewBindings.findChildViewById(rootView, id);
      if (itemConsultImage == null) {
        break missingId;
      }

      return new ItemConsultImageBinding((ConstraintLayout) rootView, itemConsultImage);
    }
    // getResourceName gives the full resource name of the id that failed, and the message carries
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
