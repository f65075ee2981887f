/*
 * Wraps the custom_dialog_user_protocol layout. inflate builds the view tree and passes it to
 * bind. bind finds the agree button and the two text views under the root and keeps them in final
 * fields. getRoot returns the top FrameLayout. Both inflate overloads end in bind, so every
 * instance comes from a tree in which all three children were found.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

public final class CustomDialogUserProtocolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAgreeProtocol;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserRegisterProtocol;

  /**
   * Private, so instances come only from bind, after every child has been checked as non-null.
   */
  private CustomDialogUserProtocolBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnAgreeProtocol, @NonNull FrameLayout root, @NonNull TextView tvTitle,
      @NonNull TextView tvUserRegisterProtocol) {
    this.rootView = rootView;
    this.btnAgreeProtocol = btnAgreeProtocol;
    this.root = root;
    this.tvTitle = tvTitle;
    this.tvUserRegisterProtocol = tvUserRegisterProtocol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to addView below, so attachToParent true with a null parent fails at that
    // call.
    View root = inflater.inflate(R.layout.custom_dialog_user_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogUserProtocolBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.btn_agree_protocol;
      Button btnAgreeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeProtocol == null) {
        break missingId;
      }

      // root is the top view itself cast to FrameLayout, the same object getRoot returns. A layout
      // whose top view is not a FrameLayout throws ClassCastException here, after the button
      // lookup has passed.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_register_protocol;
      TextView tvUserRegisterProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRegisterProtocol == null) {
        break missingId;
      }

      return new CustomDialogUserProtocolBinding((FrameLayout) rootView, btnAgreeProtocol, root,
          tvTitle, tvUserRegisterProtocol);
    }
    // Example: if tv_title is absent, the second lookup fails and id is R.id.tv_title. The
    // exception message then ends with that resource's name in package:id/tv_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
