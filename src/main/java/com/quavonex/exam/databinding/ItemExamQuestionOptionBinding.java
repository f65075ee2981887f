/*
 * Inflates item_exam_question_option and binds its LinearLayout root to a content TextView, an
 * icon ImageView and a tag TextView. Both inflate overloads delegate to bind, which checks the
 * three ids in that order. The first one missing aborts construction with a NullPointerException
 * naming it, so a binding that is returned always has all three views.
 */
package com.quavonex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.exam.R;

public final class ItemExamQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemOptionContent;

  /**
   * An ImageView, so the caller can swap its drawable to reflect the option's state. The binding
   * sets no image itself.
   */
  @NonNull
  public final ImageView itemOptionIcon;

  @NonNull
  public final TextView itemOptionTag;

  private ItemExamQuestionOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemOptionContent, @NonNull ImageView itemOptionIcon,
      @NonNull TextView itemOptionTag) {
    this.rootView = rootView;
    this.itemOptionContent = itemOptionContent;
    this.itemOptionIcon = itemOptionIcon;
    this.itemOptionTag = itemOptionTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams during inflation. Attachment happens via addView
    // when requested, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_exam_question_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamQuestionOptionBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.item_option_content;
      TextView itemOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (itemOptionContent == null) {
        break missingId;
      }

      // Reached only when item_option_content was found. A layout lacking both content and icon
      // therefore reports item_option_content.
      id = R.id.item_option_icon;
      ImageView itemOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemOptionIcon == null) {
        break missingId;
      }

      id = R.id.item_option_tag;
      TextView itemOptionTag = ViewBindings.findChildViewById(rootView, id);
      if (itemOptionTag == null) {
        break missingId;
      }

      // The bound view must be a LinearLayout. Any other root type fails this cast with a
      // ClassCastException.
      return new ItemExamQuestionOptionBinding((LinearLayout) rootView, itemOptionContent,
          itemOptionIcon, itemOptionTag);
    }
    // The id left over from the break is the one that failed, for example
    // package:id/item_option_tag when only the tag view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
