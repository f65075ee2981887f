/*
 * Binds the five views of the activity_question_lib layout to public fields: an EditText, an
 * ImageView, a RecyclerView and two TextViews. inflate creates the tree, may attach it to a
 * parent, and then defers to bind. bind resolves each id in turn and either constructs the binding
 * or throws for the first absent id.
 */
package com.telnovel.ycme.databinding;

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

import com.telnovel.ycme.R;

/**
 * Holds the five views of activity_question_lib. Each is found once in bind and never reassigned.
 */
public final class ActivityQuestionLibBinding implements ViewBinding {
  /**
   * Kept private and exposed as a LinearLayout through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so a subclass of EditText with this id in the layout binds too; any
   * other view type throws ClassCastException in bind.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSubject;

  /**
   * Private, so instances exist only through bind, and every argument here is a view already found
   * and non-null.
   */
  private ActivityQuestionLibBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull TextView tvSearch,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_question_lib, parent, false);
    // Adding happens before bind, so if bind throws, the inflated root remains a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionLibBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityQuestionLibBinding((LinearLayout) rootView, etInput, ivBack, recyclerView,
          tvSearch, tvSubject);
    }
    // Only reached through a break, so id is the one that failed; if tvSearch is missing and the
    // first three are present, the message ends in <package>:id/tvSearch.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that handle a layout mismatch must catch NullPointerException, not a checked
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
