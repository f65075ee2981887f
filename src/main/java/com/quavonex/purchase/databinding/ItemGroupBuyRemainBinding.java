/*
 * Wraps one inflated item_group_buy_remain layout whose root is a FrameLayout, the only
 * non-ConstraintLayout root among these bindings. The inflate overloads build the tree and call
 * bind. bind requires two children, a CircleImageView and a TextView, and casts the root to
 * FrameLayout before calling the private constructor.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.purchase.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupBuyRemainBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, typed as FrameLayout. The cast in bind throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView itemGroupBuyRemainAvatar;

  @NonNull
  public final TextView itemGroupBuyRemainName;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views already
   * checked for null.
   */
  private ItemGroupBuyRemainBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView itemGroupBuyRemainAvatar, @NonNull TextView itemGroupBuyRemainName) {
    this.rootView = rootView;
    this.itemGroupBuyRemainAvatar = itemGroupBuyRemainAvatar;
    this.itemGroupBuyRemainName = itemGroupBuyRemainName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBuyRemainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBuyRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the new root, not the parent, is returned for bind.
    // addView then attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_buy_remain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBuyRemainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // If item_group_buy_remain_avatar is missing, id is left as that id and
    // item_group_buy_remain_name is never searched.
    missingId: {
      id = R.id.item_group_buy_remain_avatar;
      CircleImageView itemGroupBuyRemainAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupBuyRemainAvatar == null) {
        break missingId;
      }

      id = R.id.item_group_buy_remain_name;
      TextView itemGroupBuyRemainName = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupBuyRemainName == null) {
        break missingId;
      }

      return new ItemGroupBuyRemainBinding((FrameLayout) rootView, itemGroupBuyRemainAvatar,
          itemGroupBuyRemainName);
    }
    // The missing id is turned into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
