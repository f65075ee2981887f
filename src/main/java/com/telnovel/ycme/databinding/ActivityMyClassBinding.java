/*
 * Inflates activity_my_class and binds its root LinearLayout with a MaterialButton and a
 * RecyclerView found among its descendants. inflate builds the tree and attaches it if asked, then
 * bind checks both ids and builds the holder. The RecyclerView is returned as found, with no
 * adapter or layout manager set here.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telnovel.ycme.R;

/**
 * Holds the two views of activity_my_class. Each is found once in bind and never reassigned.
 */
public final class ActivityMyClassBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, and only after both lookups return non-null.
   */
  private ActivityMyClassBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnScan,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyClassBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach, so this overload never dereferences parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_class, parent, false);
    if (attachToParent) {
      // Runs before bind, so the view stays in parent even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyClassBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.btnScan;
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMyClassBinding((LinearLayout) rootView, btnScan, recyclerView);
    }
    // If btnScan is present and recyclerView is missing, id equals R.id.recyclerView, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
