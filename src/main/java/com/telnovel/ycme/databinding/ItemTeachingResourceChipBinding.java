/*
 * Binds the item_teaching_resource_chip layout, a FrameLayout root holding one TextView, and
 * exposes that text view as a field. The inflate overloads create the layout and hand it to bind,
 * which finds the child or throws.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

public final class ItemTeachingResourceChipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemTeachingResourceName;

  /**
   * Only bind calls this, so itemTeachingResourceName is never null.
   */
  private ItemTeachingResourceChipBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemTeachingResourceName) {
    this.rootView = rootView;
    this.itemTeachingResourceName = itemTeachingResourceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeachingResourceChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeachingResourceChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to inflate, so bind always
    // receives the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.item_teaching_resource_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeachingResourceChipBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, reaching the code after this block means item_teaching_resource_name
    // was not found below rootView.
    missingId: {
      id = R.id.item_teaching_resource_name;
      TextView itemTeachingResourceName = ViewBindings.findChildViewById(rootView, id);
      if (itemTeachingResourceName == null) {
        break missingId;
      }

      return new ItemTeachingResourceChipBinding((FrameLayout) rootView,
          itemTeachingResourceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
