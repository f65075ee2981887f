/*
 * Wraps an inflated item_group_scale_list layout whose LinearLayout root holds a price text view
 * and a scale text view. inflate creates the tree, bind resolves both children by id, and the
 * binding gives callers typed access to them alongside the root.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.purchase.R;

public final class ItemGroupScaleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemGroupPrice;

  /**
   * Shares its field name with a text view in ItemGroupListBinding, but each binding resolves its
   * views under its own root only.
   */
  @NonNull
  public final TextView itemGroupScale;

  private ItemGroupScaleListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemGroupPrice, @NonNull TextView itemGroupScale) {
    this.rootView = rootView;
    this.itemGroupPrice = itemGroupPrice;
    this.itemGroupScale = itemGroupScale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupScaleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupScaleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root and not parent, which keeps
    // the argument to bind the row itself.
    View root = inflater.inflate(R.layout.item_group_scale_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupScaleListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_group_price;
      TextView itemGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupPrice == null) {
        break missingId;
      }

      // Checked only after the price view was found, so when both views are absent the error names
      // item_group_price.
      id = R.id.item_group_scale;
      TextView itemGroupScale = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupScale == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new ItemGroupScaleListBinding((LinearLayout) rootView, itemGroupPrice,
          itemGroupScale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
