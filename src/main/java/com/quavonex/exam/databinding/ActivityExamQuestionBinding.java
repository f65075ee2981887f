/*
 * Holds typed references to the 34 child views of the activity_exam_question layout plus its
 * LinearLayout root. Construction always runs through bind: both inflate methods inflate the
 * layout and hand the root to bind. bind looks up each child by id in a fixed order and only calls
 * the private constructor once every lookup has returned a view. Callers can therefore use every
 * public field without null checks, but a layout that lacks one id, or gives an id a different
 * view class, fails at bind time instead.
 */
package com.quavonex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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

public final class ActivityExamQuestionBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, kept as a LinearLayout after the cast there and handed
   * back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three RecyclerView fields exist: this one, commonContentRecyclerView and recyclerView. Only
   * their ids tell them apart, so swapping ids in the layout silently swaps which list a caller
   * gets.
   */
  @NonNull
  public final RecyclerView answerCardRecyclerView;

  @NonNull
  public final MaterialButton btnJumpToMark;

  @NonNull
  public final MaterialButton btnJumpToUnanswered;

  @NonNull
  public final MaterialButton btnMark;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPrevious;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * The field's type fixes what the layout must hold under this id: a HorizontalScrollView or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final HorizontalScrollView buttonLayout;

  @NonNull
  public final FrameLayout commonContentLayout;

  @NonNull
  public final RecyclerView commonContentRecyclerView;

  @NonNull
  public final NestedScrollView examInfoLayout;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final ImageView ivAddFontSize;

  /**
   * Typed as ShapeableImageView rather than ImageView, so a plain ImageView under this id fails
   * the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSubtractFontSize;

  /**
   * ll1, ll2 and ll3 share the LinearLayout type, so only their ids keep them apart; no type check
   * catches a mix-up between them.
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

  @NonNull
  public final TextView tvCountDown;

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
  public final TextView tvMarkedCount;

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
   * Private, so an instance can only come from bind after all 34 lookups succeeded. This keeps
   * every field non-null; the constructor stores references and does no checking of its own.
   */
  private ActivityExamQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView answerCardRecyclerView, @NonNull MaterialButton btnJumpToMark,
      @NonNull MaterialButton btnJumpToUnanswered, @NonNull MaterialButton btnMark,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnPrevious,
      @NonNull MaterialButton btnSubmit, @NonNull HorizontalScrollView buttonLayout,
      @NonNull FrameLayout commonContentLayout, @NonNull RecyclerView commonContentRecyclerView,
      @NonNull NestedScrollView examInfoLayout, @NonNull ImageView expand,
      @NonNull ImageView ivAddFontSize, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivSubtractFontSize, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout titleLayout, @NonNull TextView tvCountDown,
      @NonNull TextView tvExamDuration, @NonNull TextView tvExamMajor,
      @NonNull TextView tvExamName, @NonNull TextView tvExamNumber, @NonNull TextView tvExamUnit,
      @NonNull TextView tvMarkedCount, @NonNull TextView tvQuestionIndex,
      @NonNull TextView tvQuestionType, @NonNull TextView tvQuestionTypeInfo,
      @NonNull TextView tvStudentName, @NonNull TextView tvTotalCount,
      @NonNull TextView tvUnansweredCount) {
    this.rootView = rootView;
    this.answerCardRecyclerView = answerCardRecyclerView;
    this.btnJumpToMark = btnJumpToMark;
    this.btnJumpToUnanswered = btnJumpToUnanswered;
    this.btnMark = btnMark;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSubmit = btnSubmit;
    this.buttonLayout = buttonLayout;
    this.commonContentLayout = commonContentLayout;
    this.commonContentRecyclerView = commonContentRecyclerView;
    this.examInfoLayout = examInfoLayout;
    this.expand = expand;
    this.ivAddFontSize = ivAddFontSize;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivSubtractFontSize = ivSubtractFontSize;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tvCountDown = tvCountDown;
    this.tvExamDuration = tvExamDuration;
    this.tvExamMajor = tvExamMajor;
    this.tvExamName = tvExamName;
    this.tvExamNumber = tvExamNumber;
    this.tvExamUnit = tvExamUnit;
    this.tvMarkedCount = tvMarkedCount;
    this.tvQuestionIndex = tvQuestionIndex;
    this.tvQuestionType = tvQuestionType;
    this.tvQuestionTypeInfo = tvQuestionTypeInfo;
    this.tvStudentName = tvStudentName;
    this.tvTotalCount = tvTotalCount;
    this.tvUnansweredCount = tvUnansweredCount;
  }

  /**
   * Narrows ViewBinding's getRoot return type to LinearLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root receives no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching happens by hand below, and only when requested, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_exam_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the throw. Each
    // step writes id before searching, so on a break id holds exactly the view that was absent.
    missingId: {
      id = R.id.answerCardRecyclerView;
      // findChildViewById returns a generic type inferred from the assignment. A view of a
      // different class under this id therefore fails here with ClassCastException rather than
      // returning null.
      RecyclerView answerCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (answerCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.btnJumpToMark;
      MaterialButton btnJumpToMark = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpToMark == null) {
        break missingId;
      }

      id = R.id.btnJumpToUnanswered;
      MaterialButton btnJumpToUnanswered = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpToUnanswered == null) {
        break missingId;
      }

      id = R.id.btnMark;
      MaterialButton btnMark = ViewBindings.findChildViewById(rootView, id);
      if (btnMark == null) {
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

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss. If both buttonLayout and
      // tvTotalCount were absent, only buttonLayout would be reported, because it is checked
      // earlier.
      id = R.id.buttonLayout;
      HorizontalScrollView buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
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
      // Must be a NestedScrollView from androidx.core; a framework ScrollView under this id fails
      // the typed assignment.
      NestedScrollView examInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (examInfoLayout == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.ivAddFontSize;
      ImageView ivAddFontSize = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFontSize == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // Needs a ShapeableImageView, unlike the other image fields, which accept any ImageView.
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

      // Example of the reporting: if tvCountDown alone were missing, the 21 lookups before it
      // would succeed, the break would leave id set to R.id.tvCountDown, and the exception would
      // name tvCountDown.
      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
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

      id = R.id.tvMarkedCount;
      TextView tvMarkedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkedCount == null) {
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

      // This is the 34th and last lookup; reaching the return below means every child view was
      // found.
      id = R.id.tvUnansweredCount;
      TextView tvUnansweredCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnansweredCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here even though every child was found.
      return new ActivityExamQuestionBinding((LinearLayout) rootView, answerCardRecyclerView,
          btnJumpToMark, btnJumpToUnanswered, btnMark, btnNext, btnPrevious, btnSubmit, buttonLayout,
          commonContentLayout, commonContentRecyclerView, examInfoLayout, expand, ivAddFontSize,
          ivAvatar, ivBack, ivSubtractFontSize, ll1, ll2, ll3, recyclerView, titleLayout,
          tvCountDown, tvExamDuration, tvExamMajor, tvExamName, tvExamNumber, tvExamUnit,
          tvMarkedCount, tvQuestionIndex, tvQuestionType, tvQuestionTypeInfo, tvStudentName,
          tvTotalCount, tvUnansweredCount);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the exception
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
