/*
 * Wraps one inflated item_coupon_goods_list layout and exposes its four required children as
 * fields. The inflate overloads create the tree and pass its root to bind. bind finds a Guideline,
 * a RoundedImageView from the makeramen library and two TextViews by id, casts the root to
 * ConstraintLayout, and builds the binding through the private constructor.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.purchase.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCouponGoodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline is a helper view that is not drawn. It is still a required child,
   * so bind fails if it is missing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RoundedImageView itemGoodsCover;

  @NonNull
  public final TextView itemGoodsName;

  @NonNull
  public final TextView itemGoodsPrice;

  /**
   * Private; bind is its only caller, and bind checks every view for null first.
   */
  private ItemCouponGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull RoundedImageView itemGoodsCover,
      @NonNull TextView itemGoodsName, @NonNull TextView itemGoodsPrice) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemGoodsCover = itemGoodsCover;
    this.itemGoodsName = itemGoodsName;
    this.itemGoodsPrice = itemGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent LayoutParams are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, comes back. Attaching is
    // done by the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponGoodsListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // The first missing child ends the search. For example, if guideline is found but
    // item_goods_cover is not, id is left as R.id.item_goods_cover and item_goods_name and
    // item_goods_price are never searched.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_goods_cover;
      RoundedImageView itemGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsCover == null) {
        break missingId;
      }

      id = R.id.item_goods_name;
      TextView itemGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsName == null) {
        break missingId;
      }

      id = R.id.item_goods_price;
      TextView itemGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsPrice == null) {
        break missingId;
      }

      return new ItemCouponGoodsListBinding((ConstraintLayout) rootView, guideline, itemGoodsCover,
          itemGoodsName, itemGoodsPrice);
    }
    // Resolves the id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
