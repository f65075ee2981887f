/*
 * Binds live_catalog_fragment, a FrameLayout root containing a RecyclerView, and exposes the list
 * as recyclerView. The inflate overloads create the layout and delegate to bind, which requires
 * the list to exist.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

public final class LiveCatalogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private LiveCatalogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, leaving the caller to attach getRoot() where needed.
   */
  @NonNull
  public static LiveCatalogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCatalogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_catalog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated roots go through the same lookup whether or not they were attached.
    return bind(root);
  }

  @NonNull
  public static LiveCatalogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recycler_view is searched among rootView's descendants; the root itself is not a
      // candidate.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LiveCatalogFragmentBinding((FrameLayout) rootView, recyclerView);
    }
    // getResourceName yields the package:type/entry form of recycler_view for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
