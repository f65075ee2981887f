/*
 * Binds the two views of activity_setup_project, a MaterialButton and a RecyclerView, to public
 * fields. inflate builds the root and forwards it to bind. bind resolves btnConfirm then
 * recyclerView and constructs the binding only when both exist, otherwise throwing for the first
 * absent id.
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
 * Holds the two views of activity_setup_project. Each is found once in bind and never reassigned.
 */
public final class ActivitySetupProjectBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it; getRoot is the only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private ActivitySetupProjectBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent with attachToParent false, so the tree is returned detached.
   */
  @NonNull
  public static ActivitySetupProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_setup_project, parent, false);
    // Adding comes before bind, so when bind throws, root is already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupProjectBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.btnConfirm;
      // The generic result is cast at this assignment; a view under this id that is not a
      // MaterialButton throws ClassCastException.
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySetupProjectBinding((LinearLayout) rootView, btnConfirm, recyclerView);
    }
    // With btnConfirm present and recyclerView absent, id was last set to the recyclerView id, and
    // the message ends with <package>:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
