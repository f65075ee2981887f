/*
 * Gives typed access to the icon and label inside the home_tab_item layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind, which finds
 * each child by id and builds the holder. Code that already has the inflated view calls bind
 * directly. bind either returns a holder with every field set or throws, so a partly filled
 * instance cannot exist.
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

public final class HomeTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final TextView navText;

  private HomeTabItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView navIcon,
      @NonNull TextView navText) {
    this.rootView = rootView;
    this.navIcon = navIcon;
    this.navText = navText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, so it returns the layout's own root rather
   * than the parent, and bind needs that root. The parent still supplies layout params, and
   * addView then does the attaching.
   */
  @NonNull
  public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast. If nav_text is absent but nav_icon is
   * found, the exception names the nav_text id.
   */
  @NonNull
  public static HomeTabItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.nav_icon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.nav_text;
      TextView navText = ViewBindings.findChildViewById(rootView, id);
      if (navText == null) {
        break missingId;
      }

      return new HomeTabItemBinding((LinearLayout) rootView, navIcon, navText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
