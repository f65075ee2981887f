/*
 * Holds references to a list section made of a title text above a RecyclerView inside a
 * LinearLayout root. Inflation goes through inflate, which loads the layout detached and
 * optionally adds it to a parent before delegating to bind. bind resolves the title first, then
 * the list, and either returns a complete binding or throws naming the first absent id.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

public final class ItemProjectListBinding implements ViewBinding {
  /**
   * The view that this binding represents.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemProjectListTitle;

  @NonNull
  public final RecyclerView itemProjectRecyclerView;

  private ItemProjectListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemProjectListTitle, @NonNull RecyclerView itemProjectRecyclerView) {
    this.rootView = rootView;
    this.itemProjectListTitle = itemProjectListTitle;
    this.itemProjectRecyclerView = itemProjectRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new root itself rather than the parent,
    // which bind needs. A true flag then adds the root manually and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_project_list_title;
      TextView itemProjectListTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectListTitle == null) {
        break missingId;
      }

      id = R.id.item_project_recycler_view;
      RecyclerView itemProjectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectRecyclerView == null) {
        break missingId;
      }

      return new ItemProjectListBinding((LinearLayout) rootView, itemProjectListTitle,
          itemProjectRecyclerView);
    }
    // This line is reached only through a break, so id always holds the id of the lookup that
    // returned null. For example, it holds the recycler view's id when only the title was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
