/*
 * Binds the views of the activity_consult_teacher layout to typed fields so callers can reach them
 * without their own id lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated tree straight to bind. bind looks
 * up each required child by id in a fixed order, stops at the first one that is absent and throws
 * with its resource name, and otherwise passes every view to the private constructor. That
 * constructor is reached only from bind after all null checks, so every field of a returned
 * instance holds a view.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.edu.questionbank.R;

public final class ActivityConsultTeacherBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts its argument to LinearLayout, so any view passed to bind
   * must be a LinearLayout or the cast fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout analysisLayout;

  /**
   * Looked up under R.id.answer_result_layout, so the field name and the layout id are spelled
   * differently; bind refers to that id directly, and renaming it in the layout means changing
   * bind as well.
   */
  @NonNull
  public final LinearLayout answerResultLayout;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPageIndex;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvQuestionStem;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitleCount;

  private ActivityConsultTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout analysisLayout, @NonNull LinearLayout answerResultLayout,
      @NonNull EditText etContent, @NonNull EditText etPageIndex, @NonNull EditText etTitle,
      @NonNull ImageView ivBack, @NonNull RecyclerView optionList,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAnalysis, @NonNull TextView tvBookName,
      @NonNull TextView tvContentCount, @NonNull TextView tvCorrectAnswer,
      @NonNull TextView tvMyAnswer, @NonNull TextView tvProject, @NonNull TextView tvQuestionStem,
      @NonNull TextView tvQuestionType, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitleCount) {
    // No null checks here, because bind has already rejected a missing view for each argument
    // before calling.
    this.rootView = rootView;
    this.analysisLayout = analysisLayout;
    this.answerResultLayout = answerResultLayout;
    this.etContent = etContent;
    this.etPageIndex = etPageIndex;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.optionList = optionList;
    this.recyclerView = recyclerView;
    this.tvAnalysis = tvAnalysis;
    this.tvBookName = tvBookName;
    this.tvContentCount = tvContentCount;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvMyAnswer = tvMyAnswer;
    this.tvProject = tvProject;
    this.tvQuestionStem = tvQuestionStem;
    this.tvQuestionType = tvQuestionType;
    this.tvSubmit = tvSubmit;
    this.tvTitleCount = tvTitleCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was handed to bind, which for the inflate paths is the root just
    // inflated from the layout.
    return rootView;
  }

  @NonNull
  public static ActivityConsultTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller must place
    // it in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // always left false here and done below instead, because inflating with attach set to true
    // would return the parent, and bind would then run on the parent rather than on the new root.
    View root = inflater.inflate(R.layout.activity_consult_teacher, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultTeacherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below; the views found so far go out of scope and are discarded.
    missingId: {
      id = R.id.analysisLayout;
      // If the view under this id exists but is not a LinearLayout, the assignment throws
      // ClassCastException instead of taking the missing-id path.
      LinearLayout analysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisLayout == null) {
        break missingId;
      }

      id = R.id.answer_result_layout;
      LinearLayout answerResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerResultLayout == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etPageIndex;
      EditText etPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (etPageIndex == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.optionList;
      RecyclerView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAnalysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvContentCount;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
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

      id = R.id.tvProject;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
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

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitleCount;
      TextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCount == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed.
      return new ActivityConsultTeacherBinding((LinearLayout) rootView, analysisLayout,
          answerResultLayout, etContent, etPageIndex, etTitle, ivBack, optionList, recyclerView,
          tvAnalysis, tvBookName, tvContentCount, tvCorrectAnswer, tvMyAnswer, tvProject,
          tvQuestionStem, tvQuestionType, tvSubmit, tvTitleCount);
    }
    // id still holds the lookup that failed, because each step assigns id before searching. For
    // example, if both etContent and tvSubmit are absent, the search stops at etContent, the
    // message ends with its full resource name in package:id/etContent form, and tvSubmit is never
    // checked. The local String may share the label's name because Java keeps labels and variables
    // in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
