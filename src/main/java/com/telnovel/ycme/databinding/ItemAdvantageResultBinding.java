/*
 * Gives typed access to the title, description and icon inside item_advantage_result, whose root
 * is a ConstraintLayout. Both inflate overloads produce the view tree and hand its root to bind,
 * which resolves the three ids in order and builds the holder. The fields are final and set only
 * when all three views are found. Otherwise bind throws, so callers never see a holder with a
 * missing reference.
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

public final class ItemAdvantageResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAdvantageResultDescription;

  @NonNull
  public final ImageView itemAdvantageResultIcon;

  @NonNull
  public final TextView itemAdvantageResultTitle;

  /**
   * Private, so every instance comes through bind and its lookups.
   */
  private ItemAdvantageResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemAdvantageResultDescription, @NonNull ImageView itemAdvantageResultIcon,
      @NonNull TextView itemAdvantageResultTitle) {
    this.rootView = rootView;
    this.itemAdvantageResultDescription = itemAdvantageResultDescription;
    this.itemAdvantageResultIcon = itemAdvantageResultIcon;
    this.itemAdvantageResultTitle = itemAdvantageResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvantageResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it returns the layout's ConstraintLayout root instead of the
   * parent. The parent still shapes the layout params, and addView attaches the root when
   * attachToParent is true.
   */
  @NonNull
  public static ItemAdvantageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_advantage_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the description first, then the icon, then the title. The first id not found stops
   * the search and becomes the one named in the exception. rootView must be a ConstraintLayout for
   * the cast.
   */
  @NonNull
  public static ItemAdvantageResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.item_advantage_result_description;
      TextView itemAdvantageResultDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemAdvantageResultDescription == null) {
        break missingId;
      }

      id = R.id.item_advantage_result_icon;
      ImageView itemAdvantageResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemAdvantageResultIcon == null) {
        break missingId;
      }

      id = R.id.item_advantage_result_title;
      TextView itemAdvantageResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAdvantageResultTitle == null) {
        break missingId;
      }

      return new ItemAdvantageResultBinding((ConstraintLayout) rootView,
          itemAdvantageResultDescription, itemAdvantageResultIcon, itemAdvantageResultTitle);
    }
    // Only a break leads here, so id holds the failed lookup. getResourceName gives its readable
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
