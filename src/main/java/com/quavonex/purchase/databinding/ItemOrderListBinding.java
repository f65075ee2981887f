/*
 * Wraps an inflated item_order_list layout with a LinearLayout root and exposes twelve required
 * children: a guideline, four buttons, a rounded cover image and six text views. Compared with
 * ItemOrderList2Binding, it has course cover, name and price views and a check button instead of a
 * nested RecyclerView. inflate produces the tree, and bind looks up every child by id in field
 * order and throws for the first absent one. The private constructor then stores the references
 * bind found.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Guideline that shows no content of its own, yet it is required like every
   * other child, so taking it out of the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialButton itemOrderListCancelOrder;

  @NonNull
  public final MaterialButton itemOrderListCheck;

  /**
   * A RoundedImageView from a third-party library. The typed assignment in bind relies on the
   * layout declaring this exact class, and a different view type under this id fails there with
   * ClassCastException, as any typed field here would.
   */
  @NonNull
  public final RoundedImageView itemOrderListCourseCover;

  @NonNull
  public final TextView itemOrderListCourseName;

  @NonNull
  public final TextView itemOrderListCoursePrice;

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
   * Takes the root followed by the twelve children in field order; bind is its only caller.
   */
  private ItemOrderListBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline,
      @NonNull MaterialButton itemOrderListCancelOrder, @NonNull MaterialButton itemOrderListCheck,
      @NonNull RoundedImageView itemOrderListCourseCover,
      @NonNull TextView itemOrderListCourseName, @NonNull TextView itemOrderListCoursePrice,
      @NonNull MaterialButton itemOrderListDeleteOrder, @NonNull TextView itemOrderListNumber,
      @NonNull TextView itemOrderListOrderPrice, @NonNull MaterialButton itemOrderListPay,
      @NonNull TextView itemOrderListState, @NonNull TextView itemOrderListType) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemOrderListCancelOrder = itemOrderListCancelOrder;
    this.itemOrderListCheck = itemOrderListCheck;
    this.itemOrderListCourseCover = itemOrderListCourseCover;
    this.itemOrderListCourseName = itemOrderListCourseName;
    this.itemOrderListCoursePrice = itemOrderListCoursePrice;
    this.itemOrderListDeleteOrder = itemOrderListDeleteOrder;
    this.itemOrderListNumber = itemOrderListNumber;
    this.itemOrderListOrderPrice = itemOrderListOrderPrice;
    this.itemOrderListPay = itemOrderListPay;
    this.itemOrderListState = itemOrderListState;
    this.itemOrderListType = itemOrderListType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the row root rather than parent; attaching, if
    // asked for, is done separately.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    // The row is added only after inflating, so parent gains exactly one new child, the layout
    // root, and parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The guideline is checked first, so a layout missing it fails with the guideline id before
      // any button or text view is examined.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_order_list_cancel_order;
      MaterialButton itemOrderListCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListCancelOrder == null) {
        break missingId;
      }

      // The check button sits between cancel and cover in the order, so when it is absent the
      // error names it before any course views are looked up.
      id = R.id.item_order_list_check;
      MaterialButton itemOrderListCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListCheck == null) {
        break missingId;
      }

      id = R.id.item_order_list_course_cover;
      RoundedImageView itemOrderListCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListCourseCover == null) {
        break missingId;
      }

      id = R.id.item_order_list_course_name;
      TextView itemOrderListCourseName = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListCourseName == null) {
        break missingId;
      }

      id = R.id.item_order_list_course_price;
      TextView itemOrderListCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListCoursePrice == null) {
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

      // Every child was found; a root that is not a LinearLayout now throws ClassCastException
      // here rather than the missing-view error.
      return new ItemOrderListBinding((LinearLayout) rootView, guideline, itemOrderListCancelOrder,
          itemOrderListCheck, itemOrderListCourseCover, itemOrderListCourseName,
          itemOrderListCoursePrice, itemOrderListDeleteOrder, itemOrderListNumber,
          itemOrderListOrderPrice, itemOrderListPay, itemOrderListState, itemOrderListType);
    }
    // Converts the failing numeric id into its full resource name, such as one ending in
    // id/item_order_list_pay, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
