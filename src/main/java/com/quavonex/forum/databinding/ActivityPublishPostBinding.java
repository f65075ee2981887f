/*
 * Binds activity_publish_post to typed references for the title and content inputs, back image,
 * image list, tag text and publish button. inflate creates the tree and passes the root to bind,
 * which resolves the six ids in declaration order and builds the binding only if all are present.
 * The private constructor makes bind the only source of instances, so every field is non-null once
 * one exists.
 */
package com.quavonex.forum.databinding;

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

import com.quavonex.forum.R;

/**
 * Holds the six views of activity_publish_post. Each is found once in bind and never reassigned.
 */
public final class ActivityPublishPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared before etTitle, so bind checks content first; when both are missing, the error names
   * etContent.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPostTag;

  @NonNull
  public final TextView tvPublish;

  private ActivityPublishPostBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etTitle, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvPostTag, @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvPostTag = tvPostTag;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root already cast to LinearLayout in bind, so callers can use it as that layout
    // directly.
    return rootView;
  }

  @NonNull
  public static ActivityPublishPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its own layout_width and
    // layout_height attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_publish_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishPostBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.etContent;
      // findChildViewById looks only at views below rootView, so an id placed on the root itself
      // counts as missing.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etTitle;
      // Both inputs are EditTexts told apart only by id, so swapped ids in the layout would bind
      // without error.
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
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

      id = R.id.tvPostTag;
      TextView tvPostTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTag == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPublishPostBinding((LinearLayout) rootView, etContent, etTitle, ivBack,
          recyclerView, tvPostTag, tvPublish);
    }
    // For example, a layout lacking only tvPublish passes the first five lookups and throws with a
    // message ending in id/tvPublish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
