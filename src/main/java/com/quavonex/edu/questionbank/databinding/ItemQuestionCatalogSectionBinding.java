/*
 * Wraps the item_question_catalog_section layout in one object that holds its ConstraintLayout
 * root and typed references to fourteen child views: text fields, a progress bar, an icon, three
 * buttons, a score container and a Barrier. Both inflate overloads end in bind, and bind is the
 * only place an instance is built. bind looks up every child by id in a fixed order and either
 * returns a binding with all fields filled or throws, so a caller never holds a binding with a
 * null view field. The private constructor only stores what bind found.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ItemQuestionCatalogSectionBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind supplies it by casting the inflated root, so
   * its type is checked once, at bind time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that other views are aligned to, and it still counts as
   * a required child: bind fails if the layout lacks it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView itemAccuracy;

  @NonNull
  public final TextView itemCatalogSectionAccuracy;

  @NonNull
  public final TextView itemCatalogSectionCount;

  @NonNull
  public final TextView itemCatalogSectionName;

  @NonNull
  public final ProgressBar itemCatalogSectionProgress;

  @NonNull
  public final TextView itemCatalogSectionScore;

  @NonNull
  public final TextView itemCatalogSectionTotalScore;

  @NonNull
  public final ImageView itemPracticeChapterIcon;

  /**
   * The practice, review and unlock buttons are each required: if any one of the three ids is
   * missing, bind throws and no binding is returned.
   */
  @NonNull
  public final MaterialButton itemPracticeSectionPractice;

  @NonNull
  public final MaterialButton itemPracticeSectionReview;

  @NonNull
  public final MaterialButton itemPracticeSectionUnlock;

  @NonNull
  public final LinearLayout itemScoreLayout;

  @NonNull
  public final TextView text;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemQuestionCatalogSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView itemAccuracy,
      @NonNull TextView itemCatalogSectionAccuracy, @NonNull TextView itemCatalogSectionCount,
      @NonNull TextView itemCatalogSectionName, @NonNull ProgressBar itemCatalogSectionProgress,
      @NonNull TextView itemCatalogSectionScore, @NonNull TextView itemCatalogSectionTotalScore,
      @NonNull ImageView itemPracticeChapterIcon,
      @NonNull MaterialButton itemPracticeSectionPractice,
      @NonNull MaterialButton itemPracticeSectionReview,
      @NonNull MaterialButton itemPracticeSectionUnlock, @NonNull LinearLayout itemScoreLayout,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.itemAccuracy = itemAccuracy;
    this.itemCatalogSectionAccuracy = itemCatalogSectionAccuracy;
    this.itemCatalogSectionCount = itemCatalogSectionCount;
    this.itemCatalogSectionName = itemCatalogSectionName;
    this.itemCatalogSectionProgress = itemCatalogSectionProgress;
    this.itemCatalogSectionScore = itemCatalogSectionScore;
    this.itemCatalogSectionTotalScore = itemCatalogSectionTotalScore;
    this.itemPracticeChapterIcon = itemPracticeChapterIcon;
    this.itemPracticeSectionPractice = itemPracticeSectionPractice;
    this.itemPracticeSectionReview = itemPracticeSectionReview;
    this.itemPracticeSectionUnlock = itemPracticeSectionUnlock;
    this.itemScoreLayout = itemScoreLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ItemQuestionCatalogSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionCatalogSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false. The inflater then uses the parent only to
    // build layout params for the root, and the inflated root itself is returned rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_question_catalog_section, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because the addView call below is
    // made on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionCatalogSectionBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so that after a break it still names the view that was not
    // found.
    int id;
    // Labeled block: each failed lookup breaks out of it and skips the return, which lands in the
    // throw below.
    missingId: {
      // The checks run in this fixed order, so when several views are missing only the first is
      // reported; with both barrier and text absent, the message names barrier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.item_accuracy;
      TextView itemAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (itemAccuracy == null) {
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

      id = R.id.item_catalog_section_score;
      TextView itemCatalogSectionScore = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionScore == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_total_score;
      TextView itemCatalogSectionTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionTotalScore == null) {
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

      id = R.id.item_practice_section_unlock;
      MaterialButton itemPracticeSectionUnlock = ViewBindings.findChildViewById(rootView, id);
      if (itemPracticeSectionUnlock == null) {
        break missingId;
      }

      id = R.id.item_score_layout;
      LinearLayout itemScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemScoreLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child was found.
      return new ItemQuestionCatalogSectionBinding((ConstraintLayout) rootView, barrier,
          itemAccuracy, itemCatalogSectionAccuracy, itemCatalogSectionCount, itemCatalogSectionName,
          itemCatalogSectionProgress, itemCatalogSectionScore, itemCatalogSectionTotalScore,
          itemPracticeChapterIcon, itemPracticeSectionPractice, itemPracticeSectionReview,
          itemPracticeSectionUnlock, itemScoreLayout, text);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the missing
    // view by its resource name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
