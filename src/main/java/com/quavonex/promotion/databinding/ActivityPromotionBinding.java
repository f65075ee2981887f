/*
 * Gives typed access to the eight views of the activity_promotion layout under a LinearLayout
 * root, among them a back image, an amount text, several other texts and an invite button. inflate
 * produces the tree and passes its root to bind. bind resolves each child by id and returns a
 * binding only when all eight exist; otherwise it throws for the first missing one. The binding
 * then just holds those references.
 */
package com.quavonex.promotion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.promotion.R;

public final class ActivityPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvEarningsRecords;

  @NonNull
  public final MaterialButton tvInvite;

  @NonNull
  public final TextView tvPromotionRecords;

  @NonNull
  public final TextView tvRule;

  private ActivityPromotionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnWithdraw,
      @NonNull ImageView ivBack, @NonNull TextView tv, @NonNull TextView tvAmount,
      @NonNull TextView tvEarningsRecords, @NonNull MaterialButton tvInvite,
      @NonNull TextView tvPromotionRecords, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.ivBack = ivBack;
    this.tv = tv;
    this.tvAmount = tvAmount;
    this.tvEarningsRecords = tvEarningsRecords;
    this.tvInvite = tvInvite;
    this.tvPromotionRecords = tvPromotionRecords;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind gets the layout root, then attaches by hand if
    // asked. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Lookups go btnWithdraw first and tvRule last. If tvAmount and tvRule are both missing, id
    // holds R.id.tvAmount at the break, so only tvAmount appears in the message.
    missingId: {
      id = R.id.btnWithdraw;
      TextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvEarningsRecords;
      TextView tvEarningsRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningsRecords == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      // The result is cast to MaterialButton by the assignment; a view of another class under this
      // id throws ClassCastException rather than breaking out.
      MaterialButton tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvPromotionRecords;
      TextView tvPromotionRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionRecords == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ActivityPromotionBinding((LinearLayout) rootView, btnWithdraw, ivBack, tv,
          tvAmount, tvEarningsRecords, tvInvite, tvPromotionRecords, tvRule);
    }
    // Only the first missing id is reported, converted by getResourceName into its
    // package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
