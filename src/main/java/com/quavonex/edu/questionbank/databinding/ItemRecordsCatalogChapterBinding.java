/*
 * Binds the item_records_catalog_chapter layout: a ConstraintLayout root with a divider, an icon,
 * a name TextView and a delete ImageView. The inflate overloads inflate the layout and pass the
 * root to bind. bind resolves the four children in order and either builds the binding or throws
 * naming the first absent id.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.edu.questionbank.R;

public final class ItemRecordsCatalogChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget with the divider id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView itemCatalogChapterIcon;

  @NonNull
  public final TextView itemCatalogChapterName;

  /**
   * A second ImageView besides the icon; the two are told apart only by their ids.
   */
  @NonNull
  public final ImageView itemDelete;

  /**
   * Private; bind is the only caller and has already null-checked each view.
   */
  private ItemRecordsCatalogChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView itemCatalogChapterIcon,
      @NonNull TextView itemCatalogChapterName, @NonNull ImageView itemDelete) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemCatalogChapterIcon = itemCatalogChapterIcon;
    this.itemCatalogChapterName = itemCatalogChapterName;
    this.itemDelete = itemDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordsCatalogChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordsCatalogChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; when attachToParent is true the root
    // is added afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_records_catalog_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordsCatalogChapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is divider, icon, name, delete, and the first one that fails is the one
      // reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemRecordsCatalogChapterBinding((ConstraintLayout) rootView, divider,
          itemCatalogChapterIcon, itemCatalogChapterName, itemDelete);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
