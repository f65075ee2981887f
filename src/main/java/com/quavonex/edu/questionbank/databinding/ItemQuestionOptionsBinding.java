/*
 * Binds the item_question_options layout: a ConstraintLayout root holding a content TextView and a
 * tag TextView. Both inflate overloads hand the inflated root to bind. bind returns a binding only
 * when both TextViews are found and otherwise throws with the name of the first missing id.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.edu.questionbank.R;

public final class ItemQuestionOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, not a separate child, so changes made through this field and
   * through getRoot affect one view.
   */
  @NonNull
  public final ConstraintLayout itemQuestionOptionsBg;

  @NonNull
  public final TextView itemQuestionOptionsContent;

  @NonNull
  public final TextView itemQuestionOptionsTag;

  /**
   * Private; only bind calls it, after both TextView lookups have succeeded.
   */
  private ItemQuestionOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemQuestionOptionsBg,
      @NonNull TextView itemQuestionOptionsContent, @NonNull TextView itemQuestionOptionsTag) {
    this.rootView = rootView;
    this.itemQuestionOptionsBg = itemQuestionOptionsBg;
    this.itemQuestionOptionsContent = itemQuestionOptionsContent;
    this.itemQuestionOptionsTag = itemQuestionOptionsTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by a cast instead of an id lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException before either TextView is searched for.
      ConstraintLayout itemQuestionOptionsBg = (ConstraintLayout) rootView;

      // Content is checked before tag, so if both are missing the content id is the one reported.
      id = R.id.item_question_options_content;
      TextView itemQuestionOptionsContent = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionOptionsContent == null) {
        break missingId;
      }

      id = R.id.item_question_options_tag;
      TextView itemQuestionOptionsTag = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionOptionsTag == null) {
        break missingId;
      }

      return new ItemQuestionOptionsBinding((ConstraintLayout) rootView, itemQuestionOptionsBg,
          itemQuestionOptionsContent, itemQuestionOptionsTag);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
