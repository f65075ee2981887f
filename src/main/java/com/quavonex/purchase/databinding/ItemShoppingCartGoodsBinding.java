/*
 * Binds one shopping-cart goods row: the inflate overloads build the view tree from
 * item_shopping_cart_goods and pass its root to bind. bind finds the six required child views by
 * ID and stores them with the root in public final fields. Callers then use getRoot and those
 * fields. No state changes after construction, so each instance stays tied to the one view tree it
 * was bound to.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemShoppingCartGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView itemShoppingCartCb;

  @NonNull
  public final RoundedImageView itemShoppingCartCover;

  @NonNull
  public final MaterialButton itemShoppingCartGetCoupon;

  @NonNull
  public final TextView itemShoppingCartPrice;

  @NonNull
  public final TextView itemShoppingCartTitle;

  /**
   * Private, so bind is the only way to create an instance; every field is therefore a view that
   * was actually found, never null.
   */
  private ItemShoppingCartGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView itemShoppingCartCb,
      @NonNull RoundedImageView itemShoppingCartCover,
      @NonNull MaterialButton itemShoppingCartGetCoupon, @NonNull TextView itemShoppingCartPrice,
      @NonNull TextView itemShoppingCartTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemShoppingCartCb = itemShoppingCartCb;
    this.itemShoppingCartCover = itemShoppingCartCover;
    this.itemShoppingCartGetCoupon = itemShoppingCartGetCoupon;
    this.itemShoppingCartPrice = itemShoppingCartPrice;
    this.itemShoppingCartTitle = itemShoppingCartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCartGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflater has no parent to resolve the root's XML
    // layout parameters against, so the caller's container must supply them when it adds the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed as false: the parent is still used to build the root's
    // layout params, but the view is added only by the explicit addView below, and only when the
    // caller asked for it.
    View root = inflater.inflate(R.layout.item_shopping_cart_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found. For example, if the cover is absent, the guideline and checkbox are found, id
    // holds R.id.item_shopping_cart_cover, and the price and title lookups never run.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_shopping_cart_cb;
      ImageView itemShoppingCartCb = ViewBindings.findChildViewById(rootView, id);
      if (itemShoppingCartCb == null) {
        break missingId;
      }

      id = R.id.item_shopping_cart_cover;
      RoundedImageView itemShoppingCartCover = ViewBindings.findChildViewById(rootView, id);
      if (itemShoppingCartCover == null) {
        break missingId;
      }

      id = R.id.item_shopping_cart_get_coupon;
      MaterialButton itemShoppingCartGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (itemShoppingCartGetCoupon == null) {
        break missingId;
      }

      id = R.id.item_shopping_cart_price;
      TextView itemShoppingCartPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemShoppingCartPrice == null) {
        break missingId;
      }

      id = R.id.item_shopping_cart_title;
      TextView itemShoppingCartTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemShoppingCartTitle == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException even when all children are present.
      return new ItemShoppingCartGoodsBinding((ConstraintLayout) rootView, guideline,
          itemShoppingCartCb, itemShoppingCartCover, itemShoppingCartGetCoupon,
          itemShoppingCartPrice, itemShoppingCartTitle);
    }
    // getResourceName turns the numeric ID into a package:id/entry name, so the exception message
    // names the layout view that was missing rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
