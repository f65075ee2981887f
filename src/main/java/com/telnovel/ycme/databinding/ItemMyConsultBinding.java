/*
 * Binds the item_my_consult layout, a LinearLayout root with seven required children, to final
 * fields. inflate builds the layout and passes the root to bind, which is also the path for roots
 * inflated elsewhere. bind checks the children in a fixed order and only then calls the private
 * constructor, so a binding never holds a null view.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Exposes a consult row's views directly; callers read the public fields instead of calling
 * findViewById.
 */
public final class ItemMyConsultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemMyConsultCategory;

  @NonNull
  public final TextView itemMyConsultContent;

  /**
   * Declared as ShapeableImageView, so the view with this ID must be that class or a subclass.
   */
  @NonNull
  public final ShapeableImageView itemMyConsultIcon;

  /**
   * Declared as ShapeableImageView, like the icon above; a view of another class under this ID
   * would break the binding.
   */
  @NonNull
  public final ShapeableImageView itemMyConsultReplyDot;

  @NonNull
  public final TextView itemMyConsultReplyStateText;

  @NonNull
  public final TextView itemMyConsultTime;

  @NonNull
  public final TextView itemMyConsultTitle;

  /**
   * Private, so the only way to build an instance is bind after all checks pass.
   */
  private ItemMyConsultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemMyConsultCategory, @NonNull TextView itemMyConsultContent,
      @NonNull ShapeableImageView itemMyConsultIcon,
      @NonNull ShapeableImageView itemMyConsultReplyDot,
      @NonNull TextView itemMyConsultReplyStateText, @NonNull TextView itemMyConsultTime,
      @NonNull TextView itemMyConsultTitle) {
    this.rootView = rootView;
    this.itemMyConsultCategory = itemMyConsultCategory;
    this.itemMyConsultContent = itemMyConsultContent;
    this.itemMyConsultIcon = itemMyConsultIcon;
    this.itemMyConsultReplyDot = itemMyConsultReplyDot;
    this.itemMyConsultReplyStateText = itemMyConsultReplyStateText;
    this.itemMyConsultTime = itemMyConsultTime;
    this.itemMyConsultTitle = itemMyConsultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it shape the root's layout params. Attachment
    // happens only in the step below.
    View root = inflater.inflate(R.layout.item_my_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyConsultBinding bind(@NonNull View rootView) {
    // Outlives the labelled block, so the code after it can report which ID failed.
    int id;
    missingId: {
      id = R.id.item_my_consult_category;
      TextView itemMyConsultCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemMyConsultCategory == null) {
        break missingId;
      }

      id = R.id.item_my_consult_content;
      TextView itemMyConsultContent = ViewBindings.findChildViewById(rootView, id);
      if (itemMyConsultContent == null) {
        break missingId;
      }

      id = R.id.item_my_consult_icon;
      ShapeableImageView itemMyConsultIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemMyConsultIcon == null) {
        break missingId;
      }

      id = R.id.item_my_consult_reply_dot;
      ShapeableImageView itemMyConsultReplyDot = ViewBindings.findChildViewById(rootView, id);
      if (itemMyConsultReplyDot == null) {
        break missingId;
      }

      id = R.id.item_my_consult_reply_state_text;
      TextView itemMyConsultReplyStateText = ViewBindings.findChildViewById(rootView, id);
      if (itemMyConsultReplyStateText == null) {
        break missingId;
      }

      id = R.id.item_my_consult_time;
      TextView itemMyConsultTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMyConsultTime == null) {
        break missingId;
      }

      id = R.id.item_my_consult_title;
      TextView itemMyConsultTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMyConsultTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ItemMyConsultBinding((LinearLayout) rootView, itemMyConsultCategory,
          itemMyConsultContent, itemMyConsultIcon, itemMyConsultReplyDot,
          itemMyConsultReplyStateText, itemMyConsultTime, itemMyConsultTitle);
    }
    // The message carries text like package:id/item_my_consult_time rather than the bare integer,
    // and throwing keeps a partial binding from escaping.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
