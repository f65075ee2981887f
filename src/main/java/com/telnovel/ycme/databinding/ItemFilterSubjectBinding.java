/*
 * Binds one subject filter row, laid out like the price row: a LinearLayout root with a
 * TagFlowLayout and a filter name text view. inflate produces the row and hands it to bind. bind
 * finds both children and returns an instance, or throws a NullPointerException naming the first
 * id it could not find. root and getRoot return the same view.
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
import com.telnovel.ycme.utils.flowLayout.TagFlowLayout;

public final class ItemFilterSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayout;

  /**
   * Not a separate child: bind assigns the root view itself here.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvFilterName;

  private ItemFilterSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flowLayout, @NonNull LinearLayout root,
      @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.root = root;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only determines layout params at inflation. The root joins parent solely through
    // addView, when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSubjectBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Order is flowLayout, then tvFilterName. If flowLayout is found and tvFilterName is not, id
    // remains R.id.tvFilterName for the message.
    missingId: {
      id = R.id.flowLayout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // Reuses the root instead of searching, so this step cannot produce the missing-view
      // exception. A root of another type fails the cast here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      return new ItemFilterSubjectBinding((LinearLayout) rootView, flowLayout, root, tvFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
