/*
 * Binds the views of the activity_daily_task layout to typed fields. inflate turns the layout into
 * a view tree and hands its root to bind, which looks up each required child by id and builds the
 * binding only when all of them are found. The root is kept as a LinearLayout and returned by
 * getRoot, and every child field is public and final, so callers read views directly instead of
 * calling findViewById. Lookups in bind follow the field order, and the first absent id stops the
 * search and is reported in a NullPointerException, so no field is ever left null.
 */
package com.quavonex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.account.R;

public final class ActivityDailyTaskBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to LinearLayout before it is stored
   * here, and getRoot returns it for setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Day strip that DailyTaskActivity fills from the day list of each daily task response; its
   * adapter and selection index live in that activity, not here.
   */
  @NonNull
  public final RecyclerView calendarRecyclerView;

  @NonNull
  public final LinearLayout cardLayout;

  /**
   * The course and exam lists sit inside courseTaskLayout and examTaskLayout. DailyTaskActivity
   * hides both containers before each refresh and shows one again only when its task list is
   * non-null.
   */
  @NonNull
  public final RecyclerView courseRecyclerView;

  @NonNull
  public final LinearLayout courseTaskLayout;

  /**
   * Purchase panel that DailyTaskActivity hides once the header reports a purchase; otherwise it
   * is the click target that opens settlement.
   */
  @NonNull
  public final ConstraintLayout customDailyTask;

  /**
   * Shown by DailyTaskActivity only when the course and exam lists are both empty after a refresh.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView examRecyclerView;

  @NonNull
  public final LinearLayout examTaskLayout;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCourseTask;

  @NonNull
  public final TextView tvCourseTaskScore;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  /**
   * tvDayHundreds, tvDayTens and tvDay receive the first three strings of the header's day list in
   * that order, one digit per view; for days ["1","2","5"] they read 1, 2 and 5.
   */
  @NonNull
  public final TextView tvDayHundreds;

  @NonNull
  public final TextView tvDayTens;

  @NonNull
  public final TextView tvExamTask;

  @NonNull
  public final TextView tvExamTaskScore;

  /**
   * Shows either a points price or a formatted money price, with its text colour switched to
   * match, depending on the header's purchase type.
   */
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelectedDay;

  @NonNull
  public final TextView tvTaskRecords;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, where every argument has already been found in
   * the view tree.
   */
  private ActivityDailyTaskBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull RecyclerView calendarRecyclerView, @NonNull LinearLayout cardLayout,
      @NonNull RecyclerView courseRecyclerView, @NonNull LinearLayout courseTaskLayout,
      @NonNull ConstraintLayout customDailyTask, @NonNull TextView emptyView,
      @NonNull RecyclerView examRecyclerView, @NonNull LinearLayout examTaskLayout,
      @NonNull ImageView iv, @NonNull ImageView ivBack, @NonNull TextView tv, @NonNull TextView tv1,
      @NonNull TextView tvCount, @NonNull TextView tvCourseTask, @NonNull TextView tvCourseTaskScore,
      @NonNull TextView tvDate, @NonNull TextView tvDay, @NonNull TextView tvDayHundreds,
      @NonNull TextView tvDayTens, @NonNull TextView tvExamTask, @NonNull TextView tvExamTaskScore,
      @NonNull TextView tvPrice, @NonNull TextView tvSelectedDay, @NonNull TextView tvTaskRecords,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.calendarRecyclerView = calendarRecyclerView;
    this.cardLayout = cardLayout;
    this.courseRecyclerView = courseRecyclerView;
    this.courseTaskLayout = courseTaskLayout;
    this.customDailyTask = customDailyTask;
    this.emptyView = emptyView;
    this.examRecyclerView = examRecyclerView;
    this.examTaskLayout = examTaskLayout;
    this.iv = iv;
    this.ivBack = ivBack;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvCount = tvCount;
    this.tvCourseTask = tvCourseTask;
    this.tvCourseTaskScore = tvCourseTaskScore;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvDayHundreds = tvDayHundreds;
    this.tvDayTens = tvDayTens;
    this.tvExamTask = tvExamTask;
    this.tvExamTaskScore = tvExamTaskScore;
    this.tvPrice = tvPrice;
    this.tvSelectedDay = tvSelectedDay;
    this.tvTaskRecords = tvTaskRecords;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, not the parent given to inflate.
    return rootView;
  }

  @NonNull
  public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for activities: no parent and no attaching, which is how DailyTaskActivity calls it
    // before setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the layout's own root; with true it
    // would return the parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_daily_task, parent, false);
    // Attaching is done by hand after inflation, so attachToParent set to true needs a non-null
    // parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the same id lookups whether or not the root was attached.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids. The view itself must be a
   * LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityDailyTaskBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its id can be reported.
    int id;
    // Labeled block: each break skips the return at its end and falls through to the error code
    // below it, with id still holding the id that failed.
    missingId: {
      // id is reassigned before every lookup so that whichever lookup fails, id names that view.
      // Views later in the list are not searched once one is missing.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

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

      id = R.id.courseRecyclerView;
      RecyclerView courseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (courseRecyclerView == null) {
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

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.examRecyclerView;
      RecyclerView examRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (examRecyclerView == null) {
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

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCourseTask;
      TextView tvCourseTask = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTask == null) {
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

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSelectedDay;
      TextView tvSelectedDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDay == null) {
        break missingId;
      }

      id = R.id.tvTaskRecords;
      TextView tvTaskRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRecords == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 26 child lookups have succeeded. The cast of rootView is the only
      // check made on the root's type.
      return new ActivityDailyTaskBinding((LinearLayout) rootView, barrier, calendarRecyclerView,
          cardLayout, courseRecyclerView, courseTaskLayout, customDailyTask, emptyView,
          examRecyclerView, examTaskLayout, iv, ivBack, tv, tv1, tvCount, tvCourseTask,
          tvCourseTaskScore, tvDate, tvDay, tvDayHundreds, tvDayTens, tvExamTask, tvExamTaskScore,
          tvPrice, tvSelectedDay, tvTaskRecords, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so when tvDate is
    // absent the message ends in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
