/*
 * Inflates activity_open_vip and binds its root LinearLayout with seven descendants: a
 * MaterialButton, a CircleImageView, two ImageViews, a RecyclerView and two TextViews. The inflate
 * overloads create the tree and delegate to bind. bind resolves the seven ids one after another
 * and only then runs the private constructor. Any absent id ends bind with a NullPointerException
 * naming that id, so a partly filled holder is never built. The tree may be attached to a parent
 * before binding, and it stays attached if bind fails.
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
import com.telnovel.ycme.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the seven views of activity_open_vip. Each is found once in bind and never reassigned.
 */
public final class ActivityOpenVipBinding implements ViewBinding {
  /**
   * Handed back by getRoot; it is the view bind received, not a view found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOpenVip;

  /**
   * Declared as CircleImageView, so the view with this id must be of that class for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVipDescription;

  /**
   * Private; the parameters follow field order, and bind is the only caller.
   */
  private ActivityOpenVipBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnOpenVip,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivVipTag,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvName,
      @NonNull TextView tvVipDescription) {
    this.rootView = rootView;
    this.btnOpenVip = btnOpenVip;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivVipTag = ivVipTag;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvVipDescription = tvVipDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false, so no attach happens and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    if (attachToParent) {
      // Runs before bind, so a bind failure leaves the new tree inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.btnOpenVip;
      MaterialButton btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // ivBack and ivVipTag are both ImageView. If their ids were swapped in the layout, these
      // checks would still pass, with the two views exchanged.
      id = R.id.ivVipTag;
      ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvVipDescription;
      TextView tvVipDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityOpenVipBinding((LinearLayout) rootView, btnOpenVip, ivAvatar, ivBack,
          ivVipTag, recyclerView, tvName, tvVipDescription);
    }
    // If the layout lacks both tvName and tvVipDescription, id was last set to R.id.tvName, so
    // only tvName appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes out of both inflate overloads to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
