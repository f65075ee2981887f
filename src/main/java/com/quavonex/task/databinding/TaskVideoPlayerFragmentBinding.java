/*
 * Binds task_video_player_fragment, whose FrameLayout root holds an AliyunVodPlayerView, a
 * MarqueeView, three ImageViews, an inner FrameLayout, a RelativeLayout and two text views. Its
 * inflate overloads create the tree and call bind, which resolves all nine children by id and
 * builds the binding only when each is present. Because the player and marquee fields are typed to
 * library classes, the views under those ids must be instances of them or the assignment casts
 * fail.
 */
package com.quavonex.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.dalong.marqueeview.MarqueeView;
import com.quavonex.task.R;

public final class TaskVideoPlayerFragmentBinding implements ViewBinding {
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
  public final TextView tvPlay;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final AliyunVodPlayerView videoView;

  /**
   * Private; bind passes all nine views after confirming none is null.
   */
  private TaskVideoPlayerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView arrowBack, @NonNull FrameLayout errorLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivCover, @NonNull MarqueeView marqueeView, @NonNull RelativeLayout rel,
      @NonNull TextView tvPlay, @NonNull TextView tvViewCount,
      @NonNull AliyunVodPlayerView videoView) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.errorLayout = errorLayout;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.marqueeView = marqueeView;
    this.rel = rel;
    this.tvPlay = tvPlay;
    this.tvViewCount = tvViewCount;
    this.videoView = videoView;
  }

  /**
   * Exposes the FrameLayout root that bind received, the same view every field was found under.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this FrameLayout rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.task_video_player_fragment, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskVideoPlayerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the first missing view.
    int id;
    missingId: {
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
      // Cast to MarqueeView at assignment; a different view class under this id throws
      // ClassCastException, not the missing-view error.
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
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
      // The player view is checked last, so it is reported only when all eight earlier views
      // exist.
      AliyunVodPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout.
      return new TaskVideoPlayerFragmentBinding((FrameLayout) rootView, arrowBack, errorLayout,
          ivBack, ivCover, marqueeView, rel, tvPlay, tvViewCount, videoView);
    }
    // id holds the lookup that broke out of the block; if ivCover is absent, arrowBack,
    // errorLayout and ivBack were found and the message names ivCover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
