/*
 * Wraps one item_consult view tree: the inflate methods build it and pass it to bind, which finds
 * four required children by id and keeps them in final fields beside the ConstraintLayout root.
 * bind also accepts a tree inflated elsewhere, and it throws on the first missing child, so every
 * field of a built instance is non-null.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemConsultBinding implements ViewBinding {
  /**
   * Top of the tree; getRoot returns it as the view to place in a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemConsultDesc;

  @NonNull
  public final CircleImageView itemConsultIcon;

  @NonNull
  public final TextView itemConsultReplyState;

  @NonNull
  public final TextView itemConsultTitle;

  /**
   * Private so that only bind can create an instance, and only after all four lookups succeed.
   */
  private ItemConsultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemConsultDesc,
      @NonNull CircleImageView itemConsultIcon, @NonNull TextView itemConsultReplyState,
      @NonNull TextView itemConsultTitle) {
    this.rootView = rootView;
    this.itemConsultDesc = itemConsultDesc;
    this.itemConsultIcon = itemConsultIcon;
    this.itemConsultReplyState = itemConsultReplyState;
    this.itemConsultTitle = itemConsultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done below, so attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_consult_desc;
      TextView itemConsultDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemConsultDesc == null) {
        break missingId;
      }

      id = R.id.item_consult_icon;
      CircleImageView itemConsultIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemConsultIcon == null) {
        break missingId;
      }

      id = R.id.item_consult_reply_state;
      TextView itemConsultReplyState = ViewBindings.findChildViewById(rootView, id);
      if (itemConsultReplyState == null) {
        break missingId;
      }

      id = R.id.item_consult_title;
      TextView itemConsultTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemConsultTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout, else it throws
      // ClassCastException.
      return new ItemConsultBinding((ConstraintLayout) rootView, itemConsultDesc, itemConsultIcon,
          itemConsultReplyState, itemConsultTitle);
    }
    // Reached only through a break: if item_consult_icon is absent, id holds that id,
    // item_consult_reply_state and item_consult_title are never looked up, and the icon's resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
