/*
 * Wraps an inflated video player fragment layout and exposes its ten child views as typed final
 * fields, so callers skip repeated lookups. Both inflate overloads funnel into bind, which locates
 * every required child under the root and builds the instance, and getRoot hands back the top
 * FrameLayout. A missing child fails fast with an exception that names its resource, so the layout
 * and this class must stay in step.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.dalong.marqueeview.MarqueeView;
import com.quavonex.common.R;

public final class VideoPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final AliyunVodPlayerView videoView;

  /**
   * Private so that instances come only from bind, after every argument has been found.
   */
  private VideoPlayerFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowBack,
      @NonNull FrameLayout errorLayout, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
      @NonNull MarqueeView marqueeView, @NonNull RelativeLayout rel,
      @NonNull LinearLayout retryLayout, @NonNull TextView tvPlay, @NonNull TextView tvViewCount,
      @NonNull AliyunVodPlayerView videoView) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.errorLayout = errorLayout;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.marqueeView = marqueeView;
    this.rel = rel;
    this.retryLayout = retryLayout;
    this.tvPlay = tvPlay;
    this.tvViewCount = tvViewCount;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view is inflated detached, and its layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, because inflating with true
    // would return the parent instead of the layout root, and bind would then search the wrong
    // tree. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.video_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A labeled block lets each failed lookup jump straight to the error path with one break,
    // instead of nesting ten checks.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID of the
      // first view not found. Lookups run in the fixed order from arrowBack through videoView.
      id = R.id.arrowBack;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.retryLayout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.videoView;
      AliyunVodPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind throws ClassCastException for any other root type
      // even when all children exist.
      return new VideoPlayerFragmentBinding((FrameLayout) rootView, arrowBack, errorLayout, ivBack,
          ivCover, marqueeView, rel, retryLayout, tvPlay, tvViewCount, videoView);
    }
    // Turns the numeric ID into its package-qualified resource name, so a missing tvPlay is
    // reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
