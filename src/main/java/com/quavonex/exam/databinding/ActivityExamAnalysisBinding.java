/*
 * Holds typed references to the thirty views of the activity_exam_analysis layout plus its
 * LinearLayout root, so callers reach each view through a field instead of a lookup. Both inflate
 * overloads lead into bind. Bind searches the root for each id in field order, stops at the first
 * id it cannot find and throws a NullPointerException naming it. Only when every id is found does
 * it call the private constructor, where each final field is set once, so a built binding holds no
 * null view.
 */
package com.quavonex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.exam.R;

public final class ActivityExamAnalysisBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the view it is given to LinearLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is one of three RecyclerViews here, along with commonContentRecyclerView and
   * recyclerView. Each has its own id, and bind checks each one separately.
   */
  @NonNull
  public final RecyclerView answerCardRecyclerView;

  /**
   * The views under btnNext and btnPrevious must be MaterialButton or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPrevious;

  @NonNull
  public final FrameLayout commonContentLayout;

  @NonNull
  public final RecyclerView commonContentRecyclerView;

  /**
   * Typed as NestedScrollView, so a plain ScrollView under this id fails the type check in bind.
   */
  @NonNull
  public final NestedScrollView examInfoLayout;

  @NonNull
  public final ImageView expand;

  /**
   * Typed as a plain View, so a view of any class under this id passes bind.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ImageView ivAddFontSize;

  /**
   * The view under this id must be a ShapeableImageView from the Material library or a subclass of
   * it.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSubtractFontSize;

  /**
   * ll1, ll2 and ll3 are LinearLayouts found by the ids of the same names, and bind checks them in
   * that order.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * This class only finds the thirteen TextViews from here on; it sets no text or state on them.
   */
  @NonNull
  public final TextView tvCorrectCount;

  @NonNull
  public final TextView tvExamAnsweredTime;

  @NonNull
  public final TextView tvExamDuration;

  @NonNull
  public final TextView tvExamMajor;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvExamNumber;

  @NonNull
  public final TextView tvExamUnit;

  @NonNull
  public final TextView tvQuestionIndex;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvQuestionTypeInfo;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvUnansweredCount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the parameter order matches both the field order and the lookup order.
   */
  private ActivityExamAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView answerCardRecyclerView, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnPrevious, @NonNull FrameLayout commonContentLayout,
      @NonNull RecyclerView commonContentRecyclerView, @NonNull NestedScrollView examInfoLayout,
      @NonNull ImageView expand, @NonNull View horizontalLine, @NonNull ImageView ivAddFontSize,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivSubtractFontSize, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout titleLayout, @NonNull TextView tvCorrectCount,
      @NonNull TextView tvExamAnsweredTime, @NonNull TextView tvExamDuration,
      @NonNull TextView tvExamMajor, @NonNull TextView tvExamName, @NonNull TextView tvExamNumber,
      @NonNull TextView tvExamUnit, @NonNull TextView tvQuestionIndex,
      @NonNull TextView tvQuestionType, @NonNull TextView tvQuestionTypeInfo,
      @NonNull TextView tvStudentName, @NonNull TextView tvTotalCount,
      @NonNull TextView tvUnansweredCount) {
    this.rootView = rootView;
    this.answerCardRecyclerView = answerCardRecyclerView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.commonContentLayout = commonContentLayout;
    this.commonContentRecyclerView = commonContentRecyclerView;
    this.examInfoLayout = examInfoLayout;
    this.expand = expand;
    this.horizontalLine = horizontalLine;
    this.ivAddFontSize = ivAddFontSize;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivSubtractFontSize = ivSubtractFontSize;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tvCorrectCount = tvCorrectCount;
    this.tvExamAnsweredTime = tvExamAnsweredTime;
    this.tvExamDuration = tvExamDuration;
    this.tvExamMajor = tvExamMajor;
    this.tvExamName = tvExamName;
    this.tvExamNumber = tvExamNumber;
    this.tvExamUnit = tvExamUnit;
    this.tvQuestionIndex = tvQuestionIndex;
    this.tvQuestionType = tvQuestionType;
    this.tvQuestionTypeInfo = tvQuestionTypeInfo;
    this.tvStudentName = tvStudentName;
    this.tvTotalCount = tvTotalCount;
    this.tvUnansweredCount = tvUnansweredCount;
  }

  /**
   * Returns the exact view that was passed to bind, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching, so no parent layout params are
   * applied to the root.
   */
  @NonNull
  public static ActivityExamAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so parent only supplies layout params. The view is added
    // by hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_exam_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single exit for a failed lookup: any missing view breaks out with
    // id still set to that view's id. Normal flow never falls off the end, because the last step
    // returns.
    missingId: {
      // Lookups run in field order, so when several ids are absent, the first one reached, here
      // answerCardRecyclerView, is the one reported.
      id = R.id.answerCardRecyclerView;
      // findChildViewById searches the root's children and returns null, rather than throwing,
      // when the id is absent.
      RecyclerView answerCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (answerCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      MaterialButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.commonContentLayout;
      FrameLayout commonContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonContentLayout == null) {
        break missingId;
      }

      id = R.id.commonContentRecyclerView;
      RecyclerView commonContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commonContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.examInfoLayout;
      NestedScrollView examInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (examInfoLayout == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.ivAddFontSize;
      ImageView ivAddFontSize = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFontSize == null) {
        break missingId;
      }

      // For example, if every view before this one exists but ivAvatar does not, id holds
      // R.id.ivAvatar at the break and the message ends with that resource's full name.
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSubtractFontSize;
      ImageView ivSubtractFontSize = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtractFontSize == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      // This id differs from those of answerCardRecyclerView and commonContentRecyclerView, so all
      // three views must exist separately in the layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Every remaining check is for a TextView. A view of another class under any of these ids
      // fails its assignment with ClassCastException instead of the missing-id exception.
      id = R.id.tvCorrectCount;
      TextView tvCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectCount == null) {
        break missingId;
      }

      id = R.id.tvExamAnsweredTime;
      TextView tvExamAnsweredTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExamAnsweredTime == null) {
        break missingId;
      }

      id = R.id.tvExamDuration;
      TextView tvExamDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvExamDuration == null) {
        break missingId;
      }

      id = R.id.tvExamMajor;
      TextView tvExamMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvExamMajor == null) {
        break missingId;
      }

      id = R.id.tvExamName;
      TextView tvExamName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tvExamNumber;
      TextView tvExamNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvExamNumber == null) {
        break missingId;
      }

      id = R.id.tvExamUnit;
      TextView tvExamUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvExamUnit == null) {
        break missingId;
      }

      id = R.id.tvQuestionIndex;
      TextView tvQuestionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      id = R.id.tvQuestionType;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tvQuestionTypeInfo;
      TextView tvQuestionTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTypeInfo == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // This is the last check; getting past it means all thirty views were found.
      id = R.id.tvUnansweredCount;
      TextView tvUnansweredCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnansweredCount == null) {
        break missingId;
      }

      // This cast of rootView throws ClassCastException if the layout's root is not a
      // LinearLayout, even when every child was found.
      return new ActivityExamAnalysisBinding((LinearLayout) rootView, answerCardRecyclerView,
          btnNext, btnPrevious, commonContentLayout, commonContentRecyclerView, examInfoLayout,
          expand, horizontalLine, ivAddFontSize, ivAvatar, ivBack, ivSubtractFontSize, ll1, ll2,
          ll3, recyclerView, titleLayout, tvCorrectCount, tvExamAnsweredTime, tvExamDuration,
          tvExamMajor, tvExamName, tvExamNumber, tvExamUnit, tvQuestionIndex, tvQuestionType,
          tvQuestionTypeInfo, tvStudentName, tvTotalCount, tvUnansweredCount);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a missing view fails at bind time instead of surfacing
    // later, when the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
