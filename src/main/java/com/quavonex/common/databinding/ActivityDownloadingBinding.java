/*
 * Finds the views of the activity_downloading layout once and exposes them as final fields.
 * inflate builds the view tree and hands it to bind, which looks up each id under the root. bind
 * either returns a binding or throws with the name of the first id it could not find. getRoot
 * returns the root LinearLayout for the caller to display.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.common.R;

/**
 * Holds the nine views of activity_downloading. Each is found once in bind and never reassigned.
 */
public final class ActivityDownloadingBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot(), which returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnSelectAll;

  @NonNull
  public final MaterialButton btnStartAll;

  @NonNull
  public final MaterialButton btnStopAll;

  @NonNull
  public final CheckBox cbManage;

  @NonNull
  public final LinearLayout controllerLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout manageLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityDownloadingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnSelectAll,
      @NonNull MaterialButton btnStartAll, @NonNull MaterialButton btnStopAll,
      @NonNull CheckBox cbManage, @NonNull LinearLayout controllerLayout, @NonNull ImageView ivBack,
      @NonNull LinearLayout manageLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSelectAll = btnSelectAll;
    this.btnStartAll = btnStartAll;
    this.btnStopAll = btnStopAll;
    this.cbManage = cbManage;
    this.controllerLayout = controllerLayout;
    this.ivBack = ivBack;
    this.manageLayout = manageLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout_ attributes and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new tree even after attaching, so its lookups search only below root.
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.btnDelete;
      // findChildViewById searches below rootView, not rootView itself. The generic result is cast
      // on assignment, so a view with this id but another type throws ClassCastException rather
      // than counting as missing.
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      MaterialButton btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btnStartAll;
      MaterialButton btnStartAll = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAll == null) {
        break missingId;
      }

      id = R.id.btnStopAll;
      MaterialButton btnStopAll = ViewBindings.findChildViewById(rootView, id);
      if (btnStopAll == null) {
        break missingId;
      }

      // cbManage is the only CheckBox in this layout; the other lookups use the same pattern with
      // their own types.
      id = R.id.cbManage;
      CheckBox cbManage = ViewBindings.findChildViewById(rootView, id);
      if (cbManage == null) {
        break missingId;
      }

      id = R.id.controllerLayout;
      LinearLayout controllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (controllerLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.manageLayout;
      LinearLayout manageLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityDownloadingBinding((LinearLayout) rootView, btnDelete, btnSelectAll,
          btnStartAll, btnStopAll, cbManage, controllerLayout, ivBack, manageLayout, recyclerView);
    }
    // getResourceName gives the name in the form package:id/entry, so a missing list shows up as
    // ...:id/recyclerView in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers cannot tell it apart from a
    // null argument by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
