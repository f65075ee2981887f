/*
 * Binds the activity_answer_question layout to typed view references. inflate creates the view
 * tree and hands its root to bind, which looks up sixteen required child IDs in a fixed order.
 * Only when all of them are found does bind call the private constructor; the first missing ID
 * ends the lookup with a NullPointerException naming that ID. The instance keeps nothing beyond
 * these final references, so it can come from inflate or from bind on a tree that was inflated
 * elsewhere.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quavonex.edu.questionbank.R;

public final class ActivityAnswerQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is named after its view ID in camel case, e.g. bottom_layout becomes
   * bottomLayout and title_layout becomes titleLayout. All of them are set once by the constructor
   * and are never null.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView ivAddFontSize;

  @NonNull
  public final ImageView ivAnswerCard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivSubtractFontSize;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvQuestionIndex;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument.
   */
  private ActivityAnswerQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView ivAddFontSize,
      @NonNull ImageView ivAnswerCard, @NonNull ImageView ivBack, @NonNull ImageView ivCollect,
      @NonNull ImageView ivRemove, @NonNull ImageView ivSubtractFontSize,
      @NonNull Chronometer timer, @NonNull LinearLayout titleLayout, @NonNull TextView tvAction,
      @NonNull TextView tvAnalysis, @NonNull TextView tvConsult,
      @NonNull TextView tvQuestionCount, @NonNull TextView tvQuestionIndex,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.ivAddFontSize = ivAddFontSize;
    this.ivAnswerCard = ivAnswerCard;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivRemove = ivRemove;
    this.ivSubtractFontSize = ivSubtractFontSize;
    this.timer = timer;
    this.titleLayout = titleLayout;
    this.tvAction = tvAction;
    this.tvAnalysis = tvAnalysis;
    this.tvConsult = tvConsult;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionIndex = tvQuestionIndex;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into LayoutParams
    // at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below. Passing parent
    // still lets the inflater build LayoutParams that match it.
    View root = inflater.inflate(R.layout.activity_answer_question, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerQuestionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a check breaks out it still holds the ID that was not
    // found.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // single error path after the block.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById returns null rather than throwing when no view under rootView carries
      // the ID, and the null check turns that into a break.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ivAddFontSize;
      ImageView ivAddFontSize = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFontSize == null) {
        break missingId;
      }

      id = R.id.ivAnswerCard;
      ImageView ivAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerCard == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ivSubtractFontSize;
      ImageView ivSubtractFontSize = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtractFontSize == null) {
        break missingId;
      }

      id = R.id.timer;
      Chronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvAnalysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tvConsult;
      TextView tvConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvQuestionIndex;
      TextView tvQuestionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, for example when bind is given the root of another
      // layout.
      return new ActivityAnswerQuestionBinding((ConstraintLayout) rootView, bottomLayout,
          ivAddFontSize, ivAnswerCard, ivBack, ivCollect, ivRemove, ivSubtractFontSize, timer,
          titleLayout, tvAction, tvAnalysis, tvConsult, tvQuestionCount, tvQuestionIndex, tvTitle,
          viewPager);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/entry, so a
    // missing bottom layout reports a name ending in id/bottom_layout. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
