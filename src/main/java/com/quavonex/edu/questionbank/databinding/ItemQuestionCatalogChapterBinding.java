/*
 * Keeps references to the six child views of the question-catalog chapter item layout, under a
 * ConstraintLayout root. inflate builds R.layout.item_question_catalog_chapter and passes the root
 * to bind. bind finds each view by id and builds the binding, or throws a NullPointerException
 * naming the first id that is missing.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.edu.questionbank.R;

public final class ItemQuestionCatalogChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCatalogChapterAccuracy;

  @NonNull
  public final TextView itemCatalogChapterCount;

  @NonNull
  public final ImageView itemCatalogChapterIcon;

  @NonNull
  public final TextView itemCatalogChapterName;

  @NonNull
  public final ProgressBar itemCatalogChapterProgress;

  /**
   * Uses the plain id text, which the practice-record layout also uses; the lookup searches only
   * beneath this binding's root.
   */
  @NonNull
  public final TextView text;

  /**
   * Private; bind supplies views it has already checked for null.
   */
  private ItemQuestionCatalogChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCatalogChapterAccuracy, @NonNull TextView itemCatalogChapterCount,
      @NonNull ImageView itemCatalogChapterIcon, @NonNull TextView itemCatalogChapterName,
      @NonNull ProgressBar itemCatalogChapterProgress, @NonNull TextView text) {
    this.rootView = rootView;
    this.itemCatalogChapterAccuracy = itemCatalogChapterAccuracy;
    this.itemCatalogChapterCount = itemCatalogChapterCount;
    this.itemCatalogChapterIcon = itemCatalogChapterIcon;
    this.itemCatalogChapterName = itemCatalogChapterName;
    this.itemCatalogChapterProgress = itemCatalogChapterProgress;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes that depend on a container's LayoutParams are
   * not applied.
   */
  @NonNull
  public static ItemQuestionCatalogChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionCatalogChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the inflater returns this layout's root; attaching, when requested,
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.item_question_catalog_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The six lookups run in field order, so with both the count and name ids missing, only
   * item_catalog_chapter_count is reported.
   */
  @NonNull
  public static ItemQuestionCatalogChapterBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.item_catalog_chapter_accuracy;
      TextView itemCatalogChapterAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogChapterAccuracy == null) {
        break missingId;
      }

      id = R.id.item_catalog_chapter_count;
      TextView itemCatalogChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogChapterCount == null) {
        break missingId;
      }

      id = R.id.item_catalog_chapter_icon;
      ImageView itemCatalogChapterIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogChapterIcon == null) {
        break missingId;
      }

      id = R.id.item_catalog_chapter_name;
      TextView itemCatalogChapterName = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogChapterName == null) {
        break missingId;
      }

      id = R.id.item_catalog_chapter_progress;
      ProgressBar itemCatalogChapterProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogChapterProgress == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here.
      return new ItemQuestionCatalogChapterBinding((ConstraintLayout) rootView,
          itemCatalogChapterAccuracy, itemCatalogChapterCount, itemCatalogChapterIcon,
          itemCatalogChapterName, itemCatalogChapterProgress, text);
    }
    // getResourceName gives the full package:type/entry form, so the message names the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
