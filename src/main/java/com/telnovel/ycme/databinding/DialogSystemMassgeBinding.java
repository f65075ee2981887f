/*
 * Binds the dialog_system_massge layout: a FrameLayout root with a confirm MaterialButton, a close
 * ImageView and two TextViews, message_title and message_content. inflate builds the tree and
 * calls bind. bind checks confirm, ivClose, message_content and message_title in that order before
 * casting the root. A returned binding holds all five public views non-null, with root being the
 * same object getRoot returns.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;
import com.google.android.material.button.MaterialButton;

public final class DialogSystemMassgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final FrameLayout root;

  private DialogSystemMassgeBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton confirm, @NonNull ImageView ivClose,
      @NonNull TextView messageContent, @NonNull TextView messageTitle,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.ivClose = ivClose;
    this.messageContent = messageContent;
    this.messageTitle = messageTitle;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSystemMassgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemMassgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root during inflation. Adding to it
    // happens afterwards and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_system_massge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemMassgeBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // messageContent is looked up before messageTitle, so when both are absent the message names
      // message_content.
      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // The root cast follows all four lookups. A root of the wrong type with every child present
      // therefore throws ClassCastException instead of the missing-view NullPointerException.
      FrameLayout root = (FrameLayout) rootView;

      return new DialogSystemMassgeBinding((FrameLayout) rootView, confirm, ivClose, messageContent,
          messageTitle, root);
    }
    // Example: if only message_title is absent, the first three lookups pass, and id is
    // R.id.message_title when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
