/*
 * Inflates item_exam_question and binds its LinearLayout root to four views inside it: an index
 * TextView, an option RecyclerView, a title TextView and a FrameLayout container. bind looks them
 * up in that order, and the first one not found is reported in a NullPointerException. After
 * construction the fields are fixed, so the binding has to be rebuilt if the view tree is
 * replaced.
 */
package com.quavonex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.exam.R;

public final class ItemExamQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemQuestionIndex;

  /**
   * Bound only as a view. Its adapter and layout manager still have to be supplied by the caller.
   */
  @NonNull
  public final RecyclerView itemQuestionOptionList;

  @NonNull
  public final TextView itemQuestionTitle;

  /**
   * Bound as an empty FrameLayout. Any child views placed inside it are added by callers at run
   * time, not by this binding.
   */
  @NonNull
  public final FrameLayout mediaViewContainer;

  private ItemExamQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemQuestionIndex, @NonNull RecyclerView itemQuestionOptionList,
      @NonNull TextView itemQuestionTitle, @NonNull FrameLayout mediaViewContainer) {
    this.rootView = rootView;
    this.itemQuestionIndex = itemQuestionIndex;
    this.itemQuestionOptionList = itemQuestionOptionList;
    this.itemQuestionTitle = itemQuestionTitle;
    this.mediaViewContainer = mediaViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false gives the root LayoutParams of the parent's
    // type. The manual addView afterwards requires parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_exam_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamQuestionBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.item_question_index;
      TextView itemQuestionIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionIndex == null) {
        break missingId;
      }

      id = R.id.item_question_option_list;
      RecyclerView itemQuestionOptionList = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionOptionList == null) {
        break missingId;
      }

      id = R.id.item_question_title;
      TextView itemQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionTitle == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the index, option list and title were all found.
      id = R.id.mediaViewContainer;
      FrameLayout mediaViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewContainer == null) {
        break missingId;
      }

      return new ItemExamQuestionBinding((LinearLayout) rootView, itemQuestionIndex,
          itemQuestionOptionList, itemQuestionTitle, mediaViewContainer);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
