/*
 * Keeps references to the nine child views of the practice-record item layout, whose root is a
 * ConstraintLayout. The inflate overloads build R.layout.item_practice_record and pass its root to
 * bind. bind looks up each view by id, in field order, and either builds the binding with all of
 * them or throws an error naming the first id it could not find.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.R;

public final class ItemPracticeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper that places other views and draws nothing itself, yet
   * bind still requires its id to be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView itemCatalogSectionAccuracy;

  @NonNull
  public final TextView itemCatalogSectionCount;

  @NonNull
  public final TextView itemCatalogSectionName;

  @NonNull
  public final ProgressBar itemCatalogSectionProgress;

  @NonNull
  public final ImageView itemPracticeChapterIcon;

  @NonNull
  public final MaterialButton itemPracticeSectionPractice;

  @NonNull
  public final MaterialButton itemPracticeSectionReview;

  /**
   * Bound to the plain id text. The chapter catalog binding uses the same id, but each lookup
   * searches only beneath its own root.
   */
  @NonNull
  public final TextView text;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private ItemPracticeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView itemCatalogSectionAccuracy,
      @NonNull TextView itemCatalogSectionCount, @NonNull TextView itemCatalogSectionName,
      @NonNull ProgressBar itemCatalogSectionProgress, @NonNull ImageView itemPracticeChapterIcon,
      @NonNull MaterialButton itemPracticeSectionPractice,
      @NonNull MaterialButton itemPracticeSectionReview, @NonNull TextView text) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.itemCatalogSectionAccuracy = itemCatalogSectionAccuracy;
    this.itemCatalogSectionCount = itemCatalogSectionCount;
    this.itemCatalogSectionName = itemCatalogSectionName;
    this.itemCatalogSectionProgress = itemCatalogSectionProgress;
    this.itemPracticeChapterIcon = itemPracticeChapterIcon;
    this.itemPracticeSectionPractice = itemPracticeSectionPractice;
    this.itemPracticeSectionReview = itemPracticeSectionReview;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind gets the layout's root and not the parent.
    View root = inflater.inflate(R.layout.item_practice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine ids in field order and stops at the first missing one; the root view itself
   * is not among the views checked.
   */
  @NonNull
  public static ItemPracticeRecordBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_accuracy;
      TextView itemCatalogSectionAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionAccuracy == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_count;
      TextView itemCatalogSectionCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionCount == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_name;
      TextView itemCatalogSectionName = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionName == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_progress;
      ProgressBar itemCatalogSectionProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionProgress == null) {
        break missingId;
      }

      id = R.id.item_practice_chapter_icon;
      ImageView itemPracticeChapterIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPracticeChapterIcon == null) {
        break missingId;
      }

      id = R.id.item_practice_section_practice;
      MaterialButton itemPracticeSectionPractice = ViewBindings.findChildViewById(rootView, id);
      if (itemPracticeSectionPractice == null) {
        break missingId;
      }

      id = R.id.item_practice_section_review;
      MaterialButton itemPracticeSectionReview = ViewBindings.findChildViewById(rootView, id);
      if (itemPracticeSectionReview == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type makes this
      // line throw ClassCastException.
      return new ItemPracticeRecordBinding((ConstraintLayout) rootView, barrier,
          itemCatalogSectionAccuracy, itemCatalogSectionCount, itemCatalogSectionName,
          itemCatalogSectionProgress, itemPracticeChapterIcon, itemPracticeSectionPractice,
          itemPracticeSectionReview, text);
    }
    // Names the failing id in full; a missing barrier, the first lookup, gives a message ending
    // with :id/barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
