/*
 * Wraps an inflated item_gift_normal layout rooted in a ConstraintLayout and exposes its divider
 * and three text views as final fields. The single-argument inflate delegates to the
 * three-argument one, which inflates the layout and hands the root to bind, the one place a
 * binding is built. bind resolves the four children in a fixed order and either returns a fully
 * populated binding or throws. Because the constructor is private and only bind calls it, every
 * field is non-null once an instance exists.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

public final class ItemGiftNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemCategory;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemStart;

  private ItemGiftNormalBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView itemCategory, @NonNull TextView itemName, @NonNull TextView itemStart) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemCategory = itemCategory;
    this.itemName = itemName;
    this.itemStart = itemStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not turned into layout params and
    // nothing is attached; the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it build layout params while inflate still
    // returns the item root; the explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if divider is found but item_category is not, id already holds R.id.item_category
    // at the break, so the message names item_category and the two later lookups are skipped.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_category;
      TextView itemCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemCategory == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_start;
      TextView itemStart = ViewBindings.findChildViewById(rootView, id);
      if (itemStart == null) {
        break missingId;
      }

      return new ItemGiftNormalBinding((ConstraintLayout) rootView, divider, itemCategory, itemName,
          itemStart);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
