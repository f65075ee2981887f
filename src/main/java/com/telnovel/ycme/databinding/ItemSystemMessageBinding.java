/*
 * Gives typed, cast-free access to the views of one item_system_message layout: a ConstraintLayout
 * root and six children held in public final fields. Both inflate overloads funnel into bind,
 * which looks each child up by id and throws a named error if any is absent, so an instance only
 * exists when all six were found.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

public final class ItemSystemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSystemMessageCheckBox;

  @NonNull
  public final TextView itemSystemMessageContent;

  @NonNull
  public final ImageView itemSystemMessageDot;

  @NonNull
  public final TextView itemSystemMessageTime;

  @NonNull
  public final TextView itemSystemMessageTitle;

  @NonNull
  public final View line;

  /**
   * Private, so only bind can create an instance, and only after all six lookups succeed.
   */
  private ItemSystemMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemSystemMessageCheckBox, @NonNull TextView itemSystemMessageContent,
      @NonNull ImageView itemSystemMessageDot, @NonNull TextView itemSystemMessageTime,
      @NonNull TextView itemSystemMessageTitle, @NonNull View line) {
    this.rootView = rootView;
    this.itemSystemMessageCheckBox = itemSystemMessageCheckBox;
    this.itemSystemMessageContent = itemSystemMessageContent;
    this.itemSystemMessageDot = itemSystemMessageDot;
    this.itemSystemMessageTime = itemSystemMessageTime;
    this.itemSystemMessageTitle = itemSystemMessageTitle;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and adds the view afterwards. Parent is still passed so the
   * root gets its layout params, and attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, since it is cast when the binding is
   * built; lookups search only its descendants.
   */
  @NonNull
  public static ItemSystemMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. If the check box and content are
    // found but the dot is absent, id still holds R.id.item_system_message_dot when the block
    // exits, so that name is reported.
    missingId: {
      id = R.id.item_system_message_check_box;
      TextView itemSystemMessageCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemSystemMessageCheckBox == null) {
        break missingId;
      }

      id = R.id.item_system_message_content;
      TextView itemSystemMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (itemSystemMessageContent == null) {
        break missingId;
      }

      id = R.id.item_system_message_dot;
      ImageView itemSystemMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (itemSystemMessageDot == null) {
        break missingId;
      }

      id = R.id.item_system_message_time;
      TextView itemSystemMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (itemSystemMessageTime == null) {
        break missingId;
      }

      id = R.id.item_system_message_title;
      TextView itemSystemMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSystemMessageTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new ItemSystemMessageBinding((ConstraintLayout) rootView, itemSystemMessageCheckBox,
          itemSystemMessageContent, itemSystemMessageDot, itemSystemMessageTime,
          itemSystemMessageTitle, line);
    }
    // Reached only by a break; getResourceName turns the recorded id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
