/*
 * Wraps one inflated item layout made of a title text and a nested RecyclerView, holding typed
 * references to both so callers skip repeated lookups. Either inflate overload loads the layout
 * and hands the root to bind, which resolves each child by id in a fixed order and builds the
 * instance. Callers may also call bind directly on a view they inflated themselves. The fields are
 * final and set once in the private constructor, so a binding always reflects one view tree.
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

public final class ItemPackageCourseGroupBinding implements ViewBinding {
  /**
   * The view that this binding represents.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPackageCourseGroupTitle;

  @NonNull
  public final RecyclerView itemPackageCourseList;

  private ItemPackageCourseGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPackageCourseGroupTitle,
      @NonNull RecyclerView itemPackageCourseList) {
    this.rootView = rootView;
    this.itemPackageCourseGroupTitle = itemPackageCourseGroupTitle;
    this.itemPackageCourseList = itemPackageCourseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageCourseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageCourseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the root detached so the inflated root, not the parent, is returned; attaching is done
    // explicitly below. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_package_course_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageCourseGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_package_course_group_title;
      TextView itemPackageCourseGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPackageCourseGroupTitle == null) {
        break missingId;
      }

      id = R.id.item_package_course_list;
      RecyclerView itemPackageCourseList = ViewBindings.findChildViewById(rootView, id);
      if (itemPackageCourseList == null) {
        break missingId;
      }

      return new ItemPackageCourseGroupBinding((LinearLayout) rootView,
          itemPackageCourseGroupTitle, itemPackageCourseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
