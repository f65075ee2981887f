/*
 * Wraps the activity_group_buy_detail layout. inflate turns the layout into a view tree and hands
 * its root to bind, which looks up sixteen child views by id and stores them in final public
 * fields. bind can also be called on its own for a tree inflated elsewhere, and it runs the same
 * sequence of lookups. Either every view is found and a binding is returned, or a
 * NullPointerException names the first missing id, so a binding object never holds a null field.
 */
package com.quavonex.purchase.databinding;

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

import cn.iwgang.countdownview.CountdownView;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quavonex.purchase.R;

/**
 * Holds the sixteen views of activity_group_buy_detail. Each is found once in bind and never
 * reassigned.
 */
public final class ActivityGroupBuyDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * the plain View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final MaterialButton btnCheckCourse;

  /**
   * A LinearLayout inside the tree, found by its own id; it is a different view from the root even
   * though both have the same type.
   */
  @NonNull
  public final LinearLayout countDownLayout;

  /**
   * CountdownView comes from the cn.iwgang countdownview library; bind fails if the layout
   * declares a different class under this id.
   */
  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivCover;

  /**
   * memberRecyclerView and remainRecyclerView share a type but are found by different ids, so they
   * are always two separate views.
   */
  @NonNull
  public final RecyclerView memberRecyclerView;

  @NonNull
  public final RecyclerView remainRecyclerView;

  @NonNull
  public final TextView tvCountDownDay;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvGroupFail;

  @NonNull
  public final TextView tvGroupScale;

  @NonNull
  public final TextView tvGroupSuccess;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemainCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * looked up and checked non-null.
   */
  private ActivityGroupBuyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull MaterialButton btnCheckCourse,
      @NonNull LinearLayout countDownLayout, @NonNull CountdownView countDownView,
      @NonNull ImageView ivBack, @NonNull RoundedImageView ivCover,
      @NonNull RecyclerView memberRecyclerView, @NonNull RecyclerView remainRecyclerView,
      @NonNull TextView tvCountDownDay, @NonNull TextView tvExpand, @NonNull TextView tvGroupFail,
      @NonNull TextView tvGroupScale, @NonNull TextView tvGroupSuccess, @NonNull TextView tvPrice,
      @NonNull TextView tvRemainCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCheckCourse = btnCheckCourse;
    this.countDownLayout = countDownLayout;
    this.countDownView = countDownView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.memberRecyclerView = memberRecyclerView;
    this.remainRecyclerView = remainRecyclerView;
    this.tvCountDownDay = tvCountDownDay;
    this.tvExpand = tvExpand;
    this.tvGroupFail = tvGroupFail;
    this.tvGroupScale = tvGroupScale;
    this.tvGroupSuccess = tvGroupSuccess;
    this.tvPrice = tvPrice;
    this.tvRemainCount = tvRemainCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupBuyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached and
    // the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBuyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_group_buy_detail, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if a lookup then fails, the root stays attached to parent
      // even though no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBuyDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      // The first lookup; if btnAction is absent the block exits here with id still set to
      // R.id.btnAction, and no later lookup runs.
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnCheckCourse;
      MaterialButton btnCheckCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckCourse == null) {
        break missingId;
      }

      id = R.id.countDownLayout;
      LinearLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.countDownView;
      // findChildViewById is generic, so a view under this id that is not a CountdownView throws
      // ClassCastException at this assignment, not NullPointerException.
      CountdownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.memberRecyclerView;
      RecyclerView memberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memberRecyclerView == null) {
        break missingId;
      }

      id = R.id.remainRecyclerView;
      RecyclerView remainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (remainRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvCountDownDay;
      TextView tvCountDownDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownDay == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvGroupFail;
      TextView tvGroupFail = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupFail == null) {
        break missingId;
      }

      id = R.id.tvGroupScale;
      TextView tvGroupScale = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupScale == null) {
        break missingId;
      }

      id = R.id.tvGroupSuccess;
      TextView tvGroupSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSuccess == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRemainCount;
      TextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      // Reaching this check means the fifteen earlier lookups all succeeded; a null here still
      // throws away every view found so far, because nothing is stored until the constructor runs.
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityGroupBuyDetailBinding((LinearLayout) rootView, btnAction, btnCheckCourse,
          countDownLayout, countDownView, ivBack, ivCover, memberRecyclerView, remainRecyclerView,
          tvCountDownDay, tvExpand, tvGroupFail, tvGroupScale, tvGroupSuccess, tvPrice,
          tvRemainCount, tvTitle);
    }
    // Reached only through a break, with id set to the failed lookup; getResourceName yields a
    // name of the form package:id/entry, for example one ending in id/tvPrice when tvPrice alone
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, with the resource name appended by concat, at
    // bind time rather than later as a null field in use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
