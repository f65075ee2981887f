/*
 * Inflates the item_analysis_question layout and keeps typed references to its LinearLayout root
 * and to fourteen of the views inside it. Both inflate overloads end in bind. bind looks up every
 * view once, in a fixed order, and passes them to the private constructor. After that the fields
 * never change and always point into the tree that bind was given. If any required view is
 * missing, no binding is built and a NullPointerException names the first missing id.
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

/**
 * The binding holds only view references and does no work after construction, so callers set text,
 * visibility and adapters directly on the public fields.
 */
public final class ItemAnalysisQuestionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type from
   * View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView analysis;

  @NonNull
  public final LinearLayout analysisLayout;

  @NonNull
  public final FrameLayout analysisMediaContainer;

  @NonNull
  public final TextView answer;

  @NonNull
  public final LinearLayout answerResultLayout;

  @NonNull
  public final TextView correctAnswer;

  @NonNull
  public final TextView itemQuestionIndex;

  /**
   * Only the bare RecyclerView is bound here, so a layout manager and adapter must still be
   * attached by whoever fills this item.
   */
  @NonNull
  public final RecyclerView itemQuestionOptionList;

  @NonNull
  public final TextView itemQuestionTitle;

  @NonNull
  public final TextView myAnswer;

  @NonNull
  public final FrameLayout stemMediaContainer;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvMyAnswer;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null before calling here.
   */
  private ItemAnalysisQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView analysis,
      @NonNull LinearLayout analysisLayout, @NonNull FrameLayout analysisMediaContainer,
      @NonNull TextView answer, @NonNull LinearLayout answerResultLayout,
      @NonNull TextView correctAnswer, @NonNull TextView itemQuestionIndex,
      @NonNull RecyclerView itemQuestionOptionList, @NonNull TextView itemQuestionTitle,
      @NonNull TextView myAnswer, @NonNull FrameLayout stemMediaContainer,
      @NonNull TextView tvAnalysis, @NonNull TextView tvCorrectAnswer,
      @NonNull TextView tvMyAnswer) {
    this.rootView = rootView;
    this.analysis = analysis;
    this.analysisLayout = analysisLayout;
    this.analysisMediaContainer = analysisMediaContainer;
    this.answer = answer;
    this.answerResultLayout = answerResultLayout;
    this.correctAnswer = correctAnswer;
    this.itemQuestionIndex = itemQuestionIndex;
    this.itemQuestionOptionList = itemQuestionOptionList;
    this.itemQuestionTitle = itemQuestionTitle;
    this.myAnswer = myAnswer;
    this.stemMediaContainer = stemMediaContainer;
    this.tvAnalysis = tvAnalysis;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvMyAnswer = tvMyAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no ViewGroup from which to build LayoutParams, so the root
   * element's layout_ attributes are ignored until the view is added to a container.
   */
  @NonNull
  public static ItemAnalysisQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnalysisQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always telling the inflater not to attach still yields LayoutParams
    // that match the parent type, and the inflater returns the new root rather than the parent. If
    // attachToParent is true and parent is null, the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_analysis_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup must succeed. The order of the checks decides which id is reported when several
   * are missing.
   */
  @NonNull
  public static ItemAnalysisQuestionBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.analysis;
      // ViewBindings.findChildViewById searches the views below rootView and does not match
      // rootView itself, so none of these ids can be the root's own id.
      TextView analysis = ViewBindings.findChildViewById(rootView, id);
      if (analysis == null) {
        break missingId;
      }

      id = R.id.analysisLayout;
      LinearLayout analysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisLayout == null) {
        break missingId;
      }

      id = R.id.analysisMediaContainer;
      FrameLayout analysisMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (analysisMediaContainer == null) {
        break missingId;
      }

      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answer_result_layout;
      LinearLayout answerResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerResultLayout == null) {
        break missingId;
      }

      id = R.id.correctAnswer;
      TextView correctAnswer = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswer == null) {
        break missingId;
      }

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

      id = R.id.myAnswer;
      TextView myAnswer = ViewBindings.findChildViewById(rootView, id);
      if (myAnswer == null) {
        break missingId;
      }

      id = R.id.stemMediaContainer;
      FrameLayout stemMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (stemMediaContainer == null) {
        break missingId;
      }

      id = R.id.tvAnalysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tvCorrectAnswer;
      TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tvMyAnswer;
      TextView tvMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswer == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a LinearLayout fails
      // here with a ClassCastException even when every child was found.
      return new ItemAnalysisQuestionBinding((LinearLayout) rootView, analysis, analysisLayout,
          analysisMediaContainer, answer, answerResultLayout, correctAnswer, itemQuestionIndex,
          itemQuestionOptionList, itemQuestionTitle, myAnswer, stemMediaContainer, tvAnalysis,
          tvCorrectAnswer, tvMyAnswer);
    }
    // The code reaches this point only through a break, and id still holds the last id tried,
    // which is the first missing one. For example, if analysis is found but analysisLayout is not,
    // getResourceName gives a name of the form package:id/analysisLayout, and the message is
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
