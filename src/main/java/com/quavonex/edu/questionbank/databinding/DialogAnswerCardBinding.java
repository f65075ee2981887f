/*
 * Gives typed access to dialog_answer_card, whose FrameLayout root holds btnSubmit, two
 * LinearLayouts (contentLayout and layout_2), ivClose and recyclerView. inflate inflates detached,
 * optionally attaches, and calls bind. bind finds the five children by id, reuses the root itself
 * for the root field, and either builds the binding or throws for the first absent id.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.R;

/**
 * Holds the six views of dialog_answer_card; the root FrameLayout is one of them, as root. Each is
 * found once in bind and never reassigned.
 */
public final class DialogAnswerCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; the top FrameLayout of the layout carries this id.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * bind passes the same FrameLayout as both rootView and root, so either reference reaches one
   * view.
   */
  private DialogAnswerCardBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSubmit,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivClose,
      @NonNull LinearLayout layout_2, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.layout_2 = layout_2;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root comes back detached with its layout params unresolved; the caller
   * attaches getRoot() itself.
   */
  @NonNull
  public static DialogAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_answer_card, parent, false);
    // Attaching precedes bind, so a missing id throws with the root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.btnSubmit;
      // Looked up first, so an empty layout reports btnSubmit; a view of another type at this id
      // throws ClassCastException instead.
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_2;
      // The lookup is by id alone, at any depth below the root, so layout_2 is found wherever it
      // sits in the tree.
      LinearLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup runs for root: findChildViewById searches only below rootView and skips the view
      // itself, so the top view's own id would never match. rootView is cast directly instead, and
      // a root that is not a FrameLayout throws ClassCastException here, before the constructor
      // call.
      FrameLayout root = (FrameLayout) rootView;

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogAnswerCardBinding((FrameLayout) rootView, btnSubmit, contentLayout, ivClose,
          layout_2, recyclerView, root);
    }
    // getResourceName gives the package:id/name form, so an absent ivClose yields a message ending
    // in id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
