/*
 * Binds the gift_player_fragment layout around an AliyunVodPlayerView, with back, cover and play
 * ImageViews, a MarqueeView, and FrameLayout and LinearLayout containers named errorLayout, rel
 * and retryLayout. inflate always inflates the root unattached and attaches it itself only on
 * request. bind checks all eight children in declaration order before the constructor runs, so a
 * returned binding never holds a null field.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.telnovel.ycme.R;
import com.dalong.marqueeview.MarqueeView;

public final class GiftPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final FrameLayout rel;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final AliyunVodPlayerView videoView;

  /**
   * Three FrameLayouts (root, errorLayout, rel) and three ImageViews are passed by position.
   * Reordering arguments of the same type still compiles but binds the wrong view to a field.
   */
  private GiftPlayerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout errorLayout, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
      @NonNull ImageView ivPlay, @NonNull MarqueeView marqueeView, @NonNull FrameLayout rel,
      @NonNull LinearLayout retryLayout, @NonNull AliyunVodPlayerView videoView) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.marqueeView = marqueeView;
    this.rel = rel;
    this.retryLayout = retryLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens below.
    View root = inflater.inflate(R.layout.gift_player_fragment, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftPlayerFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Example: if ivCover and videoView are both missing, lookups stop at ivCover. id keeps that
    // value, the message names ivCover alone, and videoView is never searched.
    missingId: {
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

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.rel;
      FrameLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.retryLayout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      // Assigning to AliyunVodPlayerView casts the lookup result, so a view of another class under
      // this id throws ClassCastException instead of the missing-view error.
      AliyunVodPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new GiftPlayerFragmentBinding((FrameLayout) rootView, errorLayout, ivBack, ivCover,
          ivPlay, marqueeView, rel, retryLayout, videoView);
    }
    // Reached only through a break, with id still holding the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
