/*
 * Exposes the capture layout as typed fields: an AutoScannerView and a SurfaceView preview under a
 * RelativeLayout root. inflate creates the tree and hands it to bind. bind resolves both children
 * or throws a NullPointerException carrying the resource name of the one it could not find.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;
import com.google.zxing.client.android.AutoScannerView;

/**
 * Holds only views that bind has already found, so both public fields are non-null for the
 * object's whole life.
 */
public final class ActivityWechatCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoScannerView autoscannerView;

  @NonNull
  public final SurfaceView previewView;

  private ActivityWechatCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoScannerView autoscannerView, @NonNull SurfaceView previewView) {
    this.rootView = rootView;
    this.autoscannerView = autoscannerView;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; parent only supplies fitting layout params.
    // Attachment happens solely through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_wechat_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatCaptureBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // autoscanner_view is checked first. If both views are absent, the exception reports
    // autoscanner_view and preview_view is never searched.
    missingId: {
      id = R.id.autoscanner_view;
      AutoScannerView autoscannerView = ViewBindings.findChildViewById(rootView, id);
      if (autoscannerView == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityWechatCaptureBinding((RelativeLayout) rootView, autoscannerView,
          previewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
