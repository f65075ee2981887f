/*
 * Binds live_video_fragment: a FrameLayout root with one TextView tip. inflate creates the view
 * tree, and bind looks up tvTip below the root and wraps both, or throws naming tvTip when it is
 * absent.
 */
package com.quavonex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.chat.R;

/**
 * Holds the one views of live_video_fragment. Each is found once in bind and never reassigned.
 */
public final class LiveVideoFragmentBinding implements ViewBinding {
  /**
   * getRoot returns it as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTip;

  private LiveVideoFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is created detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.live_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.tvTip;
      // A view found under that id that is not a TextView fails the generic assignment with
      // ClassCastException.
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        // The break skips the return, so only a missing tvTip leads to the exception below.
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LiveVideoFragmentBinding((FrameLayout) rootView, tvTip);
    }
    // Resolves the id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
