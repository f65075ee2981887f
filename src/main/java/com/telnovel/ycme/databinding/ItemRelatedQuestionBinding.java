/*
 * Binds a related-question row: a LinearLayout root holding a content text and a time text.
 * inflate loads the layout and, if asked, adds it to a parent before handing the root to bind.
 * bind finds the content and then the time by id, and builds the binding only when both exist.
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

public final class ItemRelatedQuestionBinding implements ViewBinding {
  /**
   * The view that this binding represents.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemRelatedQuestionContent;

  @NonNull
  public final TextView itemRelatedQuestionTime;

  private ItemRelatedQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemRelatedQuestionContent, @NonNull TextView itemRelatedQuestionTime) {
    this.rootView = rootView;
    this.itemRelatedQuestionContent = itemRelatedQuestionContent;
    this.itemRelatedQuestionTime = itemRelatedQuestionTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns it rather than the parent. An attach
    // request then adds it explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_related_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the content is found but the time is not, the break leaves id as
    // R.id.item_related_question_time and the exception names that view. If the content is
    // missing, the time is never searched.
    missingId: {
      id = R.id.item_related_question_content;
      TextView itemRelatedQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (itemRelatedQuestionContent == null) {
        break missingId;
      }

      id = R.id.item_related_question_time;
      TextView itemRelatedQuestionTime = ViewBindings.findChildViewById(rootView, id);
      if (itemRelatedQuestionTime == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; another root type throws ClassCastException here.
      return new ItemRelatedQuestionBinding((LinearLayout) rootView, itemRelatedQuestionContent,
          itemRelatedQuestionTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
