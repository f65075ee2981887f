/*
 * Wraps one inflated item_group_buy_member layout and exposes its four required children as
 * fields. The inflate overloads build the view tree and pass its root to bind. bind finds a
 * CircleImageView from the hdodenhof library and three TextViews by id, casts the root to
 * ConstraintLayout, and builds the binding through the private constructor. Callers read the
 * children through the public final fields and the root through getRoot.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.purchase.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupBuyMemberBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. The cast in bind throws ClassCastException if the
   * inflated root is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView. A view of another class under item_group_buy_member_avatar fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final CircleImageView itemGroupBuyMemberAvatar;

  @NonNull
  public final TextView itemGroupBuyMemberName;

  @NonNull
  public final TextView itemGroupBuyMemberRole;

  @NonNull
  public final TextView itemGroupBuyMemberTime;

  /**
   * Private; bind is the only caller, and it passes only views already checked for null.
   */
  private ItemGroupBuyMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView itemGroupBuyMemberAvatar, @NonNull TextView itemGroupBuyMemberName,
      @NonNull TextView itemGroupBuyMemberRole, @NonNull TextView itemGroupBuyMemberTime) {
    this.rootView = rootView;
    this.itemGroupBuyMemberAvatar = itemGroupBuyMemberAvatar;
    this.itemGroupBuyMemberName = itemGroupBuyMemberName;
    this.itemGroupBuyMemberRole = itemGroupBuyMemberRole;
    this.itemGroupBuyMemberTime = itemGroupBuyMemberTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBuyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent LayoutParams are applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBuyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root is returned even when a parent is given.
    // Attaching happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_group_buy_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBuyMemberBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // The first missing child ends the search. For example, if the avatar, name and role are found
    // but item_group_buy_member_time is not, id is left as R.id.item_group_buy_member_time. As it
    // is the last lookup, no other view is skipped.
    missingId: {
      id = R.id.item_group_buy_member_avatar;
      CircleImageView itemGroupBuyMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupBuyMemberAvatar == null) {
        break missingId;
      }

      id = R.id.item_group_buy_member_name;
      TextView itemGroupBuyMemberName = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupBuyMemberName == null) {
        break missingId;
      }

      id = R.id.item_group_buy_member_role;
      TextView itemGroupBuyMemberRole = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupBuyMemberRole == null) {
        break missingId;
      }

      id = R.id.item_group_buy_member_time;
      TextView itemGroupBuyMemberTime = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupBuyMemberTime == null) {
        break missingId;
      }

      return new ItemGroupBuyMemberBinding((ConstraintLayout) rootView, itemGroupBuyMemberAvatar,
          itemGroupBuyMemberName, itemGroupBuyMemberRole, itemGroupBuyMemberTime);
    }
    // Resolves the id to its package:type/entry name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
