/*
 * Binds R.layout.activity_consult_pay, a LinearLayout root holding twenty-two named child views:
 * image views, nested LinearLayouts, a RelativeLayout, a SwitchButton, text views and plain Views.
 * Callers get an instance from inflate, which creates the view tree and passes its root to bind,
 * or from bind on a tree that is already inflated. bind looks the children up in one fixed order
 * and builds the binding only when every lookup has succeeded. Each public field is therefore
 * non-null for the life of the binding, and the class holds no other state.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavonex.common.R;

public final class ActivityConsultPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagecheckwx;

  @NonNull
  public final ImageView imagecheckzfb;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lineImg;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llFreeGet;

  /**
   * The element with id ll_part5 must be a RelativeLayout or a subclass of it; otherwise the typed
   * lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPart5;

  /**
   * The layout needs a com.kyleduo.switchbutton SwitchButton at the sbCount id, or the typed
   * lookup in bind cannot assign it.
   */
  @NonNull
  public final SwitchButton sbCount;

  @NonNull
  public final TextView tvAskMoney;

  @NonNull
  public final TextView tvFreeGet;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMySocre;

  @NonNull
  public final TextView tvMySocrePrice;

  @NonNull
  public final TextView tvRealpay;

  @NonNull
  public final TextView tvRealpay1;

  @NonNull
  public final TextView tvRealpayAli;

  @NonNull
  public final TextView tvRealpayWx;

  /**
   * view through view3 are held as plain View, so bind accepts any widget type at these ids.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so the only way to get an instance is through bind after all twenty-two lookups have
   * passed; the argument order must match the order in which bind passes them.
   */
  private ActivityConsultPayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagecheckwx, @NonNull ImageView imagecheckzfb, @NonNull ImageView ivBack,
      @NonNull LinearLayout lineImg, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout llFreeGet, @NonNull RelativeLayout llPart5,
      @NonNull SwitchButton sbCount, @NonNull TextView tvAskMoney, @NonNull TextView tvFreeGet,
      @NonNull TextView tvMoney, @NonNull TextView tvMySocre, @NonNull TextView tvMySocrePrice,
      @NonNull TextView tvRealpay, @NonNull TextView tvRealpay1, @NonNull TextView tvRealpayAli,
      @NonNull TextView tvRealpayWx, @NonNull View view, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.imagecheckwx = imagecheckwx;
    this.imagecheckzfb = imagecheckzfb;
    this.ivBack = ivBack;
    this.lineImg = lineImg;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llFreeGet = llFreeGet;
    this.llPart5 = llPart5;
    this.sbCount = sbCount;
    this.tvAskMoney = tvAskMoney;
    this.tvFreeGet = tvFreeGet;
    this.tvMoney = tvMoney;
    this.tvMySocre = tvMySocre;
    this.tvMySocrePrice = tvMySocrePrice;
    this.tvRealpay = tvRealpay;
    this.tvRealpay1 = tvRealpay1;
    this.tvRealpayAli = tvRealpayAli;
    this.tvRealpayWx = tvRealpayWx;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Narrows ViewBinding's View return type to the LinearLayout the binding was built from.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root and not parent.
    // parent still supplies the root's layout parameters, and when attachToParent is true the root
    // is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_consult_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before looking it up, so a break leaves id pointing at the first
    // missing view. Example: if tv_money is absent while the eleven ids before it resolve, the
    // block exits with id = R.id.tv_money. The ten later lookups, tv_my_socre through view3, never
    // run.
    missingId: {
      id = R.id.imagecheckwx;
      ImageView imagecheckwx = ViewBindings.findChildViewById(rootView, id);
      if (imagecheckwx == null) {
        break missingId;
      }

      id = R.id.imagecheckzfb;
      ImageView imagecheckzfb = ViewBindings.findChildViewById(rootView, id);
      if (imagecheckzfb == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Layout ids in snake_case, such as line_img, are held under camelCase names such as
      // lineImg.
      id = R.id.line_img;
      LinearLayout lineImg = ViewBindings.findChildViewById(rootView, id);
      if (lineImg == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_free_get;
      LinearLayout llFreeGet = ViewBindings.findChildViewById(rootView, id);
      if (llFreeGet == null) {
        break missingId;
      }

      id = R.id.ll_part5;
      RelativeLayout llPart5 = ViewBindings.findChildViewById(rootView, id);
      if (llPart5 == null) {
        break missingId;
      }

      id = R.id.sbCount;
      SwitchButton sbCount = ViewBindings.findChildViewById(rootView, id);
      if (sbCount == null) {
        break missingId;
      }

      id = R.id.tv_ask_money;
      TextView tvAskMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAskMoney == null) {
        break missingId;
      }

      id = R.id.tv_free_get;
      TextView tvFreeGet = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeGet == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_my_socre;
      TextView tvMySocre = ViewBindings.findChildViewById(rootView, id);
      if (tvMySocre == null) {
        break missingId;
      }

      id = R.id.tv_my_socre_price;
      TextView tvMySocrePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMySocrePrice == null) {
        break missingId;
      }

      id = R.id.tv_realpay;
      TextView tvRealpay = ViewBindings.findChildViewById(rootView, id);
      if (tvRealpay == null) {
        break missingId;
      }

      id = R.id.tv_realpay1;
      TextView tvRealpay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRealpay1 == null) {
        break missingId;
      }

      id = R.id.tv_realpay_ali;
      TextView tvRealpayAli = ViewBindings.findChildViewById(rootView, id);
      if (tvRealpayAli == null) {
        break missingId;
      }

      id = R.id.tv_realpay_wx;
      TextView tvRealpayWx = ViewBindings.findChildViewById(rootView, id);
      if (tvRealpayWx == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only after all twenty-two checks have passed. The root is cast to LinearLayout, so
      // a layout whose top element is another type throws ClassCastException here.
      return new ActivityConsultPayBinding((LinearLayout) rootView, imagecheckwx, imagecheckzfb,
          ivBack, lineImg, ll1, ll2, llFreeGet, llPart5, sbCount, tvAskMoney, tvFreeGet, tvMoney,
          tvMySocre, tvMySocrePrice, tvRealpay, tvRealpay1, tvRealpayAli, tvRealpayWx, view, view1,
          view2, view3);
    }
    // Resolves id to its package:type/entry resource name, so the message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
