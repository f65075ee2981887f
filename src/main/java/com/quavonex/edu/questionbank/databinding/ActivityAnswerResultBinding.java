/*
 * Binds the activity_answer_result layout, whose root is a ConstraintLayout, to twenty-one typed
 * child references. inflate builds the view tree and passes the root to bind. bind checks each
 * required ID in declaration order and builds the object only when all are present; otherwise it
 * throws a NullPointerException that names the first missing ID. After that the instance is
 * read-only, because every field is final and set once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.R;

public final class ActivityAnswerResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Unlike the other fields, this name does not follow its view ID: bind fills it from R.id.layout
   * through the local layout2.
   */
  @NonNull
  public final LinearLayout layout_2;

  /**
   * line1, line2, line3 and topView are typed as plain View, so bind accepts any view class under
   * those IDs.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Group is a ConstraintLayout helper that is itself a View, which is why the same
   * findChildViewById lookup can return it.
   */
  @NonNull
  public final Group scoreGroup;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final View topView;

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
   * Argument order must match the order in which bind passes its locals. Swapping two of the same
   * type, such as the View lines, would still compile and would silently exchange them.
   */
  private ActivityAnswerResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnShare, @NonNull MaterialButton btnViewAnalysis,
      @NonNull LinearLayout correctLayout, @NonNull ImageView image,
      @NonNull LinearLayout incorrectLayout, @NonNull ImageView ivBack,
      @NonNull LinearLayout layout_2, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull RecyclerView recyclerView, @NonNull Group scoreGroup,
      @NonNull LinearLayout scoreLayout, @NonNull View topView, @NonNull LinearLayout totalLayout,
      @NonNull TextView tvAccuracy, @NonNull TextView tvCorrectCount,
      @NonNull TextView tvIncorrectCount, @NonNull TextView tvPercentSymbol,
      @NonNull TextView tvScore, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.btnViewAnalysis = btnViewAnalysis;
    this.correctLayout = correctLayout;
    this.image = image;
    this.incorrectLayout = incorrectLayout;
    this.ivBack = ivBack;
    this.layout_2 = layout_2;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.recyclerView = recyclerView;
    this.scoreGroup = scoreGroup;
    this.scoreLayout = scoreLayout;
    this.topView = topView;
    this.totalLayout = totalLayout;
    this.tvAccuracy = tvAccuracy;
    this.tvCorrectCount = tvCorrectCount;
    this.tvIncorrectCount = tvIncorrectCount;
    this.tvPercentSymbol = tvPercentSymbol;
    this.tvScore = tvScore;
    this.tvTotalCount = tvTotalCount;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the plain View return type of
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when attachment is off, the parent supplies LayoutParams for the root. The inflater
    // never attaches the layout; only the addView below does.
    View root = inflater.inflate(R.layout.activity_answer_result, parent, false);
    // A true attachToParent with a null parent fails on addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerResultBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked so the error after the block can name it.
    int id;
    missingId: {
      // Lookups run in field-declaration order, so when several views are missing only the first
      // one is reported, with btnShare checked before the rest.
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

      id = R.id.layout;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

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

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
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

      // The snake-case ID tv_percent_symbol maps to the camel-case field tvPercentSymbol.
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

      // Reached only when all twenty-one lookups returned non-null. The cast then throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityAnswerResultBinding((ConstraintLayout) rootView, btnShare, btnViewAnalysis,
          correctLayout, image, incorrectLayout, ivBack, layout2, line1, line2, line3, recyclerView,
          scoreGroup, scoreLayout, topView, totalLayout, tvAccuracy, tvCorrectCount,
          tvIncorrectCount, tvPercentSymbol, tvScore, tvTotalCount);
    }
    // Converts the numeric ID into a readable name, such as one ending in id/btnShare, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
