/*
 * Inflates item_exam_answer_card and binds its FrameLayout root plus three views inside it: a
 * TextView, a plain View, and a nested FrameLayout with the id root. bind checks them in that
 * order, stops at the first one missing and throws a NullPointerException naming it. The outer
 * root is reached through getRoot, and the nested one through the public root field.
 */
package com.quavonex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.exam.R;

public final class ItemExamAnswerCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemExamAnswerCard;

  /**
   * Typed only as View, so any view class is accepted under this id. Anything more specific needs
   * a cast by the caller.
   */
  @NonNull
  public final View itemExamAnswerMarkView;

  /**
   * Unlike rootView, this is found by searching below the inflated root, so it is a different
   * FrameLayout from the one getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  private ItemExamAnswerCardBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemExamAnswerCard, @NonNull View itemExamAnswerMarkView,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.itemExamAnswerCard = itemExamAnswerCard;
    this.itemExamAnswerMarkView = itemExamAnswerMarkView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create LayoutParams. When attachToParent is true, the explicit
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exam_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamAnswerCardBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.item_exam_answer_card;
      TextView itemExamAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (itemExamAnswerCard == null) {
        break missingId;
      }

      id = R.id.item_exam_answer_mark_view;
      View itemExamAnswerMarkView = ViewBindings.findChildViewById(rootView, id);
      if (itemExamAnswerMarkView == null) {
        break missingId;
      }

      // Because findChildViewById never matches the view it searches from, this lookup succeeds
      // only if a descendant carries R.id.root. An id set on the outer FrameLayout alone would be
      // reported as missing.
      id = R.id.root;
      FrameLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // A root view of another type than FrameLayout fails this cast with a ClassCastException.
      return new ItemExamAnswerCardBinding((FrameLayout) rootView, itemExamAnswerCard,
          itemExamAnswerMarkView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
