/*
 * Binds the views of the download-manager layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload inflates R.layout.activity_download_manager and hands
 * the result to bind. bind looks up nine child views by id and builds the object only when all of
 * them are found; otherwise it throws, naming the first id that was absent. The root must be a
 * LinearLayout, and once built the object keeps fixed references to the views it was given.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.common.R;

public final class ActivityDownloadManagerBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind stores the same view it searched, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout downloadingLayout;

  @NonNull
  public final ProgressBar downloadingProgress;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDownloadedSize;

  @NonNull
  public final TextView tvDownloadingStatus;

  @NonNull
  public final TextView tvDownloadingTitle;

  private ActivityDownloadManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout downloadingLayout, @NonNull ProgressBar downloadingProgress,
      @NonNull ImageView iv, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull TextView tv, @NonNull TextView tvDownloadedSize, @NonNull TextView tvDownloadingStatus,
      @NonNull TextView tvDownloadingTitle) {
    this.rootView = rootView;
    this.downloadingLayout = downloadingLayout;
    this.downloadingProgress = downloadingProgress;
    this.iv = iv;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tv = tv;
    this.tvDownloadedSize = tvDownloadedSize;
    this.tvDownloadingStatus = tvDownloadingStatus;
    this.tvDownloadingTitle = tvDownloadingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent is passed, so no parent layout params are applied and the view
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the parent still
    // supplies layout params but the add happens separately below. Passing attachToParent true
    // requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_download_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadManagerBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed, for use in the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null skips the rest. If downloadingLayout and
      // tv were both absent, only downloadingLayout's name would be reported.
      id = R.id.downloadingLayout;
      ConstraintLayout downloadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadingLayout == null) {
        break missingId;
      }

      id = R.id.downloadingProgress;
      ProgressBar downloadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadingProgress == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvDownloadedSize;
      TextView tvDownloadedSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadedSize == null) {
        break missingId;
      }

      id = R.id.tvDownloadingStatus;
      TextView tvDownloadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingStatus == null) {
        break missingId;
      }

      id = R.id.tvDownloadingTitle;
      TextView tvDownloadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityDownloadManagerBinding((LinearLayout) rootView, downloadingLayout,
          downloadingProgress, iv, ivBack, recyclerView, tv, tvDownloadedSize,
          tvDownloadingStatus, tvDownloadingTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and a
    // NullPointerException is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
