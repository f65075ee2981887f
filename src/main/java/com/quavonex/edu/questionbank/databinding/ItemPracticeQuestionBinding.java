/*
 * Holds direct references to the views of the practice-question item layout, so callers reach them
 * without looking them up again. Both inflate overloads build the view tree from
 * R.layout.item_practice_question and hand its root to bind. bind finds all thirty-one required
 * child views by id and passes them, with the root, to the private constructor. An instance exists
 * only after every lookup has succeeded, so each public field is non-null for the binding's whole
 * life. The stem and analysis groups mirror each other: each has an audio row, a play-button
 * frame, a player view with its wrapper, a seek bar, two play icons and progress and duration text
 * views.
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

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.google.android.material.button.MaterialButton;
import com.quavonex.exam.ui.PlayerViewParent;
import com.quavonex.edu.questionbank.R;

/**
 * Instances come only from bind, so having one means the layout held every id the fields below
 * need.
 */
public final class ItemPracticeQuestionBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it stays private and is exposed only through getRoot under its
   * declared NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout analysisAudioLayout;

  @NonNull
  public final LinearLayout analysisLayout;

  @NonNull
  public final FrameLayout analysisPlayButtonLayout;

  /**
   * Player view for the analysis group; stemPlayer is its counterpart, and each has a wrapper of
   * type PlayerViewParent held in the next field.
   */
  @NonNull
  public final AliyunVodPlayerView analysisPlayer;

  @NonNull
  public final PlayerViewParent analysisPlayerLayout;

  @NonNull
  public final SeekBar analysisProgress;

  /**
   * bind looks this view up under the snake-case id answer_result_layout, while the other ids here
   * match their field names.
   */
  @NonNull
  public final LinearLayout answerResultLayout;

  @NonNull
  public final MaterialButton btnConsult;

  @NonNull
  public final MaterialButton btnNextOrSubmit;

  @NonNull
  public final MaterialButton btnShowAnalysis;

  @NonNull
  public final ImageView ivPlayAnalysisAudio;

  @NonNull
  public final ImageView ivPlayAnalysisVideo;

  @NonNull
  public final ImageView ivPlayStemAudio;

  @NonNull
  public final ImageView ivPlayStemVideo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout stemAudioLayout;

  @NonNull
  public final FrameLayout stemPlayButtonLayout;

  /**
   * Player view for the stem group; it mirrors analysisPlayer, and the stem seek bar and text
   * views mirror the analysis ones in the same way.
   */
  @NonNull
  public final AliyunVodPlayerView stemPlayer;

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
  public final TextView tvQuestionStem;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvStemDuration;

  @NonNull
  public final TextView tvStemProgress;

  @NonNull
  public final TextView tvSubStem;

  /**
   * Private, so bind is the only caller; it stores the views it is given without checking them and
   * relies on bind having already rejected nulls.
   */
  private ItemPracticeQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout analysisAudioLayout, @NonNull LinearLayout analysisLayout,
      @NonNull FrameLayout analysisPlayButtonLayout, @NonNull AliyunVodPlayerView analysisPlayer,
      @NonNull PlayerViewParent analysisPlayerLayout, @NonNull SeekBar analysisProgress,
      @NonNull LinearLayout answerResultLayout, @NonNull MaterialButton btnConsult,
      @NonNull MaterialButton btnNextOrSubmit, @NonNull MaterialButton btnShowAnalysis,
      @NonNull ImageView ivPlayAnalysisAudio, @NonNull ImageView ivPlayAnalysisVideo,
      @NonNull ImageView ivPlayStemAudio, @NonNull ImageView ivPlayStemVideo,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout stemAudioLayout,
      @NonNull FrameLayout stemPlayButtonLayout, @NonNull AliyunVodPlayerView stemPlayer,
      @NonNull PlayerViewParent stemPlayerLayout, @NonNull SeekBar stemProgress,
      @NonNull LinearLayout subStemLayout, @NonNull TextView tvAnalysis,
      @NonNull TextView tvAnalysisDuration, @NonNull TextView tvAnalysisProgress,
      @NonNull TextView tvCorrectAnswer, @NonNull TextView tvMyAnswer,
      @NonNull TextView tvQuestionStem, @NonNull TextView tvQuestionType,
      @NonNull TextView tvStemDuration, @NonNull TextView tvStemProgress,
      @NonNull TextView tvSubStem) {
    this.rootView = rootView;
    this.analysisAudioLayout = analysisAudioLayout;
    this.analysisLayout = analysisLayout;
    this.analysisPlayButtonLayout = analysisPlayButtonLayout;
    this.analysisPlayer = analysisPlayer;
    this.analysisPlayerLayout = analysisPlayerLayout;
    this.analysisProgress = analysisProgress;
    this.answerResultLayout = answerResultLayout;
    this.btnConsult = btnConsult;
    this.btnNextOrSubmit = btnNextOrSubmit;
    this.btnShowAnalysis = btnShowAnalysis;
    this.ivPlayAnalysisAudio = ivPlayAnalysisAudio;
    this.ivPlayAnalysisVideo = ivPlayAnalysisVideo;
    this.ivPlayStemAudio = ivPlayStemAudio;
    this.ivPlayStemVideo = ivPlayStemVideo;
    this.recyclerView = recyclerView;
    this.stemAudioLayout = stemAudioLayout;
    this.stemPlayButtonLayout = stemPlayButtonLayout;
    this.stemPlayer = stemPlayer;
    this.stemPlayerLayout = stemPlayerLayout;
    this.stemProgress = stemProgress;
    this.subStemLayout = subStemLayout;
    this.tvAnalysis = tvAnalysis;
    this.tvAnalysisDuration = tvAnalysisDuration;
    this.tvAnalysisProgress = tvAnalysisProgress;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvMyAnswer = tvMyAnswer;
    this.tvQuestionStem = tvQuestionStem;
    this.tvQuestionType = tvQuestionType;
    this.tvStemDuration = tvStemDuration;
    this.tvStemProgress = tvStemProgress;
    this.tvSubStem = tvSubStem;
  }

  /**
   * Returns the same view that was passed to bind, typed as NestedScrollView, so the caller can
   * add it to a container or use it as an item view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater applies none of the root's layout_ attributes that need
   * a parent's LayoutParams.
   */
  @NonNull
  public static ItemPracticeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here because with true the inflater returns the parent rather than the
    // layout's root; any attaching is done by addView afterwards, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.item_practice_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in field order; the first one with no matching view beneath rootView ends the
   * search, so a layout lacking several ids reports only the earliest of them.
   */
  @NonNull
  public static ItemPracticeQuestionBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view leaves the block with its id for the error below.
    int id;
    missingId: {
      // id is assigned before any break can run, so it always holds a value when control reaches
      // the error path after the block.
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

      id = R.id.analysisPlayer;
      AliyunVodPlayerView analysisPlayer = ViewBindings.findChildViewById(rootView, id);
      if (analysisPlayer == null) {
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

      // Renaming this id in the layout means changing this lookup too, since the id and the field
      // name differ in form.
      id = R.id.answer_result_layout;
      LinearLayout answerResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerResultLayout == null) {
        break missingId;
      }

      id = R.id.btnConsult;
      MaterialButton btnConsult = ViewBindings.findChildViewById(rootView, id);
      if (btnConsult == null) {
        break missingId;
      }

      id = R.id.btnNextOrSubmit;
      MaterialButton btnNextOrSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnNextOrSubmit == null) {
        break missingId;
      }

      id = R.id.btnShowAnalysis;
      MaterialButton btnShowAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAnalysis == null) {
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

      id = R.id.stemPlayer;
      AliyunVodPlayerView stemPlayer = ViewBindings.findChildViewById(rootView, id);
      if (stemPlayer == null) {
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

      // Reached only when all thirty-one lookups found a view. The cast assumes the layout root is
      // a NestedScrollView; a root of any other type throws ClassCastException here instead of the
      // missing-view error.
      return new ItemPracticeQuestionBinding((NestedScrollView) rootView, analysisAudioLayout,
          analysisLayout, analysisPlayButtonLayout, analysisPlayer, analysisPlayerLayout,
          analysisProgress, answerResultLayout, btnConsult, btnNextOrSubmit, btnShowAnalysis,
          ivPlayAnalysisAudio, ivPlayAnalysisVideo, ivPlayStemAudio, ivPlayStemVideo, recyclerView,
          stemAudioLayout, stemPlayButtonLayout, stemPlayer, stemPlayerLayout, stemProgress,
          subStemLayout, tvAnalysis, tvAnalysisDuration, tvAnalysisProgress, tvCorrectAnswer,
          tvMyAnswer, tvQuestionStem, tvQuestionType, tvStemDuration, tvStemProgress, tvSubStem);
    }
    // Turns the numeric id that failed into its full resource name. For example, if btnConsult is
    // absent, the eight lookups before it succeed and the message ends with the package name
    // followed by :id/btnConsult.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull promise of bind's result and of
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
