/*
 * Finds the views of activity_payment by the same steps: inflate creates the layout and passes it
 * to bind. bind fetches the two CheckBoxes alipay and wechat, the ivBack ImageView and the
 * TextViews tvPay and tvPrice by id and builds the binding, or throws naming the first absent id.
 * Nothing here links the two CheckBoxes, so any choice between them is left to the code that uses
 * the binding.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.common.R;

/**
 * Holds the five views of activity_payment. Each is found once in bind and never reassigned.
 */
public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot() with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox alipay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final CheckBox wechat;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox alipay,
      @NonNull ImageView ivBack, @NonNull TextView tvPay, @NonNull TextView tvPrice,
      @NonNull CheckBox wechat) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.ivBack = ivBack;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups below search only under the root just inflated.
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      // If both alipay and wechat are missing, the message names alipay, since its lookup comes
      // first.
      id = R.id.alipay;
      // The result is cast on assignment, so a view with this id that is not a CheckBox throws
      // ClassCastException instead of being reported as missing.
      CheckBox alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.wechat;
      CheckBox wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPaymentBinding((LinearLayout) rootView, alipay, ivBack, tvPay, tvPrice,
          wechat);
    }
    // Gives the name in the form package:id/entry, for example ...:id/tvPrice when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
