/*
 * Binds item_task_records, whose LinearLayout root contains two RecyclerViews, two inner
 * LinearLayouts, three text views and a calendar state image. Unlike the item bindings with
 * ConstraintLayout roots, bind casts this root to LinearLayout. Both inflate overloads lead to
 * bind, which resolves all eight children or throws, and only then constructs the binding.
 */
package com.quavonex.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.task.R;

public final class ItemTaskRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView courseRecyclerView;

  @NonNull
  public final LinearLayout courseTaskLayout;

  @NonNull
  public final RecyclerView examRecyclerView;

  @NonNull
  public final LinearLayout examTaskLayout;

  @NonNull
  public final ImageView itemCalendarState;

  @NonNull
  public final TextView tvCourseTaskScore;

  @NonNull
  public final TextView tvExamTaskScore;

  @NonNull
  public final TextView tvSelectedDay;

  /**
   * Receives the eight children in the order bind found them; nothing is checked here since bind
   * already rejected nulls.
   */
  private ItemTaskRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView courseRecyclerView, @NonNull LinearLayout courseTaskLayout,
      @NonNull RecyclerView examRecyclerView, @NonNull LinearLayout examTaskLayout,
      @NonNull ImageView itemCalendarState, @NonNull TextView tvCourseTaskScore,
      @NonNull TextView tvExamTaskScore, @NonNull TextView tvSelectedDay) {
    this.rootView = rootView;
    this.courseRecyclerView = courseRecyclerView;
    this.courseTaskLayout = courseTaskLayout;
    this.examRecyclerView = examRecyclerView;
    this.examTaskLayout = examTaskLayout;
    this.itemCalendarState = itemCalendarState;
    this.tvCourseTaskScore = tvCourseTaskScore;
    this.tvExamTaskScore = tvExamTaskScore;
    this.tvSelectedDay = tvSelectedDay;
  }

  /**
   * Returns the root as a LinearLayout, so callers can use LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; inflate returns the LinearLayout root because
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_task_records, parent, false);
    // Needs a non-null parent whenever true, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskRecordsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name; if both RecyclerViews were absent, only
      // courseRecyclerView would be reported.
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

      id = R.id.item_calendar_state;
      ImageView itemCalendarState = ViewBindings.findChildViewById(rootView, id);
      if (itemCalendarState == null) {
        break missingId;
      }

      id = R.id.tvCourseTaskScore;
      TextView tvCourseTaskScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTaskScore == null) {
        break missingId;
      }

      id = R.id.tvExamTaskScore;
      TextView tvExamTaskScore = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTaskScore == null) {
        break missingId;
      }

      id = R.id.tvSelectedDay;
      TextView tvSelectedDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDay == null) {
        break missingId;
      }

      // Only reached when all eight views exist; the cast needs the layout root to be a
      // LinearLayout.
      return new ItemTaskRecordsBinding((LinearLayout) rootView, courseRecyclerView,
          courseTaskLayout, examRecyclerView, examTaskLayout, itemCalendarState, tvCourseTaskScore,
          tvExamTaskScore, tvSelectedDay);
    }
    // id names the lookup that failed; resolving it to its resource name makes the exception
    // readable, e.g. ending in id/tvExamTaskScore when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
