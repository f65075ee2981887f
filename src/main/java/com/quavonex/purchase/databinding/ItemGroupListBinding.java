/*
 * Wraps one inflated item_group_list layout and exposes five of its children as typed final
 * fields: an avatar image, a name text, a join button and two more text views. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks each child up by id in a
 * fixed order, and it either returns a binding or throws an error naming the first id it could not
 * find. The constructor is private, so every instance comes from bind, and it holds nothing beyond
 * these view references.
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

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupListBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as FrameLayout rather than
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView itemGroupHeaderAvatar;

  @NonNull
  public final TextView itemGroupHeaderName;

  @NonNull
  public final MaterialButton itemGroupJoin;

  @NonNull
  public final TextView itemGroupRemainCount;

  @NonNull
  public final TextView itemGroupScale;

  private ItemGroupListBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView itemGroupHeaderAvatar, @NonNull TextView itemGroupHeaderName,
      @NonNull MaterialButton itemGroupJoin, @NonNull TextView itemGroupRemainCount,
      @NonNull TextView itemGroupScale) {
    this.rootView = rootView;
    this.itemGroupHeaderAvatar = itemGroupHeaderAvatar;
    this.itemGroupHeaderName = itemGroupHeaderName;
    this.itemGroupJoin = itemGroupJoin;
    this.itemGroupRemainCount = itemGroupRemainCount;
    this.itemGroupScale = itemGroupScale;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root gets no layout parameters from any
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static ItemGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for that container.
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent;
    // any attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_group_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_group_header_avatar;
      CircleImageView itemGroupHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.item_group_header_name;
      TextView itemGroupHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupHeaderName == null) {
        break missingId;
      }

      id = R.id.item_group_join;
      MaterialButton itemGroupJoin = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupJoin == null) {
        break missingId;
      }

      id = R.id.item_group_remain_count;
      TextView itemGroupRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupRemainCount == null) {
        break missingId;
      }

      id = R.id.item_group_scale;
      TextView itemGroupScale = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupScale == null) {
        break missingId;
      }

      // This cast runs only after every lookup has succeeded, so a root that is not a FrameLayout
      // fails here with a ClassCastException instead of the missing-view error.
      return new ItemGroupListBinding((FrameLayout) rootView, itemGroupHeaderAvatar,
          itemGroupHeaderName, itemGroupJoin, itemGroupRemainCount, itemGroupScale);
    }
    // Turns the numeric id of the first missing view into its full resource name, ending for
    // example in :id/item_group_join, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
