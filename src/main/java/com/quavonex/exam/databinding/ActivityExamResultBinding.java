/*
 * Gives typed access to activity_exam_result, whose LinearLayout root holds two LinearLayouts
 * (bottom and scoreLayout), two MaterialButtons, ivBack, a ProgressBar, a RecyclerView, a
 * NestedScrollView and five TextViews. Both inflate overloads inflate detached, attach only on
 * request, and hand the root to bind. bind resolves the fourteen ids in field order and either
 * builds the binding through the private constructor or throws for the first id it cannot find.
 * Nothing is stored until every lookup succeeds.
 */
package com.quavonex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.exam.R;

/**
 * Holds the fourteen views of activity_exam_result. Each is found once in bind and never
 * reassigned.
 */
public final class ActivityExamResultBinding implements ViewBinding {
  /**
   * The root given to bind; getRoot returns it typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so an empty or unrelated layout reports bottom.
   */
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final MaterialButton btnAnalysis;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvCorrectCount;

  @NonNull
  public final TextView tvIncorrectCount;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvUnansweredCount;

  /**
   * Fifteen arguments, root first and then the children in bind's lookup order; since the
   * constructor is private, each has already passed a null check.
   */
  private ActivityExamResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull MaterialButton btnAnalysis, @NonNull MaterialButton btnBack,
      @NonNull ImageView ivBack, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout scoreLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAccuracy,
      @NonNull TextView tvCorrectCount, @NonNull TextView tvIncorrectCount,
      @NonNull TextView tvScore, @NonNull TextView tvTotalScore,
      @NonNull TextView tvUnansweredCount) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnAnalysis = btnAnalysis;
    this.btnBack = btnBack;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scoreLayout = scoreLayout;
    this.scrollView = scrollView;
    this.tvAccuracy = tvAccuracy;
    this.tvCorrectCount = tvCorrectCount;
    this.tvIncorrectCount = tvIncorrectCount;
    this.tvScore = tvScore;
    this.tvTotalScore = tvTotalScore;
    this.tvUnansweredCount = tvUnansweredCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root comes back detached with its layout params unresolved; the caller
   * attaches getRoot() itself.
   */
  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_exam_result, parent, false);
    // Attaching precedes bind, so a layout missing an id throws with its root already added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamResultBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnAnalysis;
      // btnAnalysis and btnBack share a type, so a layout with their ids swapped still binds
      // without error; only the id picks the field.
      MaterialButton btnAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalysis == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A SeekBar at this id would still be accepted, since SeekBar extends ProgressBar; any type
      // outside ProgressBar's hierarchy throws ClassCastException instead of reaching the
      // missing-id report.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Found below the root like any other child; since the root is a LinearLayout, this scroll
      // container is nested inside it rather than being the top view.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAccuracy;
      // Five TextView lookups follow; even a miss at the last of them, after thirteen successes,
      // discards every earlier result, because found views live only in locals until the
      // constructor runs.
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tvCorrectCount;
      TextView tvCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectCount == null) {
        break missingId;
      }

      id = R.id.tvIncorrectCount;
      TextView tvIncorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrectCount == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTotalScore;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tvUnansweredCount;
      // Last lookup; once past it, all fourteen children are non-null.
      TextView tvUnansweredCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnansweredCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityExamResultBinding((LinearLayout) rootView, bottom, btnAnalysis, btnBack,
          ivBack, progressBar, recyclerView, scoreLayout, scrollView, tvAccuracy, tvCorrectCount,
          tvIncorrectCount, tvScore, tvTotalScore, tvUnansweredCount);
    }
    // getResourceName gives the package:id/name form, so an absent tvUnansweredCount yields a
    // message ending in id/tvUnansweredCount; the type thrown is NullPointerException, so a catch
    // must name that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
