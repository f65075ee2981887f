/*
 * Binds item_test_view_pager2, whose root is a CustomFrameLayout holding a ViewPager2 named
 * childViewPager. Inflation and binding follow one path: inflate creates the views, and bind finds
 * the pager and wraps both in an instance, throwing if the pager is absent.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telnovel.ycme.R;
import com.telnovel.ycme.ui.test.CustomFrameLayout;

public final class ItemTestViewPager2Binding implements ViewBinding {
  @NonNull
  private final CustomFrameLayout rootView;

  @NonNull
  public final ViewPager2 childViewPager;

  private ItemTestViewPager2Binding(@NonNull CustomFrameLayout rootView,
      @NonNull ViewPager2 childViewPager) {
    this.rootView = rootView;
    this.childViewPager = childViewPager;
  }

  @Override
  @NonNull
  public CustomFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestViewPager2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestViewPager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_test_view_pager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestViewPager2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.childViewPager;
      ViewPager2 childViewPager = ViewBindings.findChildViewById(rootView, id);
      if (childViewPager == null) {
        break missingId;
      }

      // The cast assumes rootView came from this layout; a root of another type fails here with a
      // ClassCastException.
      return new ItemTestViewPager2Binding((CustomFrameLayout) rootView, childViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
