/*
 * Inflates item_common_content and binds its LinearLayout root together with two TextViews found
 * beneath it. The inflate overloads delegate to bind, which looks up the content view first and
 * then the tag view. The first one missing stops the binding and is reported in a
 * NullPointerException.
 */
package com.quavonex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.exam.R;

public final class ItemCommonContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCommonContent;

  @NonNull
  public final TextView itemCommonContentTag;

  private ItemCommonContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCommonContent, @NonNull TextView itemCommonContentTag) {
    this.rootView = rootView;
    this.itemCommonContent = itemCommonContent;
    this.itemCommonContentTag = itemCommonContentTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build LayoutParams. Attachment is done by
    // addView when requested, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_common_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonContentBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.item_common_content;
      TextView itemCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (itemCommonContent == null) {
        break missingId;
      }

      // Reached only after item_common_content was found, so a layout missing both views reports
      // item_common_content, not the tag.
      id = R.id.item_common_content_tag;
      TextView itemCommonContentTag = ViewBindings.findChildViewById(rootView, id);
      if (itemCommonContentTag == null) {
        break missingId;
      }

      // The unchecked cast requires the bound view to be a LinearLayout, or a ClassCastException
      // is thrown.
      return new ItemCommonContentBinding((LinearLayout) rootView, itemCommonContent,
          itemCommonContentTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
