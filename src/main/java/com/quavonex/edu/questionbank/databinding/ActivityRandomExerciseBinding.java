/*
 * Gives typed access to activity_random_exercise, whose LinearLayout root holds an EditText, a
 * MaterialButton, two LinearLayout containers, a NestedScrollView and three TextViews. Either
 * inflate overload inflates detached, attaches only when asked, and defers to bind. bind resolves
 * every id in a fixed order and returns a fully filled binding or throws for the first id it
 * cannot find. The constructor is private, so bind is the only way an instance is made.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.R;

/**
 * Holds the eight views of activity_random_exercise. Each is found once in bind and never
 * reassigned.
 */
public final class ActivityRandomExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bt;

  @NonNull
  public final MaterialButton btBottom;

  @NonNull
  public final LinearLayout llKnowledgechoice;

  @NonNull
  public final LinearLayout llSubjectchoice;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvPartThree;

  @NonNull
  public final TextView tvSelectKnowledge;

  @NonNull
  public final TextView tvSelectSubject;

  /**
   * Each argument has already passed a null check in bind, and they arrive in the order bind finds
   * them.
   */
  private ActivityRandomExerciseBinding(@NonNull LinearLayout rootView, @NonNull EditText bt,
      @NonNull MaterialButton btBottom, @NonNull LinearLayout llKnowledgechoice,
      @NonNull LinearLayout llSubjectchoice, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvPartThree, @NonNull TextView tvSelectKnowledge,
      @NonNull TextView tvSelectSubject) {
    this.rootView = rootView;
    this.bt = bt;
    this.btBottom = btBottom;
    this.llKnowledgechoice = llKnowledgechoice;
    this.llSubjectchoice = llSubjectchoice;
    this.scrollView = scrollView;
    this.tvPartThree = tvPartThree;
    this.tvSelectKnowledge = tvSelectKnowledge;
    this.tvSelectSubject = tvSelectSubject;
  }

  /**
   * Returns the same object bind received, narrowed to LinearLayout by a covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is returned detached with its layout params unresolved; the caller
   * attaches getRoot() itself.
   */
  @NonNull
  public static ActivityRandomExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRandomExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_random_exercise, parent, false);
    // The root joins parent before bind runs, so a missing id still throws with the view already
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRandomExerciseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.bt;
      // If a view at this id is not an EditText, the generic assignment throws ClassCastException
      // rather than reaching the missing-id report.
      EditText bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.btBottom;
      // The layout must hold a Material Components MaterialButton, or a subclass of it, at this id
      // for the assignment to succeed.
      MaterialButton btBottom = ViewBindings.findChildViewById(rootView, id);
      if (btBottom == null) {
        break missingId;
      }

      id = R.id.llKnowledgechoice;
      LinearLayout llKnowledgechoice = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledgechoice == null) {
        break missingId;
      }

      id = R.id.llSubjectchoice;
      LinearLayout llSubjectchoice = ViewBindings.findChildViewById(rootView, id);
      if (llSubjectchoice == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Found below the root like any other child; since the root is a LinearLayout, this scroll
      // container is nested inside it rather than being the top view.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvPartThree;
      TextView tvPartThree = ViewBindings.findChildViewById(rootView, id);
      if (tvPartThree == null) {
        break missingId;
      }

      id = R.id.tvSelectKnowledge;
      TextView tvSelectKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectKnowledge == null) {
        break missingId;
      }

      id = R.id.tvSelectSubject;
      TextView tvSelectSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSubject == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityRandomExerciseBinding((LinearLayout) rootView, bt, btBottom,
          llKnowledgechoice, llSubjectchoice, scrollView, tvPartThree, tvSelectKnowledge,
          tvSelectSubject);
    }
    // getResourceName gives the package:id/name form, so an absent llSubjectchoice yields a
    // message ending in id/llSubjectchoice; the exception type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
