/*
 * Holds typed references to a constraint-based item row with a cover image and two texts, a name
 * and a practice count. The inflate overloads load the layout, optionally add it to a parent, and
 * pass the root to bind. bind looks each child up by id and throws if any is absent, so a returned
 * binding has every field non-null.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPracticeStudyRecordBinding implements ViewBinding {
  /**
   * The view that this binding represents.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView itemCover;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPracticeCount;

  private ItemPracticeStudyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemCover, @NonNull TextView itemName,
      @NonNull TextView itemPracticeCount) {
    this.rootView = rootView;
    this.itemCover = itemCover;
    this.itemName = itemName;
    this.itemPracticeCount = itemPracticeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeStudyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_practice_study_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeStudyRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, and a failed search breaks out of the
    // labeled block with id still naming that view. For example, if item_name is missing, the
    // check on item_cover has already passed, id holds R.id.item_name, and the exception below
    // names it.
    missingId: {
      id = R.id.item_cover;
      ShapeableImageView itemCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCover == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_practice_count;
      TextView itemPracticeCount = ViewBindings.findChildViewById(rootView, id);
      if (itemPracticeCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails with a
      // ClassCastException here.
      return new ItemPracticeStudyRecordBinding((ConstraintLayout) rootView, itemCover, itemName,
          itemPracticeCount);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
