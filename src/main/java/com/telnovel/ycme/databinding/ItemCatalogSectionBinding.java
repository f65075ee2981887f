/*
 * Gives typed access to the views of item_catalog_section, whose ConstraintLayout root carries a
 * download area with an image, a circular progress view and a status label, plus duration, price
 * and title labels and an image container. Both inflate overloads produce the tree and hand its
 * root to bind. bind looks up each child by id and reuses the root itself for one field. It throws
 * on the first missing child, so an instance always has every field set.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.grabner.circleprogress.CircleProgressView;

import com.telnovel.ycme.R;

public final class ItemCatalogSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The LinearLayout at imageLayout. Note that this id uses camelCase while the others in this
   * layout use snake_case.
   */
  @NonNull
  public final LinearLayout imageLayout;

  /**
   * The same object as rootView, not a child, so this field and getRoot always return one
   * instance.
   */
  @NonNull
  public final ConstraintLayout itemCatalogSection;

  @NonNull
  public final ImageView itemCatalogSectionDownloadImage;

  /**
   * A nested ConstraintLayout at item_catalog_section_download_layout, held apart from the outer
   * root and from itemCatalogSection.
   */
  @NonNull
  public final ConstraintLayout itemCatalogSectionDownloadLayout;

  /**
   * Typed as CircleProgressView from the grabner circleprogress library. The view at this id must
   * be that class, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleProgressView itemCatalogSectionDownloadProgress;

  @NonNull
  public final TextView itemCatalogSectionDownloadStatus;

  @NonNull
  public final TextView itemCatalogSectionDuration;

  @NonNull
  public final TextView itemCatalogSectionPrice;

  @NonNull
  public final TextView itemCatalogSectionTitle;

  private ItemCatalogSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout imageLayout, @NonNull ConstraintLayout itemCatalogSection,
      @NonNull ImageView itemCatalogSectionDownloadImage,
      @NonNull ConstraintLayout itemCatalogSectionDownloadLayout,
      @NonNull CircleProgressView itemCatalogSectionDownloadProgress,
      @NonNull TextView itemCatalogSectionDownloadStatus,
      @NonNull TextView itemCatalogSectionDuration, @NonNull TextView itemCatalogSectionPrice,
      @NonNull TextView itemCatalogSectionTitle) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.itemCatalogSection = itemCatalogSection;
    this.itemCatalogSectionDownloadImage = itemCatalogSectionDownloadImage;
    this.itemCatalogSectionDownloadLayout = itemCatalogSectionDownloadLayout;
    this.itemCatalogSectionDownloadProgress = itemCatalogSectionDownloadProgress;
    this.itemCatalogSectionDownloadStatus = itemCatalogSectionDownloadStatus;
    this.itemCatalogSectionDuration = itemCatalogSectionDuration;
    this.itemCatalogSectionPrice = itemCatalogSectionPrice;
    this.itemCatalogSectionTitle = itemCatalogSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it returns the item's own root rather than the parent, because
   * bind casts that root. The parent still supplies layout params, and addView attaches when
   * asked.
   */
  @NonNull
  public static ItemCatalogSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_catalog_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, so the first absent id is the one reported. For example, if
   * the download image and the title were both missing, the message names
   * item_catalog_section_download_image. rootView must be a ConstraintLayout, since it is cast
   * both here and in the constructor call.
   */
  @NonNull
  public static ItemCatalogSectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // Takes the root directly with no lookup, so this step cannot lead to the missing-view path.
      // It does throw ClassCastException if the root is another class.
      ConstraintLayout itemCatalogSection = (ConstraintLayout) rootView;

      id = R.id.item_catalog_section_download_image;
      ImageView itemCatalogSectionDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionDownloadImage == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_download_layout;
      ConstraintLayout itemCatalogSectionDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionDownloadLayout == null) {
        break missingId;
      }

      // The progress view is checked after the download layout. A missing download layout is
      // therefore reported first, even if the progress view is missing too.
      id = R.id.item_catalog_section_download_progress;
      CircleProgressView itemCatalogSectionDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionDownloadProgress == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_download_status;
      TextView itemCatalogSectionDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionDownloadStatus == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_duration;
      TextView itemCatalogSectionDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionDuration == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_price;
      TextView itemCatalogSectionPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionPrice == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_title;
      TextView itemCatalogSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionTitle == null) {
        break missingId;
      }

      return new ItemCatalogSectionBinding((ConstraintLayout) rootView, imageLayout,
          itemCatalogSection, itemCatalogSectionDownloadImage, itemCatalogSectionDownloadLayout,
          itemCatalogSectionDownloadProgress, itemCatalogSectionDownloadStatus,
          itemCatalogSectionDuration, itemCatalogSectionPrice, itemCatalogSectionTitle);
    }
    // Only a break reaches here, so id is the failed lookup. getResourceName gives its
    // package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
