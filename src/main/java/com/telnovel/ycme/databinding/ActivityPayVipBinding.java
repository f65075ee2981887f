/*
 * Binds the views of the activity_pay_vip layout to typed fields. inflate builds the view tree,
 * may add it to a parent, and passes the root to bind. bind looks up each required child by id and
 * either builds the object or throws, naming the first id it could not find. The constructor is
 * private, so every instance comes through bind.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.telnovel.ycme.R;

/**
 * Holds the seven views of activity_pay_vip. Each is found once in bind and never reassigned.
 */
public final class ActivityPayVipBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to LinearLayout; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * None of these fields can be null, since bind throws before construction if any lookup misses.
   */
  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchButton sbDeduction;

  @NonNull
  public final TextView tvDeduction;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvItemPrice;

  /**
   * Stores the views without checks; bind, its only caller, has already tested each for null.
   */
  private ActivityPayVipBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnPay,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull SwitchButton sbDeduction, @NonNull TextView tvDeduction,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvItemPrice) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.sbDeduction = sbDeduction;
    this.tvDeduction = tvDeduction;
    this.tvFinalPrice = tvFinalPrice;
    this.tvItemPrice = tvItemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into layout params, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityPayVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_pay_vip, parent, false);
    // The root is added before bind runs, so a bind failure leaves it attached to parent with no
    // binding returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayVipBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.btnPay;
      // findChildViewById is generic, so the cast to MaterialButton happens at this assignment; a
      // view with this id of another type throws ClassCastException instead of yielding null.
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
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

      id = R.id.sbDeduction;
      SwitchButton sbDeduction = ViewBindings.findChildViewById(rootView, id);
      if (sbDeduction == null) {
        break missingId;
      }

      id = R.id.tvDeduction;
      TextView tvDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvDeduction == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPayVipBinding((LinearLayout) rootView, btnPay, ivBack, recyclerView,
          sbDeduction, tvDeduction, tvFinalPrice, tvItemPrice);
    }
    // getResourceName turns the int id into a readable name; if only tvItemPrice is absent, all
    // six earlier lookups succeed and the message ends with <package>:id/tvItemPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
