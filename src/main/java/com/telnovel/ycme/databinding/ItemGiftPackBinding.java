/*
 * Binds an inflated item_gift_pack layout, a ConstraintLayout holding a cover image, three text
 * views, a button and a barrier, to typed final fields. inflate builds the view tree from the
 * layout and forwards its root to bind; bind may also be called directly on an existing root. bind
 * looks up all six children in a fixed order and returns a binding only when each is present,
 * otherwise it throws naming the first id it could not find. No instance holds a null field, since
 * the private constructor is reached only from bind after every check passes.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemGiftPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper rather than a content view; it is looked up because the
   * layout gives it an id.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ShapeableImageView itemCover;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final MaterialButton itemGetGift;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemTime;

  private ItemGiftPackBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ShapeableImageView itemCover, @NonNull TextView itemDesc,
      @NonNull MaterialButton itemGetGift, @NonNull TextView itemName, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.itemCover = itemCover;
    this.itemDesc = itemDesc;
    this.itemGetGift = itemGetGift;
    this.itemName = itemName;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the layout are dropped and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root, which bind needs, instead of the
    // parent; the parent is still used for layout params.
    View root = inflater.inflate(R.layout.item_gift_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftPackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in declaration order: barrier, cover, description, get-gift button, name,
    // time; the first null breaks out with id naming that view.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.item_cover;
      // The generic lookup casts to ShapeableImageView at this assignment; a view with this id of
      // another class fails with ClassCastException, not the missing-view error.
      ShapeableImageView itemCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCover == null) {
        break missingId;
      }

      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_get_gift;
      // Same cast rule: the layout must declare a MaterialButton or a subclass under this id.
      MaterialButton itemGetGift = ViewBindings.findChildViewById(rootView, id);
      if (itemGetGift == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout.
      return new ItemGiftPackBinding((ConstraintLayout) rootView, barrier, itemCover, itemDesc,
          itemGetGift, itemName, itemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
