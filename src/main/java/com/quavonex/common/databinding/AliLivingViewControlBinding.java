/*
 * Binds the player-control views to typed fields. Unlike bindings that create their own root,
 * inflate adds the layout's content straight into the given parent and then binds against that
 * parent, so the parent itself becomes the view returned by getRoot. bind resolves fourteen child
 * views in a fixed order and builds the object only when every one is found; otherwise it throws
 * with the name of the first missing id. Because the root is typed as any View, no cast is applied
 * to it.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.common.R;

import java.util.Objects;

public final class AliLivingViewControlBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent the layout was inflated into, not a view
   * created by this binding.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView alivcChatMessageSwitcher;

  @NonNull
  public final LinearLayout alivcInfoLargeBar;

  @NonNull
  public final FrameLayout alivcInfoSmallBar;

  @NonNull
  public final ImageView alivcPlayerRefresh;

  @NonNull
  public final ImageView alivcPlayerState;

  @NonNull
  public final TextView alivcQualityText;

  @NonNull
  public final ImageView alivcScreenLock;

  @NonNull
  public final ImageView alivcScreenMode;

  @NonNull
  public final Button alivcSendBtn;

  @NonNull
  public final TextView alivcSendChatMessage;

  @NonNull
  public final ImageView alivcTitleBack;

  @NonNull
  public final TextView alivcTitleTitle;

  @NonNull
  public final LinearLayout controlbar;

  @NonNull
  public final LinearLayout titlebar;

  private AliLivingViewControlBinding(@NonNull View rootView,
      @NonNull ImageView alivcChatMessageSwitcher, @NonNull LinearLayout alivcInfoLargeBar,
      @NonNull FrameLayout alivcInfoSmallBar, @NonNull ImageView alivcPlayerRefresh,
      @NonNull ImageView alivcPlayerState, @NonNull TextView alivcQualityText,
      @NonNull ImageView alivcScreenLock, @NonNull ImageView alivcScreenMode,
      @NonNull Button alivcSendBtn, @NonNull TextView alivcSendChatMessage,
      @NonNull ImageView alivcTitleBack, @NonNull TextView alivcTitleTitle,
      @NonNull LinearLayout controlbar, @NonNull LinearLayout titlebar) {
    this.rootView = rootView;
    this.alivcChatMessageSwitcher = alivcChatMessageSwitcher;
    this.alivcInfoLargeBar = alivcInfoLargeBar;
    this.alivcInfoSmallBar = alivcInfoSmallBar;
    this.alivcPlayerRefresh = alivcPlayerRefresh;
    this.alivcPlayerState = alivcPlayerState;
    this.alivcQualityText = alivcQualityText;
    this.alivcScreenLock = alivcScreenLock;
    this.alivcScreenMode = alivcScreenMode;
    this.alivcSendBtn = alivcSendBtn;
    this.alivcSendChatMessage = alivcSendChatMessage;
    this.alivcTitleBack = alivcTitleBack;
    this.alivcTitleTitle = alivcTitleTitle;
    this.controlbar = controlbar;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate form, and the parent is required: requireNonNull fails fast with the
   * message "parent" before anything is inflated.
   */
  @NonNull
  public static AliLivingViewControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated content to parent at
    // once, so there is no detached mode. Calling this twice on the same parent adds the content
    // twice.
    inflater.inflate(R.layout.ali_living_view_control, parent);
    // Binds the parent rather than the view returned by inflate, because the layout's children now
    // sit under the parent. Any children already in the parent are searched as well.
    return bind(parent);
  }

  @NonNull
  public static AliLivingViewControlBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that after a break it names the lookup that failed.
    int id;
    missingId: {
      // Order matters only for reporting: the first id in this sequence that is absent is the one
      // named in the exception, and later ids are not checked.
      id = R.id.alivc_chat_message_switcher;
      ImageView alivcChatMessageSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (alivcChatMessageSwitcher == null) {
        break missingId;
      }

      id = R.id.alivc_info_large_bar;
      LinearLayout alivcInfoLargeBar = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoLargeBar == null) {
        break missingId;
      }

      id = R.id.alivc_info_small_bar;
      FrameLayout alivcInfoSmallBar = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoSmallBar == null) {
        break missingId;
      }

      id = R.id.alivc_player_refresh;
      ImageView alivcPlayerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (alivcPlayerRefresh == null) {
        break missingId;
      }

      id = R.id.alivc_player_state;
      ImageView alivcPlayerState = ViewBindings.findChildViewById(rootView, id);
      if (alivcPlayerState == null) {
        break missingId;
      }

      id = R.id.alivc_quality_text;
      TextView alivcQualityText = ViewBindings.findChildViewById(rootView, id);
      if (alivcQualityText == null) {
        break missingId;
      }

      id = R.id.alivc_screen_lock;
      ImageView alivcScreenLock = ViewBindings.findChildViewById(rootView, id);
      if (alivcScreenLock == null) {
        break missingId;
      }

      id = R.id.alivc_screen_mode;
      ImageView alivcScreenMode = ViewBindings.findChildViewById(rootView, id);
      if (alivcScreenMode == null) {
        break missingId;
      }

      id = R.id.alivc_send_btn;
      Button alivcSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (alivcSendBtn == null) {
        break missingId;
      }

      id = R.id.alivc_send_chat_message;
      TextView alivcSendChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (alivcSendChatMessage == null) {
        break missingId;
      }

      id = R.id.alivc_title_back;
      ImageView alivcTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (alivcTitleBack == null) {
        break missingId;
      }

      id = R.id.alivc_title_title;
      TextView alivcTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (alivcTitleTitle == null) {
        break missingId;
      }

      id = R.id.controlbar;
      LinearLayout controlbar = ViewBindings.findChildViewById(rootView, id);
      if (controlbar == null) {
        break missingId;
      }

      id = R.id.titlebar;
      LinearLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. rootView is passed uncast, so any View
      // type is accepted as the root.
      return new AliLivingViewControlBinding(rootView, alivcChatMessageSwitcher, alivcInfoLargeBar,
          alivcInfoSmallBar, alivcPlayerRefresh, alivcPlayerState, alivcQualityText,
          alivcScreenLock, alivcScreenMode, alivcSendBtn, alivcSendChatMessage, alivcTitleBack,
          alivcTitleTitle, controlbar, titlebar);
    }
    // Converts the last attempted id to its resource name and throws, so a caller never receives a
    // binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
