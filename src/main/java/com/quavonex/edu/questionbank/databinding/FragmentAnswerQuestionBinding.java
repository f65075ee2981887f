/*
 * Gives typed access to fragment_answer_question, whose NestedScrollView root holds
 * analysisLayout, a RecyclerView and five TextViews from tvAnalysis to tvQuestionType. inflate
 * inflates detached, optionally attaches, and calls bind. bind finds each id in turn and either
 * builds the binding through the private constructor or throws for the first absent id.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.edu.questionbank.R;

/**
 * Holds the seven views of fragment_answer_question. Each is found once in bind and never
 * reassigned.
 */
public final class FragmentAnswerQuestionBinding implements ViewBinding {
  /**
   * getRoot returns this typed as NestedScrollView, so callers can use its scroll methods without
   * a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Looked up first in bind, so an empty or unrelated layout reports analysisLayout.
   */
  @NonNull
  public final LinearLayout analysisLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final TextView tvQuestionStem;

  @NonNull
  public final TextView tvQuestionType;

  /**
   * Reached only from bind, with all seven children already checked non-null and passed in lookup
   * order.
   */
  private FragmentAnswerQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout analysisLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAnalysis, @NonNull TextView tvCorrectAnswer, @NonNull TextView tvMyAnswer,
      @NonNull TextView tvQuestionStem, @NonNull TextView tvQuestionType) {
    this.rootView = rootView;
    this.analysisLayout = analysisLayout;
    this.recyclerView = recyclerView;
    this.tvAnalysis = tvAnalysis;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvMyAnswer = tvMyAnswer;
    this.tvQuestionStem = tvQuestionStem;
    this.tvQuestionType = tvQuestionType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root comes back detached with its layout params unresolved; the caller
   * attaches getRoot() itself.
   */
  @NonNull
  public static FragmentAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_answer_question, parent, false);
    // Attaching precedes bind, so a missing id throws with the root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerQuestionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.analysisLayout;
      LinearLayout analysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup is by id at any depth below the root, so the RecyclerView is found wherever it
      // sits inside the scroll view.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAnalysis;
      // If a view at this id is not a TextView, the assignment throws ClassCastException rather
      // than reaching the missing-id report.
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

      id = R.id.tvQuestionStem;
      TextView tvQuestionStem = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionStem == null) {
        break missingId;
      }

      id = R.id.tvQuestionType;
      // Last lookup; once past it, all seven children are non-null and the constructor below runs.
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentAnswerQuestionBinding((NestedScrollView) rootView, analysisLayout,
          recyclerView, tvAnalysis, tvCorrectAnswer, tvMyAnswer, tvQuestionStem, tvQuestionType);
    }
    // getResourceName gives the package:id/name form, so an absent tvQuestionStem yields a message
    // ending in id/tvQuestionStem; the type thrown is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
