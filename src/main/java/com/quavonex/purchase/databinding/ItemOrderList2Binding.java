/*
 * Wraps an inflated item_order_list_2 layout with a LinearLayout root: three buttons, four text
 * views and a RecyclerView nested inside the row. inflate creates the tree and hands its root to
 * bind. bind finds each child by id in a fixed order and throws naming the first id it cannot
 * find; otherwise it builds the binding through the private constructor. The nested RecyclerView
 * is only located here; this binding sets nothing on it.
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

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;

public final class ItemOrderList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton itemOrderListCancelOrder;

  @NonNull
  public final MaterialButton itemOrderListDeleteOrder;

  @NonNull
  public final TextView itemOrderListNumber;

  @NonNull
  public final TextView itemOrderListOrderPrice;

  @NonNull
  public final MaterialButton itemOrderListPay;

  @NonNull
  public final TextView itemOrderListState;

  @NonNull
  public final TextView itemOrderListType;

  /**
   * Found through the plain id recyclerView, not an id with the item_order_list_ prefix like the
   * other children.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes the root and the eight children in field order; bind is its only caller.
   */
  private ItemOrderList2Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton itemOrderListCancelOrder,
      @NonNull MaterialButton itemOrderListDeleteOrder, @NonNull TextView itemOrderListNumber,
      @NonNull TextView itemOrderListOrderPrice, @NonNull MaterialButton itemOrderListPay,
      @NonNull TextView itemOrderListState, @NonNull TextView itemOrderListType,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.itemOrderListCancelOrder = itemOrderListCancelOrder;
    this.itemOrderListDeleteOrder = itemOrderListDeleteOrder;
    this.itemOrderListNumber = itemOrderListNumber;
    this.itemOrderListOrderPrice = itemOrderListOrderPrice;
    this.itemOrderListPay = itemOrderListPay;
    this.itemOrderListState = itemOrderListState;
    this.itemOrderListType = itemOrderListType;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderList2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving the row's placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout parameters; with attachToRoot false, inflate returns the
    // row's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.item_order_list_2, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderList2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The buttons and text views are checked in field order, cancel and delete first, then
      // number and price, then pay; the first absent id is the one reported.
      id = R.id.item_order_list_cancel_order;
      MaterialButton itemOrderListCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListCancelOrder == null) {
        break missingId;
      }

      id = R.id.item_order_list_delete_order;
      MaterialButton itemOrderListDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListDeleteOrder == null) {
        break missingId;
      }

      id = R.id.item_order_list_number;
      TextView itemOrderListNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListNumber == null) {
        break missingId;
      }

      id = R.id.item_order_list_order_price;
      TextView itemOrderListOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListOrderPrice == null) {
        break missingId;
      }

      id = R.id.item_order_list_pay;
      MaterialButton itemOrderListPay = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListPay == null) {
        break missingId;
      }

      id = R.id.item_order_list_state;
      TextView itemOrderListState = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListState == null) {
        break missingId;
      }

      id = R.id.item_order_list_type;
      TextView itemOrderListType = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListType == null) {
        break missingId;
      }

      // Checked last, so a missing RecyclerView is reported only when every other child was
      // present.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast is applied last; a different root type throws ClassCastException
      // instead of the missing-view error.
      return new ItemOrderList2Binding((LinearLayout) rootView, itemOrderListCancelOrder,
          itemOrderListDeleteOrder, itemOrderListNumber, itemOrderListOrderPrice, itemOrderListPay,
          itemOrderListState, itemOrderListType, recyclerView);
    }
    // Reached only through break missingId, when id still holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
