/*
 * Binds one order-list row: inflate builds item_you_zan_order_list and hands its root to bind.
 * bind looks up the cancel button, the three order text views and a nested RecyclerView by ID,
 * then wraps them with the root LinearLayout in an immutable holder. The nested RecyclerView is a
 * view inside the row, so the code that fills the row supplies its adapter.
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

public final class ItemYouZanOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton itemOrderListCancelOrder;

  @NonNull
  public final TextView itemOrderListNumber;

  @NonNull
  public final TextView itemOrderListOrderPrice;

  @NonNull
  public final TextView itemOrderListState;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reached only from bind, after all five lookups succeeded; the fields are final and set once.
   */
  private ItemYouZanOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton itemOrderListCancelOrder, @NonNull TextView itemOrderListNumber,
      @NonNull TextView itemOrderListOrderPrice, @NonNull TextView itemOrderListState,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.itemOrderListCancelOrder = itemOrderListCancelOrder;
    this.itemOrderListNumber = itemOrderListNumber;
    this.itemOrderListOrderPrice = itemOrderListOrderPrice;
    this.itemOrderListState = itemOrderListState;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYouZanOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for building a detached row with no parent; the caller is then responsible for
    // adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYouZanOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then calling addView separately, keeps the
    // parent-derived layout params while leaving attachment under this method's control.
    View root = inflater.inflate(R.layout.item_you_zan_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYouZanOrderListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; because id is
    // overwritten before each search, after a break it holds exactly the ID that failed, and later
    // IDs are never checked.
    missingId: {
      id = R.id.item_order_list_cancel_order;
      MaterialButton itemOrderListCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListCancelOrder == null) {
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

      id = R.id.item_order_list_state;
      TextView itemOrderListState = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListState == null) {
        break missingId;
      }

      // A missing RecyclerView fails bind just like a missing text view, since all five children
      // are required.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type fails here
      // with ClassCastException.
      return new ItemYouZanOrderListBinding((LinearLayout) rootView, itemOrderListCancelOrder,
          itemOrderListNumber, itemOrderListOrderPrice, itemOrderListState, recyclerView);
    }
    // The failure is reported as a NullPointerException carrying the resource name of the missing
    // view, so the message names the layout view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
