/*
 * Holds the five views of activity_continue_consult. inflate builds the tree, optionally adds it
 * to a parent, and then passes it to bind. bind finds each view by id and either builds the holder
 * or throws with the first id that is missing. All fields are final and set once, so a holder
 * never changes after bind returns it.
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
 * Holds the five views of activity_continue_consult. Each is found once in bind and never
 * reassigned.
 */
public final class ActivityContinueConsultBinding implements ViewBinding {
  /**
   * Private, with getRoot returning it as LinearLayout rather than the plain View that ViewBinding
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvSubmit;

  private ActivityContinueConsultBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvContentCount, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvContentCount = tvContentCount;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinueConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root keeps no parent-derived layout params
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContinueConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_continue_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first does not affect the lookups, because bind searches from the root itself.
    return bind(root);
  }

  @NonNull
  public static ActivityContinueConsultBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.etContent;
      // A null result means the id is absent and jumps to the error path; a view of the wrong
      // class throws ClassCastException on this assignment.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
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

      id = R.id.tvContentCount;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityContinueConsultBinding((LinearLayout) rootView, etContent, ivBack,
          recyclerView, tvContentCount, tvSubmit);
    }
    // Reached only by a break; getResourceName converts the id to a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing tvSubmit gives a message ending in ":id/tvSubmit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
