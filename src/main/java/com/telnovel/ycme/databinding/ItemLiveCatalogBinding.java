/*
 * Binds the views of the item_live_catalog layout to typed fields, so callers reach each view of a
 * row without repeated ID lookups. There are two ways in: the inflate overloads build the layout,
 * and bind takes a root that is already inflated. Both end in bind. bind finds every required
 * child and passes them to the private constructor. The result is immutable, and getRoot returns
 * the same ConstraintLayout that was bound.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Implementing ViewBinding lets generic code reach the row's root through getRoot without knowing
 * the concrete type.
 */
public final class ItemLiveCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout downloadLayout;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView itemCatalogSectionDownloadImage;

  @NonNull
  public final CircleProgressView itemCatalogSectionDownloadProgress;

  @NonNull
  public final TextView itemCatalogSectionDownloadStatus;

  /**
   * Points at the same object as rootView, because bind assigns the cast root to both fields.
   * Changing llSub therefore changes the root itself.
   */
  @NonNull
  public final ConstraintLayout llSub;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView tvChapterContent;

  @NonNull
  public final TextView tvChapterIndex;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvChapterStatus;

  @NonNull
  public final TextView tvFreeWatch;

  @NonNull
  public final TextView tvVodState;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemLiveCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout downloadLayout, @NonNull LinearLayout imageLayout,
      @NonNull ImageView itemCatalogSectionDownloadImage,
      @NonNull CircleProgressView itemCatalogSectionDownloadProgress,
      @NonNull TextView itemCatalogSectionDownloadStatus, @NonNull ConstraintLayout llSub,
      @NonNull FrameLayout titleLayout, @NonNull TextView tvChapterContent,
      @NonNull TextView tvChapterIndex, @NonNull TextView tvChapterName,
      @NonNull TextView tvChapterStatus, @NonNull TextView tvFreeWatch,
      @NonNull TextView tvVodState) {
    this.rootView = rootView;
    this.downloadLayout = downloadLayout;
    this.imageLayout = imageLayout;
    this.itemCatalogSectionDownloadImage = itemCatalogSectionDownloadImage;
    this.itemCatalogSectionDownloadProgress = itemCatalogSectionDownloadProgress;
    this.itemCatalogSectionDownloadStatus = itemCatalogSectionDownloadStatus;
    this.llSub = llSub;
    this.titleLayout = titleLayout;
    this.tvChapterContent = tvChapterContent;
    this.tvChapterIndex = tvChapterIndex;
    this.tvChapterName = tvChapterName;
    this.tvChapterStatus = tvChapterStatus;
    this.tvFreeWatch = tvFreeWatch;
    this.tvVodState = tvVodState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // without adding it. The explicit addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_live_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCatalogBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.download_layout;
      ConstraintLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_download_image;
      ImageView itemCatalogSectionDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionDownloadImage == null) {
        break missingId;
      }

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

      // Needs no lookup or null check: llSub is the root view itself, so this step can only fail
      // through the cast.
      ConstraintLayout llSub = (ConstraintLayout) rootView;

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_chapter_content;
      TextView tvChapterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterContent == null) {
        break missingId;
      }

      id = R.id.tv_chapter_index;
      TextView tvChapterIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterIndex == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_status;
      TextView tvChapterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterStatus == null) {
        break missingId;
      }

      id = R.id.tv_free_watch;
      TextView tvFreeWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeWatch == null) {
        break missingId;
      }

      id = R.id.tv_vod_state;
      TextView tvVodState = ViewBindings.findChildViewById(rootView, id);
      if (tvVodState == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ItemLiveCatalogBinding((ConstraintLayout) rootView, downloadLayout, imageLayout,
          itemCatalogSectionDownloadImage, itemCatalogSectionDownloadProgress,
          itemCatalogSectionDownloadStatus, llSub, titleLayout, tvChapterContent, tvChapterIndex,
          tvChapterName, tvChapterStatus, tvFreeWatch, tvVodState);
    }
    // getResourceName turns the numeric ID into text of the form package:id/name, so the message
    // says which view is missing. The NullPointerException stops the caller from getting a
    // half-filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
