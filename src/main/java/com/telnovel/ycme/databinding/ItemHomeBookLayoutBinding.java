/*
 * Holds typed references to the cover image and title of an inflated item_home_book_layout view
 * rooted in a ConstraintLayout. inflate creates the view tree and passes its root to bind, which
 * is also usable on a root inflated elsewhere. bind looks up both children and either builds the
 * binding or throws with the name of the missing id, so both fields are non-null on any instance.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

public final class ItemHomeBookLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemBookCover;

  @NonNull
  public final TextView itemBookTitle;

  private ItemHomeBookLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemBookCover, @NonNull TextView itemBookTitle) {
    this.rootView = rootView;
    this.itemBookCover = itemBookCover;
    this.itemBookTitle = itemBookTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params declared on the root are not applied and the caller must
    // attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBookLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout params and still returns
    // the item root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_book_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBookLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the id being searched, so a break leaves it naming the first absent view; the
    // cover is checked before the title.
    missingId: {
      id = R.id.item_book_cover;
      ImageView itemBookCover = ViewBindings.findChildViewById(rootView, id);
      if (itemBookCover == null) {
        break missingId;
      }

      id = R.id.item_book_title;
      TextView itemBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemBookTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root class raises ClassCastException.
      return new ItemHomeBookLayoutBinding((ConstraintLayout) rootView, itemBookCover,
          itemBookTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
