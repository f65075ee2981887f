/*
 * Binds the item_records_catalog_section layout: a ConstraintLayout root with seven children,
 * namely accuracy, count and name TextViews, a progress bar, an icon, a review button and a text
 * view. Many field and id names match those in the question catalog section binding, but this
 * layout binds only a subset: it has no practice or unlock button and no score views. The inflate
 * overloads inflate the layout and call bind. bind either returns a binding with every field set
 * or throws naming the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.R;

/**
 * Instances exist only through bind, so every public field below is non-null once a binding is
 * returned.
 */
public final class ItemRecordsCatalogSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCatalogSectionAccuracy;

  @NonNull
  public final TextView itemCatalogSectionCount;

  @NonNull
  public final TextView itemCatalogSectionName;

  /**
   * Bound as a ProgressBar; the lookup's generic return type is cast to this type when assigned.
   */
  @NonNull
  public final ProgressBar itemCatalogSectionProgress;

  @NonNull
  public final ImageView itemPracticeChapterIcon;

  /**
   * The only button in this layout, and it is required: bind throws if the review id is absent.
   */
  @NonNull
  public final MaterialButton itemPracticeSectionReview;

  @NonNull
  public final TextView text;

  /**
   * Private; the arguments arrive already checked by bind.
   */
  private ItemRecordsCatalogSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCatalogSectionAccuracy, @NonNull TextView itemCatalogSectionCount,
      @NonNull TextView itemCatalogSectionName, @NonNull ProgressBar itemCatalogSectionProgress,
      @NonNull ImageView itemPracticeChapterIcon,
      @NonNull MaterialButton itemPracticeSectionReview, @NonNull TextView text) {
    this.rootView = rootView;
    this.itemCatalogSectionAccuracy = itemCatalogSectionAccuracy;
    this.itemCatalogSectionCount = itemCatalogSectionCount;
    this.itemCatalogSectionName = itemCatalogSectionName;
    this.itemCatalogSectionProgress = itemCatalogSectionProgress;
    this.itemPracticeChapterIcon = itemPracticeChapterIcon;
    this.itemPracticeSectionReview = itemPracticeSectionReview;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordsCatalogSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The single-argument overload calls this method with a null parent and no attach.
   */
  @NonNull
  public static ItemRecordsCatalogSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself comes back; the parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_records_catalog_section, parent, false);
    // Attaching needs a non-null parent; with a null parent this addView call cannot succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordsCatalogSectionBinding bind(@NonNull View rootView) {
    // Keeps the id under test so that it still names the failed view after a break.
    int id;
    missingId: {
      // The checks run in a fixed order, and the first missing view ends the block; with accuracy
      // and text both absent, only accuracy is reported.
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

      // The cast to ConstraintLayout throws ClassCastException if the layout root has another
      // type.
      return new ItemRecordsCatalogSectionBinding((ConstraintLayout) rootView,
          itemCatalogSectionAccuracy, itemCatalogSectionCount, itemCatalogSectionName,
          itemCatalogSectionProgress, itemPracticeChapterIcon, itemPracticeSectionReview, text);
    }
    // The resource name of the failing id becomes the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
