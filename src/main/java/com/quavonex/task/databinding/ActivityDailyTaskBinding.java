/*
 * Binds the `activity_daily_task` layout. `inflate` builds the view tree under an optional parent,
 * then `bind` looks up 36 required child views by id and stores them, with the `LinearLayout`
 * root, in public final fields. A binding object exists only when every lookup succeeded, so
 * callers can read any field without null checks once either entry point returns. Lookups run in a
 * fixed order, and the first absent id aborts `bind` with a `NullPointerException` carrying that
 * id's resource name; later ids are never checked.
 */
package com.quavonex.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.task.R;

public final class ActivityDailyTaskBinding implements ViewBinding {
  /**
   * The same object passed to `bind`, cast to `LinearLayout`; `getRoot` returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * The declared type matters: the lookup result is assigned to a `MaterialButton` local, so a
   * view with this id of any other class raises `ClassCastException` inside `bind`.
   */
  @NonNull
  public final MaterialButton btnDoPractice;

  @NonNull
  public final MaterialButton btnStudy;

  /**
   * The view with this id must be a `RecyclerView`; `bind` casts to this type when it assigns the
   * lookup result.
   */
  @NonNull
  public final RecyclerView calendarRecyclerView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final ConstraintLayout countDownLayout;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final LinearLayout courseTaskLayout;

  @NonNull
  public final ConstraintLayout customDailyTask;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout examTaskLayout;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCourseTaskState;

  @NonNull
  public final ImageView ivQuestionTaskState;

  @NonNull
  public final ConstraintLayout practiceLayout;

  /**
   * The view with this id must be a `ProgressBar` or a subclass, for the same cast reason as the
   * other typed fields.
   */
  @NonNull
  public final ProgressBar questionTaskProgress;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvCourseTaskInfo;

  @NonNull
  public final TextView tvCourseTaskScore;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayHundreds;

  @NonNull
  public final TextView tvDayTens;

  @NonNull
  public final TextView tvExamTask;

  @NonNull
  public final TextView tvExamTaskScore;

  @NonNull
  public final TextView tvQuestionAccuracy;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvQuestionTaskName;

  @NonNull
  public final TextView tvSelectedDay;

  @NonNull
  public final TextView tvTaskCategory;

  @NonNull
  public final TextView tvTaskRecords;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so `bind` is the only way to obtain an instance; the 37 arguments (root plus 36
   * children) must stay in the same order as the fields they fill.
   */
  private ActivityDailyTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull MaterialButton btnDoPractice, @NonNull MaterialButton btnStudy,
      @NonNull RecyclerView calendarRecyclerView, @NonNull LinearLayout cardLayout,
      @NonNull ConstraintLayout countDownLayout, @NonNull LinearLayout courseLayout,
      @NonNull LinearLayout courseTaskLayout, @NonNull ConstraintLayout customDailyTask,
      @NonNull TextView emptyView, @NonNull LinearLayout examTaskLayout, @NonNull ImageView iv,
      @NonNull ImageView ivBack, @NonNull ImageView ivCourseTaskState,
      @NonNull ImageView ivQuestionTaskState, @NonNull ConstraintLayout practiceLayout,
      @NonNull ProgressBar questionTaskProgress, @NonNull TextView tv, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvActivityTitle, @NonNull TextView tvCourseTaskInfo,
      @NonNull TextView tvCourseTaskScore, @NonNull TextView tvDate, @NonNull TextView tvDay,
      @NonNull TextView tvDayHundreds, @NonNull TextView tvDayTens, @NonNull TextView tvExamTask,
      @NonNull TextView tvExamTaskScore, @NonNull TextView tvQuestionAccuracy,
      @NonNull TextView tvQuestionCount, @NonNull TextView tvQuestionTaskName,
      @NonNull TextView tvSelectedDay, @NonNull TextView tvTaskCategory,
      @NonNull TextView tvTaskRecords, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.btnDoPractice = btnDoPractice;
    this.btnStudy = btnStudy;
    this.calendarRecyclerView = calendarRecyclerView;
    this.cardLayout = cardLayout;
    this.countDownLayout = countDownLayout;
    this.courseLayout = courseLayout;
    this.courseTaskLayout = courseTaskLayout;
    this.customDailyTask = customDailyTask;
    this.emptyView = emptyView;
    this.examTaskLayout = examTaskLayout;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivCourseTaskState = ivCourseTaskState;
    this.ivQuestionTaskState = ivQuestionTaskState;
    this.practiceLayout = practiceLayout;
    this.questionTaskProgress = questionTaskProgress;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvActivityTitle = tvActivityTitle;
    this.tvCourseTaskInfo = tvCourseTaskInfo;
    this.tvCourseTaskScore = tvCourseTaskScore;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvDayHundreds = tvDayHundreds;
    this.tvDayTens = tvDayTens;
    this.tvExamTask = tvExamTask;
    this.tvExamTaskScore = tvExamTaskScore;
    this.tvQuestionAccuracy = tvQuestionAccuracy;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionTaskName = tvQuestionTaskName;
    this.tvSelectedDay = tvSelectedDay;
    this.tvTaskCategory = tvTaskCategory;
    this.tvTaskRecords = tvTaskRecords;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root held since construction; no lookup is repeated.
    return rootView;
  }

  @NonNull
  public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached, and any `layout_*`
    // attributes on the layout's root element get no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with `attachToRoot` false even when attaching, so the call returns the layout's own
    // root rather than the parent; the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_daily_task, parent, false);
    // When `attachToParent` is true, `parent` must not be null, or `addView` throws a
    // `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes through the same `bind` path as an externally inflated view, so missing ids
    // fail identically here.
    return bind(root);
  }

  @NonNull
  public static ActivityDailyTaskBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; on any break it names the view that was missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path
    // below; only a run where all 36 lookups succeed reaches the constructor call.
    missingId: {
      // The id is written before each lookup, not after, so that a failure leaves `id` pointing at
      // the view that was not found.
      id = R.id.arrow;
      // `findChildViewById` searches under `rootView` and returns null when no view carries the
      // id; the generic result is cast to the local's declared type on assignment.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.btnDoPractice;
      MaterialButton btnDoPractice = ViewBindings.findChildViewById(rootView, id);
      if (btnDoPractice == null) {
        break missingId;
      }

      id = R.id.btnStudy;
      MaterialButton btnStudy = ViewBindings.findChildViewById(rootView, id);
      if (btnStudy == null) {
        break missingId;
      }

      // Same pattern as above; a missing `calendarRecyclerView` stops `bind` here, and the checks
      // for the remaining 31 ids do not run.
      id = R.id.calendarRecyclerView;
      RecyclerView calendarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerView == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.countDownLayout;
      ConstraintLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.courseLayout;
      LinearLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.courseTaskLayout;
      LinearLayout courseTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseTaskLayout == null) {
        break missingId;
      }

      id = R.id.customDailyTask;
      ConstraintLayout customDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (customDailyTask == null) {
        break missingId;
      }

      // Every lookup is required, including this one: the layout must contain a `TextView` with
      // this id even if the screen rarely shows it.
      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.examTaskLayout;
      LinearLayout examTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (examTaskLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCourseTaskState;
      ImageView ivCourseTaskState = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseTaskState == null) {
        break missingId;
      }

      id = R.id.ivQuestionTaskState;
      ImageView ivQuestionTaskState = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionTaskState == null) {
        break missingId;
      }

      id = R.id.practiceLayout;
      ConstraintLayout practiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (practiceLayout == null) {
        break missingId;
      }

      id = R.id.questionTaskProgress;
      ProgressBar questionTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (questionTaskProgress == null) {
        break missingId;
      }

      // Short ids are looked up exactly like the longer ones; their names must match the layout's
      // ids verbatim.
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvCourseTaskInfo;
      TextView tvCourseTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTaskInfo == null) {
        break missingId;
      }

      id = R.id.tvCourseTaskScore;
      TextView tvCourseTaskScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTaskScore == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDayHundreds;
      TextView tvDayHundreds = ViewBindings.findChildViewById(rootView, id);
      if (tvDayHundreds == null) {
        break missingId;
      }

      id = R.id.tvDayTens;
      TextView tvDayTens = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTens == null) {
        break missingId;
      }

      id = R.id.tvExamTask;
      TextView tvExamTask = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTask == null) {
        break missingId;
      }

      id = R.id.tvExamTaskScore;
      TextView tvExamTaskScore = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTaskScore == null) {
        break missingId;
      }

      id = R.id.tvQuestionAccuracy;
      TextView tvQuestionAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAccuracy == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvQuestionTaskName;
      TextView tvQuestionTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTaskName == null) {
        break missingId;
      }

      id = R.id.tvSelectedDay;
      TextView tvSelectedDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDay == null) {
        break missingId;
      }

      id = R.id.tvTaskCategory;
      TextView tvTaskCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCategory == null) {
        break missingId;
      }

      id = R.id.tvTaskRecords;
      TextView tvTaskRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRecords == null) {
        break missingId;
      }

      // The last of the 36 lookups; reaching the return below proves that every field argument is
      // non-null.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a `LinearLayout`; otherwise `ClassCastException`
      // is thrown after all the lookups have already succeeded.
      return new ActivityDailyTaskBinding((LinearLayout) rootView, arrow, btnDoPractice, btnStudy,
          calendarRecyclerView, cardLayout, countDownLayout, courseLayout, courseTaskLayout,
          customDailyTask, emptyView, examTaskLayout, iv, ivBack, ivCourseTaskState,
          ivQuestionTaskState, practiceLayout, questionTaskProgress, tv, tv1, tv2, tvActivityTitle,
          tvCourseTaskInfo, tvCourseTaskScore, tvDate, tvDay, tvDayHundreds, tvDayTens, tvExamTask,
          tvExamTaskScore, tvQuestionAccuracy, tvQuestionCount, tvQuestionTaskName, tvSelectedDay,
          tvTaskCategory, tvTaskRecords, tvTitle);
    }
    // Converts the numeric id into its full resource name for the message. Example: if `tvDate` is
    // absent, `id` still holds `R.id.tvDate`, giving a message ending in `:id/tvDate`.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in lookup order; fixing it may reveal the next missing one
    // on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
