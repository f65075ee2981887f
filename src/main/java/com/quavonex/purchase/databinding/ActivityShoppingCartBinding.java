/*
 * Binds the activity_shopping_cart layout to typed view references. inflate builds the tree from
 * the layout resource and passes its root to bind. bind finds ten descendants by id in field
 * order, throwing for the first one absent, and stores them with the LinearLayout root in final
 * public fields. Screen code then reaches the cart's list, refresh container, check boxes, buttons
 * and price texts through these fields.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityShoppingCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final ConstraintLayout buyLayout;

  @NonNull
  public final CheckBox cbManage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Comes from the scwang SmartRefresh library, so refresh and load callbacks are set through that
   * library's API.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so every instance comes from bind, with all ten views already checked for null.
   */
  private ActivityShoppingCartBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBuy, @NonNull MaterialButton btnDelete,
      @NonNull ConstraintLayout buyLayout, @NonNull CheckBox cbManage, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CheckBox selectAll, @NonNull TextView tvDiscount, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnDelete = btnDelete;
    this.buyLayout = buyLayout;
    this.cbManage = cbManage;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectAll = selectAll;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and must be attached by the caller,
    // for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than the parent; bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.activity_shopping_cart, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id first, so a break leaves id naming the first view that could not
    // be found. Later views are not checked once one fails.
    missingId: {
      id = R.id.btnBuy;
      // findChildViewById searches the descendants of rootView only. If the view with this id
      // exists but is not a MaterialButton, the assignment throws ClassCastException instead of
      // returning null.
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.buyLayout;
      ConstraintLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.cbManage;
      CheckBox cbManage = ViewBindings.findChildViewById(rootView, id);
      if (cbManage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The view with this id must be a SmartRefreshLayout, or the assignment fails with
      // ClassCastException.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.selectAll;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast runs last, so a non-LinearLayout root yields ClassCastException only when
      // all ten children exist.
      return new ActivityShoppingCartBinding((LinearLayout) rootView, btnBuy, btnDelete, buyLayout,
          cbManage, ivBack, recyclerView, refreshLayout, selectAll, tvDiscount, tvPrice);
    }
    // getResourceName turns the integer id into a package:type/entry name, so the exception names
    // the view, for example one ending in id/cbManage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
