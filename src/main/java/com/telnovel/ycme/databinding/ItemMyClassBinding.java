/*
 * Wraps the item_my_class layout, whose LinearLayout root holds one required TextView. inflate
 * builds the layout and passes it to bind, and bind checks for the text view before constructing
 * the immutable holder.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

public final class ItemMyClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemClassName;

  private ItemMyClassBinding(@NonNull LinearLayout rootView, @NonNull TextView itemClassName) {
    this.rootView = rootView;
    this.itemClassName = itemClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. It is attached below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_class_name;
      TextView itemClassName = ViewBindings.findChildViewById(rootView, id);
      if (itemClassName == null) {
        break missingId;
      }

      return new ItemMyClassBinding((LinearLayout) rootView, itemClassName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
