/*
 * Binds activity_live_land: inflate builds the layout and hands it to bind, which looks up each
 * required child by id. bind either returns an object holding all of them or throws naming the
 * first id not found. The fields are public and final, so callers reach the views directly, and
 * getRoot gives the ConstraintLayout root.
 */
package com.quavonex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.chat.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the six views of activity_live_land. Each is found once in bind and never reassigned.
 */
public final class ActivityLiveLandBinding implements ViewBinding {
  /**
   * Returned by getRoot, which overrides the ViewBinding method with the narrower ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout chatContainer;

  @NonNull
  public final FrameLayout danmakuContainer;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * The layout must declare this id as a CircleImageView; findChildViewById is generic, so a view
   * of another type fails with ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final TextView tvTeacherName;

  private ActivityLiveLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout chatContainer, @NonNull FrameLayout danmakuContainer,
      @NonNull LinearLayout infoLayout, @NonNull CircleImageView ivAvatar,
      @NonNull FrameLayout playerContainer, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.chatContainer = chatContainer;
    this.danmakuContainer = danmakuContainer;
    this.infoLayout = infoLayout;
    this.ivAvatar = ivAvatar;
    this.playerContainer = playerContainer;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_live_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveLandBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.chatContainer;
      // findChildViewById searches only the children of rootView and their descendants, so an id
      // on the root itself is not found.
      FrameLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        // Jumps past the return to the code after the labeled block, where id still holds this
        // lookup's id.
        break missingId;
      }

      id = R.id.danmakuContainer;
      FrameLayout danmakuContainer = ViewBindings.findChildViewById(rootView, id);
      if (danmakuContainer == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityLiveLandBinding((ConstraintLayout) rootView, chatContainer,
          danmakuContainer, infoLayout, ivAvatar, playerContainer, tvTeacherName);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the labeled block ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
