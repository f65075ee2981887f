/*
 * Binds R.layout.activity_course_downloaded, a ConstraintLayout root with two MaterialButtons, a
 * CheckBox, a LinearLayout, a FrameLayout, a RecyclerView, two TextViews and a plain View.
 * Instances come only from bind, called directly or through either inflate overload. bind resolves
 * the nine children in declaration order and constructs the binding once all of them are present,
 * so each public field is non-null. ActivityCourseDownloadedLandBinding declares the same nine ids
 * and types over a separate layout resource.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.common.R;

public final class ActivityCourseDownloadedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnSelect;

  @NonNull
  public final CheckBox cbManage;

  @NonNull
  public final LinearLayout deleteLayout;

  /**
   * line is typed as a plain View, so any widget placed at this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout playerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvInfo;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null.
   */
  private ActivityCourseDownloadedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnSelect,
      @NonNull CheckBox cbManage, @NonNull LinearLayout deleteLayout, @NonNull View line,
      @NonNull FrameLayout playerLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSelect = btnSelect;
    this.cbManage = cbManage;
    this.deleteLayout = deleteLayout;
    this.line = line;
    this.playerLayout = playerLayout;
    this.recyclerView = recyclerView;
    this.tvCourseTitle = tvCourseTitle;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so layout_
    // attributes on the root element are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Attaching, when requested,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDownloadedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order from btnDelete to tvInfo, and id is overwritten before each one,
    // so breaking out leaves it at the first id not found. Example: with playerLayout and tvInfo
    // both absent, the break happens at playerLayout after five successful lookups, and
    // recyclerView, tvCourseTitle and tvInfo are never searched.
    missingId: {
      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      MaterialButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.cbManage;
      CheckBox cbManage = ViewBindings.findChildViewById(rootView, id);
      if (cbManage == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      FrameLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout. Otherwise
      // ClassCastException is thrown instead of the missing-view exception.
      return new ActivityCourseDownloadedBinding((ConstraintLayout) rootView, btnDelete, btnSelect,
          cbManage, deleteLayout, line, playerLayout, recyclerView, tvCourseTitle, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
