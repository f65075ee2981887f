/*
 * Gives typed access to the select_back_evaluate layout, which has a submit button, a text field
 * and a rating bar. inflate creates the tree and passes its root to bind, which finds the three
 * views by id and keeps them in one immutable object. Callers read the input from etContent and
 * ratingBar through the public fields and reach the whole layout through getRoot. If any id is
 * absent, bind throws a NullPointerException naming the first one that is missing.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.common.R;

/**
 * Holds the three views of select_back_evaluate. Each is found once in bind and never reassigned.
 */
public final class SelectBackEvaluateBinding implements ViewBinding {
  /**
   * The layout's top view, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Private, so an instance exists only once bind has found all three views.
   */
  private SelectBackEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText etContent,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBackEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored, so the caller must give layout
    // params when it adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBackEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.select_back_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw, so no binding is returned for a layout that lacks a view.
    return bind(root);
  }

  @NonNull
  public static SelectBackEvaluateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.btnSubmit;
      // Only descendants of the root are searched. A view with this id that is not a
      // MaterialButton fails here with ClassCastException rather than the missing-view error.
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SelectBackEvaluateBinding((LinearLayout) rootView, btnSubmit, etContent,
          ratingBar);
    }
    // getResourceName makes the failing id readable, for example package:id/ratingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
