/*
 * Wraps an inflated item_shopping_cart layout with a LinearLayout root and exposes four required
 * children: two discount text views, a LinearLayout that groups the discount information, and a
 * RecyclerView for goods. inflate builds the tree and passes its root to bind. bind resolves the
 * four ids in order and throws naming the first missing one.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.purchase.R;

public final class ItemShoppingCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemShoppingCartDiscount;

  /**
   * Exposed as its own field, so callers can act on the whole discount block apart from its texts.
   */
  @NonNull
  public final LinearLayout itemShoppingCartDiscountInfoLayout;

  @NonNull
  public final TextView itemShoppingCartDiscountType;

  /**
   * This binding only looks the list up; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView itemShoppingCartGoods;

  private ItemShoppingCartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemShoppingCartDiscount,
      @NonNull LinearLayout itemShoppingCartDiscountInfoLayout,
      @NonNull TextView itemShoppingCartDiscountType,
      @NonNull RecyclerView itemShoppingCartGoods) {
    this.rootView = rootView;
    this.itemShoppingCartDiscount = itemShoppingCartDiscount;
    this.itemShoppingCartDiscountInfoLayout = itemShoppingCartDiscountInfoLayout;
    this.itemShoppingCartDiscountType = itemShoppingCartDiscountType;
    this.itemShoppingCartGoods = itemShoppingCartGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attaching, so nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the cart row's own root and not parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.item_shopping_cart, parent, false);
    // addView is called on parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_shopping_cart_discount;
      TextView itemShoppingCartDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemShoppingCartDiscount == null) {
        break missingId;
      }

      // Found as a LinearLayout even though it is not the root, and checked after the discount
      // text, so its absence is reported only when that text exists.
      id = R.id.item_shopping_cart_discount_info_layout;
      LinearLayout itemShoppingCartDiscountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemShoppingCartDiscountInfoLayout == null) {
        break missingId;
      }

      id = R.id.item_shopping_cart_discount_type;
      TextView itemShoppingCartDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (itemShoppingCartDiscountType == null) {
        break missingId;
      }

      id = R.id.item_shopping_cart_goods;
      RecyclerView itemShoppingCartGoods = ViewBindings.findChildViewById(rootView, id);
      if (itemShoppingCartGoods == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException here, after all four
      // children were found.
      return new ItemShoppingCartBinding((LinearLayout) rootView, itemShoppingCartDiscount,
          itemShoppingCartDiscountInfoLayout, itemShoppingCartDiscountType, itemShoppingCartGoods);
    }
    // Reached only after a break, with id holding the failed lookup, so the message names that
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
