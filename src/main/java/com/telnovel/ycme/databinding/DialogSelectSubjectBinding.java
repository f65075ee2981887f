/*
 * Binds the dialog_select_subject layout: a FrameLayout root holding book, subject1 to subject4,
 * tvBook, tvSubject1 to tvSubject4, a check box, a close image and tvCountDown. bind looks up
 * thirteen children in a fixed order and stops at the first one missing. A returned binding
 * therefore has all fourteen public fields non-null, with root being the top view itself. inflate
 * only creates the tree and delegates to bind. getRoot returns the same FrameLayout as root.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

public final class DialogSelectSubjectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout book;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout root;

  /**
   * subject1 to subject4 match tvSubject1 to tvSubject4 by number. The two sets are looked up
   * separately, so either member of a pair can be the one reported missing.
   */
  @NonNull
  public final LinearLayout subject1;

  @NonNull
  public final LinearLayout subject2;

  @NonNull
  public final LinearLayout subject3;

  @NonNull
  public final LinearLayout subject4;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvSubject1;

  @NonNull
  public final TextView tvSubject2;

  @NonNull
  public final TextView tvSubject3;

  @NonNull
  public final TextView tvSubject4;

  /**
   * Private, so the fifteen arguments arrive only from bind, after each lookup has succeeded.
   */
  private DialogSelectSubjectBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout book,
      @NonNull CheckBox checkBox, @NonNull ImageView ivClose, @NonNull FrameLayout root,
      @NonNull LinearLayout subject1, @NonNull LinearLayout subject2,
      @NonNull LinearLayout subject3, @NonNull LinearLayout subject4, @NonNull TextView tvBook,
      @NonNull TextView tvCountDown, @NonNull TextView tvSubject1, @NonNull TextView tvSubject2,
      @NonNull TextView tvSubject3, @NonNull TextView tvSubject4) {
    this.rootView = rootView;
    this.book = book;
    this.checkBox = checkBox;
    this.ivClose = ivClose;
    this.root = root;
    this.subject1 = subject1;
    this.subject2 = subject2;
    this.subject3 = subject3;
    this.subject4 = subject4;
    this.tvBook = tvBook;
    this.tvCountDown = tvCountDown;
    this.tvSubject1 = tvSubject1;
    this.tvSubject2 = tvSubject2;
    this.tvSubject3 = tvSubject3;
    this.tvSubject4 = tvSubject4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. It is attached only through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSubjectBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    missingId: {
      // Lookup order decides the reported id. With both book and tvBook absent, the message names
      // book, because the block exits at the first failure.
      id = R.id.book;
      LinearLayout book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // root needs no lookup: it is the given view cast to FrameLayout. The cast sits between
      // ivClose and subject1, so a non-FrameLayout root throws ClassCastException only after the
      // first three lookups succeed.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.subject1;
      LinearLayout subject1 = ViewBindings.findChildViewById(rootView, id);
      if (subject1 == null) {
        break missingId;
      }

      id = R.id.subject2;
      LinearLayout subject2 = ViewBindings.findChildViewById(rootView, id);
      if (subject2 == null) {
        break missingId;
      }

      id = R.id.subject3;
      LinearLayout subject3 = ViewBindings.findChildViewById(rootView, id);
      if (subject3 == null) {
        break missingId;
      }

      id = R.id.subject4;
      LinearLayout subject4 = ViewBindings.findChildViewById(rootView, id);
      if (subject4 == null) {
        break missingId;
      }

      id = R.id.tvBook;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvSubject1;
      TextView tvSubject1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject1 == null) {
        break missingId;
      }

      id = R.id.tvSubject2;
      TextView tvSubject2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject2 == null) {
        break missingId;
      }

      id = R.id.tvSubject3;
      TextView tvSubject3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject3 == null) {
        break missingId;
      }

      id = R.id.tvSubject4;
      TextView tvSubject4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject4 == null) {
        break missingId;
      }

      // The same rootView fills both rootView and root, so getRoot() and the root field refer to
      // one object.
      return new DialogSelectSubjectBinding((FrameLayout) rootView, book, checkBox, ivClose, root,
          subject1, subject2, subject3, subject4, tvBook, tvCountDown, tvSubject1, tvSubject2,
          tvSubject3, tvSubject4);
    }
    // getResourceName turns the numeric id into a package:type/entry string. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
