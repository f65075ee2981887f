/*
 * Binds item_vip_type_list, a LinearLayout root with an ImageView and a TextView, exposing both as
 * public final fields. Callers inflate a new layout or bind an existing root; bind checks both ids
 * in order and throws naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

public final class ItemVipTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView; if the view with this id is another type, the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final ImageView itemVipTypeCb;

  @NonNull
  public final TextView tvContent;

  private ItemVipTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemVipTypeCb, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.itemVipTypeCb = itemVipTypeCb;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-detached-then-add pattern; bind runs whether or not the view was added to
    // parent.
    View root = inflater.inflate(R.layout.item_vip_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTypeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A root holding item_vip_type_cb but no tv_content leaves id at R.id.tv_content, which
    // becomes the reported name.
    missingId: {
      id = R.id.item_vip_type_cb;
      ImageView itemVipTypeCb = ViewBindings.findChildViewById(rootView, id);
      if (itemVipTypeCb == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Both views were found, so the binding is complete; the root cast requires a LinearLayout.
      return new ItemVipTypeListBinding((LinearLayout) rootView, itemVipTypeCb, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
