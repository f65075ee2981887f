/*
 * Binds the invite-sharing dialog layout, whose LinearLayout root holds four image views: QQ,
 * WeChat, WeChat circle and Weibo. inflate turns the layout into views and passes the root to
 * bind. bind checks all four children in order and either returns a fully populated object or
 * throws with the name of the first missing id. The fields are public and final, so callers read
 * them directly after construction.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

public final class CustomDialogShareInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWeiChat;

  @NonNull
  public final ImageView ivWeiChatCircle;

  @NonNull
  public final ImageView ivWeibo;

  /**
   * Private constructor, so the only way to get an instance is through bind's checked lookups.
   */
  private CustomDialogShareInviteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQq,
      @NonNull ImageView ivWeiChat, @NonNull ImageView ivWeiChatCircle,
      @NonNull ImageView ivWeibo) {
    this.rootView = rootView;
    this.ivQq = ivQq;
    this.ivWeiChat = ivWeiChat;
    this.ivWeiChatCircle = ivWeiChatCircle;
    this.ivWeibo = ivWeibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false for attachment, so the result is a detached root.
   */
  @NonNull
  public static CustomDialogShareInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying parent lets the inflater produce matching layout params without attaching. addView
   * then attaches on request.
   */
  @NonNull
  public static CustomDialogShareInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_share_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogShareInviteBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Search order is ivQq, ivWeiChat, ivWeiChatCircle, ivWeibo. If only ivWeibo is missing, the
    // first three succeed, id ends at R.id.ivWeibo, and that resource name goes into the exception
    // text.
    missingId: {
      id = R.id.ivQq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.ivWeiChat;
      ImageView ivWeiChat = ViewBindings.findChildViewById(rootView, id);
      if (ivWeiChat == null) {
        break missingId;
      }

      id = R.id.ivWeiChatCircle;
      ImageView ivWeiChatCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivWeiChatCircle == null) {
        break missingId;
      }

      id = R.id.ivWeibo;
      ImageView ivWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ivWeibo == null) {
        break missingId;
      }

      // ClassCastException results here if the root view is not a LinearLayout.
      return new CustomDialogShareInviteBinding((LinearLayout) rootView, ivQq, ivWeiChat,
          ivWeiChatCircle, ivWeibo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
