/*
 * Binds the activity_answer_result_land layout, whose root is a LinearLayout, to nineteen typed
 * child references. It has the same field names as ActivityAnswerResultBinding except layout_2 and
 * topView, yet the two classes share no type beyond ViewBinding. Code holding one therefore cannot
 * take the other without branching. inflate creates the tree and passes the root to bind, which
 * requires every ID before building the object and throws a NullPointerException naming the first
 * absent one.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.R;

public final class ActivityAnswerResultLandBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout root of the other result binding; bind's
   * cast depends on this.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final MaterialButton btnViewAnalysis;

  @NonNull
  public final LinearLayout correctLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout incorrectLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Although the root here is a LinearLayout, this Group is still found by ID, because bind only
   * needs the ID to exist under the root.
   */
  @NonNull
  public final Group scoreGroup;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvCorrectCount;

  @NonNull
  public final TextView tvIncorrectCount;

  @NonNull
  public final TextView tvPercentSymbol;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * bind supplies all parameters in field order. Three of them are plain View, so the compiler
   * would not catch those being swapped.
   */
  private ActivityAnswerResultLandBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnShare, @NonNull MaterialButton btnViewAnalysis,
      @NonNull LinearLayout correctLayout, @NonNull ImageView image,
      @NonNull LinearLayout incorrectLayout, @NonNull ImageView ivBack, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull RecyclerView recyclerView,
      @NonNull Group scoreGroup, @NonNull LinearLayout scoreLayout,
      @NonNull LinearLayout totalLayout, @NonNull TextView tvAccuracy,
      @NonNull TextView tvCorrectCount, @NonNull TextView tvIncorrectCount,
      @NonNull TextView tvPercentSymbol, @NonNull TextView tvScore, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.btnViewAnalysis = btnViewAnalysis;
    this.correctLayout = correctLayout;
    this.image = image;
    this.incorrectLayout = incorrectLayout;
    this.ivBack = ivBack;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.recyclerView = recyclerView;
    this.scoreGroup = scoreGroup;
    this.scoreLayout = scoreLayout;
    this.totalLayout = totalLayout;
    this.tvAccuracy = tvAccuracy;
    this.tvCorrectCount = tvCorrectCount;
    this.tvIncorrectCount = tvIncorrectCount;
    this.tvPercentSymbol = tvPercentSymbol;
    this.tvScore = tvScore;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerResultLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerResultLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but never attached by the inflater; attaching is done separately
    // below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_answer_result_land, parent, false);
    // attachToParent true demands a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerResultLandBinding bind(@NonNull View rootView) {
    // Set to each ID before its lookup, so after a break it identifies the view that was missing.
    int id;
    // Any break leaves this block, bypassing the constructor and ending at the throw below.
    missingId: {
      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnViewAnalysis;
      MaterialButton btnViewAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAnalysis == null) {
        break missingId;
      }

      id = R.id.correctLayout;
      LinearLayout correctLayout = ViewBindings.findChildViewById(rootView, id);
      if (correctLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.incorrectLayout;
      LinearLayout incorrectLayout = ViewBindings.findChildViewById(rootView, id);
      if (incorrectLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This layout's checks include no layout or topView lookups, so the sequence goes straight
      // from ivBack to line1.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scoreGroup;
      Group scoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (scoreGroup == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.tvAccuracy;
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

      // tv_percent_symbol is the one snake-case ID here; its field is tvPercentSymbol.
      id = R.id.tv_percent_symbol;
      TextView tvPercentSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentSymbol == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Only reached after all nineteen checks pass. A root that is not a LinearLayout, such as
      // the ConstraintLayout root of activity_answer_result, fails this cast with
      // ClassCastException.
      return new ActivityAnswerResultLandBinding((LinearLayout) rootView, btnShare,
          btnViewAnalysis, correctLayout, image, incorrectLayout, ivBack, line1, line2, line3,
          recyclerView, scoreGroup, scoreLayout, totalLayout, tvAccuracy, tvCorrectCount,
          tvIncorrectCount, tvPercentSymbol, tvScore, tvTotalCount);
    }
    // getResourceName yields a package:id/entry name, so a missing totalLayout reports a name
    // ending in id/totalLayout. An ID unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
