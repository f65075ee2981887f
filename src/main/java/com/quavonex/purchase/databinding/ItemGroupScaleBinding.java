/*
 * Wraps an inflated item_group_scale layout, a FrameLayout root holding one required text view.
 * inflate builds the tree and bind checks that single child before building the binding.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.purchase.R;

public final class ItemGroupScaleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemGroupInfo;

  private ItemGroupScaleBinding(@NonNull FrameLayout rootView, @NonNull TextView itemGroupInfo) {
    this.rootView = rootView;
    this.itemGroupInfo = itemGroupInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupScaleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // With only one required view, this lookup is the only missing-child failure bind can hit,
      // so the error can only name item_group_info.
      id = R.id.item_group_info;
      TextView itemGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupInfo == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout; any other root type throws a ClassCastException
      // from this cast.
      return new ItemGroupScaleBinding((FrameLayout) rootView, itemGroupInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
