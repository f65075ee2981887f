/*
 * Turns the activity_gift_detail layout into a typed holder for its ConstraintLayout root and nine
 * child views: three LinearLayouts, a FrameLayout, a RecyclerView, an ImageView and three
 * TextViews. Both inflate overloads end in bind, which resolves each id in turn. It calls the
 * private constructor only when all nine views are present with the expected classes. The result
 * keeps no state besides the view references, so calling bind again on the same root builds an
 * equivalent holder.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

/**
 * Holds the nine views of activity_gift_detail. Each is found once in bind and never reassigned.
 */
public final class ActivityGiftDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout playerLayout;

  @NonNull
  public final LinearLayout qrCodeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvGetDescription;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvStart;

  /**
   * Only bind calls this, so the arguments are always the views just found under the root, passed
   * in field order.
   */
  private ActivityGiftDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull ImageView ivBack,
      @NonNull FrameLayout playerLayout, @NonNull LinearLayout qrCodeLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout titleBar,
      @NonNull TextView tvGetDescription, @NonNull TextView tvIntroduction,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.ivBack = ivBack;
    this.playerLayout = playerLayout;
    this.qrCodeLayout = qrCodeLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvGetDescription = tvGetDescription;
    this.tvIntroduction = tvIntroduction;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast, the same object on every call.
    return rootView;
  }

  @NonNull
  public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater ignores the root's layout_* attributes, and the view is not
    // attached anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_gift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.buttonLayout;
      // buttonLayout, qrCodeLayout and titleBar are all LinearLayouts, so the type check cannot
      // tell them apart; a layout that swaps their ids binds without error and leaves the fields
      // pointing at the wrong views.
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      FrameLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.qrCodeLayout;
      LinearLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The cast to RecyclerView happens at this assignment, so a plain ViewGroup carrying this id
      // throws ClassCastException here rather than returning null.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvGetDescription;
      TextView tvGetDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDescription == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityGiftDetailBinding((ConstraintLayout) rootView, buttonLayout, ivBack,
          playerLayout, qrCodeLayout, recyclerView, titleBar, tvGetDescription, tvIntroduction,
          tvStart);
    }
    // Example: with the first five views present and titleBar absent, id holds R.id.titleBar, the
    // sixth id, when the block is left. getResourceName turns it into a name ending in
    // id/titleBar, and throws Resources.NotFoundException instead if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
