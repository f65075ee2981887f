/*
 * Builds a typed handle onto the views of the fragment_choice_question layout, either by inflating
 * that layout or by wrapping an already inflated tree. Both inflate overloads end in bind, which
 * looks up every child view by its resource id and hands the results to the private constructor.
 * The constructor stores them in public final fields, so an instance exists only when all lookups
 * succeeded. Callers then reach each view through those fields and the root through getRoot, with
 * no further lookups. If any id is missing under the root, bind throws instead of returning a
 * partial binding.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.exam.ui.PlayerViewParent;
import com.quavonex.edu.questionbank.R;

/**
 * Instances hold one NestedScrollView root plus 33 child views, all fixed at construction and
 * never reassigned.
 */
public final class FragmentChoiceQuestionBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. Its declared type matches the cast in bind, so the
   * view passed to bind must really be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below is the view that bind found under the resource id of the same name,
   * except answerResultLayout. These are plain references into the inflated tree, so they point at
   * the same objects the root contains.
   */
  @NonNull
  public final TextView analysis;

  @NonNull
  public final ConstraintLayout analysisAudioLayout;

  @NonNull
  public final LinearLayout analysisLayout;

  @NonNull
  public final FrameLayout analysisPlayButtonLayout;

  /**
   * Declared as PlayerViewParent, a type from another package. The generic lookup in bind infers
   * this type from the assignment, so the layout must put a view of that class, or a subclass, at
   * this id.
   */
  @NonNull
  public final PlayerViewParent analysisPlayerLayout;

  @NonNull
  public final SeekBar analysisProgress;

  /**
   * Filled from the id answer_result_layout; every other field's id is spelled exactly like the
   * field name.
   */
  @NonNull
  public final LinearLayout answerResultLayout;

  @NonNull
  public final TextView childStem;

  @NonNull
  public final TextView correctAnswer;

  @NonNull
  public final ImageView ivPlayAnalysisAudio;

  @NonNull
  public final ImageView ivPlayAnalysisVideo;

  @NonNull
  public final ImageView ivPlayStemAudio;

  @NonNull
  public final ImageView ivPlayStemVideo;

  @NonNull
  public final TextView mainStem;

  @NonNull
  public final TextView myAnswer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout stemAudioLayout;

  @NonNull
  public final FrameLayout stemPlayButtonLayout;

  @NonNull
  public final PlayerViewParent stemPlayerLayout;

  @NonNull
  public final SeekBar stemProgress;

  @NonNull
  public final LinearLayout subStemLayout;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvAnalysisDuration;

  @NonNull
  public final TextView tvAnalysisProgress;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final TextView tvQuestionScore;

  @NonNull
  public final TextView tvQuestionStem;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvRealQuestionNumber;

  @NonNull
  public final TextView tvStemDuration;

  @NonNull
  public final TextView tvStemProgress;

  @NonNull
  public final TextView tvSubStem;

  /**
   * Private, so bind is the only way to get an instance, and it calls this constructor only after
   * every lookup returned non-null. The parameter order must stay in step with the argument list
   * in bind; both follow the same sequence as the field declarations.
   */
  private FragmentChoiceQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView analysis, @NonNull ConstraintLayout analysisAudioLayout,
      @NonNull LinearLayout analysisLayout, @NonNull FrameLayout analysisPlayButtonLayout,
      @NonNull PlayerViewParent analysisPlayerLayout, @NonNull SeekBar analysisProgress,
      @NonNull LinearLayout answerResultLayout, @NonNull TextView childStem,
      @NonNull TextView correctAnswer, @NonNull ImageView ivPlayAnalysisAudio,
      @NonNull ImageView ivPlayAnalysisVideo, @NonNull ImageView ivPlayStemAudio,
      @NonNull ImageView ivPlayStemVideo, @NonNull TextView mainStem, @NonNull TextView myAnswer,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout stemAudioLayout,
      @NonNull FrameLayout stemPlayButtonLayout, @NonNull PlayerViewParent stemPlayerLayout,
      @NonNull SeekBar stemProgress, @NonNull LinearLayout subStemLayout,
      @NonNull TextView tvAnalysis, @NonNull TextView tvAnalysisDuration,
      @NonNull TextView tvAnalysisProgress, @NonNull TextView tvCorrectAnswer,
      @NonNull TextView tvMyAnswer, @NonNull TextView tvQuestionScore,
      @NonNull TextView tvQuestionStem, @NonNull TextView tvQuestionType,
      @NonNull TextView tvRealQuestionNumber, @NonNull TextView tvStemDuration,
      @NonNull TextView tvStemProgress, @NonNull TextView tvSubStem) {
    // Straight assignments with no checks, because bind has already rejected null for every view.
    this.rootView = rootView;
    this.analysis = analysis;
    this.analysisAudioLayout = analysisAudioLayout;
    this.analysisLayout = analysisLayout;
    this.analysisPlayButtonLayout = analysisPlayButtonLayout;
    this.analysisPlayerLayout = analysisPlayerLayout;
    this.analysisProgress = analysisProgress;
    this.answerResultLayout = answerResultLayout;
    this.childStem = childStem;
    this.correctAnswer = correctAnswer;
    this.ivPlayAnalysisAudio = ivPlayAnalysisAudio;
    this.ivPlayAnalysisVideo = ivPlayAnalysisVideo;
    this.ivPlayStemAudio = ivPlayStemAudio;
    this.ivPlayStemVideo = ivPlayStemVideo;
    this.mainStem = mainStem;
    this.myAnswer = myAnswer;
    this.recyclerView = recyclerView;
    this.stemAudioLayout = stemAudioLayout;
    this.stemPlayButtonLayout = stemPlayButtonLayout;
    this.stemPlayerLayout = stemPlayerLayout;
    this.stemProgress = stemProgress;
    this.subStemLayout = subStemLayout;
    this.tvAnalysis = tvAnalysis;
    this.tvAnalysisDuration = tvAnalysisDuration;
    this.tvAnalysisProgress = tvAnalysisProgress;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvMyAnswer = tvMyAnswer;
    this.tvQuestionScore = tvQuestionScore;
    this.tvQuestionStem = tvQuestionStem;
    this.tvQuestionType = tvQuestionType;
    this.tvRealQuestionNumber = tvRealQuestionNumber;
    this.tvStemDuration = tvStemDuration;
    this.tvStemProgress = tvStemProgress;
    this.tvSubStem = tvSubStem;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the NestedScrollView without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object that was passed to bind, not a copy or a new lookup.
    return rootView;
  }

  /**
   * Inflates with no parent. With a null parent the inflater cannot turn the root's layout_
   * attributes into LayoutParams, so whoever attaches the root later has to supply them.
   */
  @NonNull
  public static FragmentChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced at addView.
   * When attachToParent is false, parent may be null and is only passed through to the inflater.
   */
  @NonNull
  public static FragmentChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even if attachToParent is true. A non-null parent still lets the
    // inflater build LayoutParams of the parent's type for the root, while attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_choice_question, parent, false);
    if (attachToParent) {
      // Attaches only after inflation, so the root arrives in the parent with the LayoutParams
      // created in the previous step.
      parent.addView(root);
    }
    // Bind works on the freshly inflated root either way, so a layout missing an id fails here,
    // right at inflation.
    return bind(root);
  }

  /**
   * Accepts any view and checks nothing about it up front. A wrong root type shows up as a
   * ClassCastException at the constructor call. A missing child shows up as the
   * NullPointerException at the end.
   */
  @NonNull
  public static FragmentChoiceQuestionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each lookup either falls through to the next or breaks out of this block. The return inside
    // is reached only when all 33 lookups succeeded. Lookups stop at the first failure, so if both
    // childStem and tvSubStem were absent, the message would name childStem, which is checked
    // earlier.
    missingId: {
      // The id is stored before every lookup, which is what lets the error message after the block
      // name exactly the view that was not found.
      id = R.id.analysis;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // so none of these ids can be satisfied by the root.
      TextView analysis = ViewBindings.findChildViewById(rootView, id);
      if (analysis == null) {
        break missingId;
      }

      id = R.id.analysisAudioLayout;
      ConstraintLayout analysisAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisAudioLayout == null) {
        break missingId;
      }

      id = R.id.analysisLayout;
      LinearLayout analysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisLayout == null) {
        break missingId;
      }

      id = R.id.analysisPlayButtonLayout;
      FrameLayout analysisPlayButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisPlayButtonLayout == null) {
        break missingId;
      }

      id = R.id.analysisPlayerLayout;
      PlayerViewParent analysisPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisPlayerLayout == null) {
        break missingId;
      }

      id = R.id.analysisProgress;
      SeekBar analysisProgress = ViewBindings.findChildViewById(rootView, id);
      if (analysisProgress == null) {
        break missingId;
      }

      // Bound to answerResultLayout, the single place where the id spelling differs from the field
      // name.
      id = R.id.answer_result_layout;
      LinearLayout answerResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerResultLayout == null) {
        break missingId;
      }

      id = R.id.childStem;
      TextView childStem = ViewBindings.findChildViewById(rootView, id);
      if (childStem == null) {
        break missingId;
      }

      id = R.id.correctAnswer;
      TextView correctAnswer = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswer == null) {
        break missingId;
      }

      id = R.id.ivPlayAnalysisAudio;
      ImageView ivPlayAnalysisAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAnalysisAudio == null) {
        break missingId;
      }

      id = R.id.ivPlayAnalysisVideo;
      ImageView ivPlayAnalysisVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAnalysisVideo == null) {
        break missingId;
      }

      id = R.id.ivPlayStemAudio;
      ImageView ivPlayStemAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStemAudio == null) {
        break missingId;
      }

      id = R.id.ivPlayStemVideo;
      ImageView ivPlayStemVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStemVideo == null) {
        break missingId;
      }

      id = R.id.mainStem;
      TextView mainStem = ViewBindings.findChildViewById(rootView, id);
      if (mainStem == null) {
        break missingId;
      }

      id = R.id.myAnswer;
      TextView myAnswer = ViewBindings.findChildViewById(rootView, id);
      if (myAnswer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stemAudioLayout;
      ConstraintLayout stemAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (stemAudioLayout == null) {
        break missingId;
      }

      id = R.id.stemPlayButtonLayout;
      FrameLayout stemPlayButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (stemPlayButtonLayout == null) {
        break missingId;
      }

      id = R.id.stemPlayerLayout;
      PlayerViewParent stemPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stemPlayerLayout == null) {
        break missingId;
      }

      id = R.id.stemProgress;
      SeekBar stemProgress = ViewBindings.findChildViewById(rootView, id);
      if (stemProgress == null) {
        break missingId;
      }

      id = R.id.subStemLayout;
      LinearLayout subStemLayout = ViewBindings.findChildViewById(rootView, id);
      if (subStemLayout == null) {
        break missingId;
      }

      id = R.id.tvAnalysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tvAnalysisDuration;
      TextView tvAnalysisDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisDuration == null) {
        break missingId;
      }

      id = R.id.tvAnalysisProgress;
      TextView tvAnalysisProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisProgress == null) {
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

      id = R.id.tvQuestionScore;
      TextView tvQuestionScore = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionScore == null) {
        break missingId;
      }

      id = R.id.tvQuestionStem;
      TextView tvQuestionStem = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionStem == null) {
        break missingId;
      }

      id = R.id.tvQuestionType;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tvRealQuestionNumber;
      TextView tvRealQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRealQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tvStemDuration;
      TextView tvStemDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvStemDuration == null) {
        break missingId;
      }

      id = R.id.tvStemProgress;
      TextView tvStemProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvStemProgress == null) {
        break missingId;
      }

      id = R.id.tvSubStem;
      TextView tvSubStem = ViewBindings.findChildViewById(rootView, id);
      if (tvSubStem == null) {
        break missingId;
      }

      // This cast is the only check on the root's type. The arguments must line up one-to-one with
      // the constructor's parameters.
      return new FragmentChoiceQuestionBinding((NestedScrollView) rootView, analysis,
          analysisAudioLayout, analysisLayout, analysisPlayButtonLayout, analysisPlayerLayout,
          analysisProgress, answerResultLayout, childStem, correctAnswer, ivPlayAnalysisAudio,
          ivPlayAnalysisVideo, ivPlayStemAudio, ivPlayStemVideo, mainStem, myAnswer, recyclerView,
          stemAudioLayout, stemPlayButtonLayout, stemPlayerLayout, stemProgress, subStemLayout,
          tvAnalysis, tvAnalysisDuration, tvAnalysisProgress, tvCorrectAnswer, tvMyAnswer,
          tvQuestionScore, tvQuestionStem, tvQuestionType, tvRealQuestionNumber, tvStemDuration,
          tvStemProgress, tvSubStem);
    }
    // Reached only by a break, at which point id holds the failed lookup's id. getResourceName
    // turns it into its full package:type/name form for the message. That call can itself throw if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException carrying the resource name, so no binding with
    // null fields is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
