/*
 * Binds R.layout.activity_course_downloaded_land under a ConstraintLayout root, using the same
 * nine child ids and types as ActivityCourseDownloadedBinding. inflate creates the tree from this
 * resource and hands it to bind. bind resolves each child in a fixed order and only then calls the
 * private constructor, so every public field is non-null. The two classes share no type beyond
 * ViewBinding, so code that drives both must read their fields separately.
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

public final class ActivityCourseDownloadedLandBinding implements ViewBinding {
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
   * Held as a plain View, so the lookup for R.id.line succeeds whatever widget type sits at that
   * id.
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
   * Private, so instances exist only through bind; the parameter order mirrors the field order and
   * the order of lookups in bind.
   */
  private ActivityCourseDownloadedLandBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCourseDownloadedLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container and the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDownloadedLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the call returns the layout root. When attachToParent is
    // true the root is added to parent below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_course_downloaded_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDownloadedLandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the failed view. Example: if
    // only tvCourseTitle is missing, seven lookups succeed, the eighth breaks with id =
    // R.id.tvCourseTitle, and tvInfo is not searched.
    missingId: {
      id = R.id.btnDelete;
      // findChildViewById searches the root's descendants and not the root itself, so an id set on
      // the top element is not matched.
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

      return new ActivityCourseDownloadedLandBinding((ConstraintLayout) rootView, btnDelete,
          btnSelect, cbManage, deleteLayout, line, playerLayout, recyclerView, tvCourseTitle,
          tvInfo);
    }
    // getResourceName gives the package:type/entry form of id, so the message reads as a resource
    // name and not as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
