/*
 * Binds the pop_chapter_list layout: a LinearLayout root holding two RecyclerViews, a cancel
 * ImageView, a FrameLayout and two TextViews. The inflate overloads inflate the layout and hand
 * the root to bind. bind resolves all six children in a fixed order and either returns a binding
 * with every field set or throws naming the first id it could not find.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.edu.questionbank.R;

public final class PopChapterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two RecyclerViews of the same type are told apart only by their ids, so swapping the ids in
   * the layout would bind each field to the other list without any error.
   */
  @NonNull
  public final RecyclerView chapterRecyclerView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView konwRecyclerView;

  /**
   * Bound as a FrameLayout; a view with this id of any other type would fail the cast.
   */
  @NonNull
  public final FrameLayout topbar;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvUpdateState;

  /**
   * Private; bind has already null-checked every argument.
   */
  private PopChapterListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chapterRecyclerView, @NonNull ImageView ivCancel,
      @NonNull RecyclerView konwRecyclerView, @NonNull FrameLayout topbar, @NonNull TextView tvOk,
      @NonNull TextView tvUpdateState) {
    this.rootView = rootView;
    this.chapterRecyclerView = chapterRecyclerView;
    this.ivCancel = ivCancel;
    this.konwRecyclerView = konwRecyclerView;
    this.topbar = topbar;
    this.tvOk = tvOk;
    this.tvUpdateState = tvUpdateState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params because attachToRoot is false, and the returned view
    // is the LinearLayout root.
    View root = inflater.inflate(R.layout.pop_chapter_list, parent, false);
    // With attachToParent true, the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChapterListBinding bind(@NonNull View rootView) {
    // Keeps the current id so the throw below can name it.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure; with both recycler views missing,
      // chapter_recyclerView is the one reported.
      id = R.id.chapter_recyclerView;
      RecyclerView chapterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chapterRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.konw_recyclerView;
      RecyclerView konwRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (konwRecyclerView == null) {
        break missingId;
      }

      id = R.id.topbar;
      FrameLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_update_state;
      TextView tvUpdateState = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new PopChapterListBinding((LinearLayout) rootView, chapterRecyclerView, ivCancel,
          konwRecyclerView, topbar, tvOk, tvUpdateState);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
