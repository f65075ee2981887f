/*
 * Binds the views of the activity_question_bank_land layout to typed fields, with the same
 * nineteen field names, the same types and the same lookup order as the binding for
 * activity_question_bank. The two classes are final and share no type beyond ViewBinding, so code
 * written against one class cannot take the other. Both inflate overloads create the root from the
 * land layout and delegate to bind, which searches for each required id and throws with the
 * resource name of the first missing one. Only bind calls the private constructor, and only after
 * every lookup has succeeded, so each field of an instance holds a view.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.edu.questionbank.R;

public final class ActivityQuestionBankLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView collectedRecyclerView;

  @NonNull
  public final LinearLayout correctLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView practiceRecyclerView;

  /**
   * Found under R.id.title_layout; the layout id is spelled differently from this field.
   */
  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Declared as View, so the lookup accepts any view type under R.id.topView; callers must cast to
   * use anything more specific.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvAllCollected;

  @NonNull
  public final TextView tvChapterPractice;

  @NonNull
  public final TextView tvComputeExam;

  @NonNull
  public final TextView tvCorrectCount;

  @NonNull
  public final TextView tvExamPractice;

  @NonNull
  public final TextView tvIncorrectCount;

  @NonNull
  public final TextView tvOnlineExam;

  /**
   * Found under R.id.tv_percent_symbol, whose spelling differs from this field name.
   */
  @NonNull
  public final TextView tvPercentSymbol;

  @NonNull
  public final TextView tvPracticeProgress;

  @NonNull
  public final TextView tvPracticeRecord;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvWrongQuestion;

  private ActivityQuestionBankLandBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView collectedRecyclerView, @NonNull LinearLayout correctLayout,
      @NonNull ImageView image, @NonNull ImageView ivBack,
      @NonNull RecyclerView practiceRecyclerView, @NonNull FrameLayout titleLayout,
      @NonNull View topView, @NonNull TextView tvAllCollected, @NonNull TextView tvChapterPractice,
      @NonNull TextView tvComputeExam, @NonNull TextView tvCorrectCount,
      @NonNull TextView tvExamPractice, @NonNull TextView tvIncorrectCount,
      @NonNull TextView tvOnlineExam, @NonNull TextView tvPercentSymbol,
      @NonNull TextView tvPracticeProgress, @NonNull TextView tvPracticeRecord,
      @NonNull TextView tvTotalCount, @NonNull TextView tvWrongQuestion) {
    // Plain assignments; the null checks were already made in bind before this constructor is
    // called.
    this.rootView = rootView;
    this.collectedRecyclerView = collectedRecyclerView;
    this.correctLayout = correctLayout;
    this.image = image;
    this.ivBack = ivBack;
    this.practiceRecyclerView = practiceRecyclerView;
    this.titleLayout = titleLayout;
    this.topView = topView;
    this.tvAllCollected = tvAllCollected;
    this.tvChapterPractice = tvChapterPractice;
    this.tvComputeExam = tvComputeExam;
    this.tvCorrectCount = tvCorrectCount;
    this.tvExamPractice = tvExamPractice;
    this.tvIncorrectCount = tvIncorrectCount;
    this.tvOnlineExam = tvOnlineExam;
    this.tvPercentSymbol = tvPercentSymbol;
    this.tvPracticeProgress = tvPracticeProgress;
    this.tvPracticeRecord = tvPracticeRecord;
    this.tvTotalCount = tvTotalCount;
    this.tvWrongQuestion = tvWrongQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityQuestionBankLandBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached; the caller must add it to a hierarchy or
    // set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBankLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root, which bind needs, instead of the
    // parent it would return with attach set to true.
    View root = inflater.inflate(R.layout.activity_question_bank_land, parent, false);
    // With attachToParent true, a null parent fails at addView, so callers asking for attachment
    // must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBankLandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Any failed lookup breaks out here, past the constructor call, to the throw below.
    missingId: {
      id = R.id.collectedRecyclerView;
      RecyclerView collectedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (collectedRecyclerView == null) {
        break missingId;
      }

      id = R.id.correctLayout;
      // If the view under this id is some type other than LinearLayout, this assignment throws
      // ClassCastException instead of taking the missing-id path.
      LinearLayout correctLayout = ViewBindings.findChildViewById(rootView, id);
      if (correctLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.practiceRecyclerView;
      RecyclerView practiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (practiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      // Only absence of R.id.topView can fail this check, because View matches every view type.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvAllCollected;
      TextView tvAllCollected = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCollected == null) {
        break missingId;
      }

      id = R.id.tvChapterPractice;
      TextView tvChapterPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterPractice == null) {
        break missingId;
      }

      id = R.id.tvComputeExam;
      TextView tvComputeExam = ViewBindings.findChildViewById(rootView, id);
      if (tvComputeExam == null) {
        break missingId;
      }

      id = R.id.tvCorrectCount;
      TextView tvCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectCount == null) {
        break missingId;
      }

      id = R.id.tvExamPractice;
      TextView tvExamPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPractice == null) {
        break missingId;
      }

      id = R.id.tvIncorrectCount;
      TextView tvIncorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrectCount == null) {
        break missingId;
      }

      id = R.id.tvOnlineExam;
      TextView tvOnlineExam = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineExam == null) {
        break missingId;
      }

      id = R.id.tv_percent_symbol;
      TextView tvPercentSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentSymbol == null) {
        break missingId;
      }

      id = R.id.tvPracticeProgress;
      TextView tvPracticeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeProgress == null) {
        break missingId;
      }

      id = R.id.tvPracticeRecord;
      TextView tvPracticeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeRecord == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tvWrongQuestion;
      TextView tvWrongQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongQuestion == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast fails with ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityQuestionBankLandBinding((LinearLayout) rootView, collectedRecyclerView,
          correctLayout, image, ivBack, practiceRecyclerView, titleLayout, topView, tvAllCollected,
          tvChapterPractice, tvComputeExam, tvCorrectCount, tvExamPractice, tvIncorrectCount,
          tvOnlineExam, tvPercentSymbol, tvPracticeProgress, tvPracticeRecord, tvTotalCount,
          tvWrongQuestion);
    }
    // id was set just before the lookup that failed, so it names the first missing view. For
    // example, if tvWrongQuestion is the only absent view, the eighteen earlier lookups succeed,
    // and the message ends with id/tvWrongQuestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
