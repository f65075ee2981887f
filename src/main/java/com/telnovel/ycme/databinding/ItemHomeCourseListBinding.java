/*
 * Binds an inflated item_home_course_list view, a vertical LinearLayout-rooted section with a
 * title, an "all" text view and a nested RecyclerView, to typed final fields. inflate builds the
 * tree and hands the root to bind, which is also callable on a root inflated elsewhere. bind
 * checks the three children in order and throws on the first one missing. Fields are non-null on
 * any instance, since only bind reaches the private constructor.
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

public final class ItemHomeCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHomeCourseAll;

  /**
   * The binding only finds this RecyclerView; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView itemHomeCourseRecyclerView;

  @NonNull
  public final TextView itemHomeCourseTitle;

  private ItemHomeCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemHomeCourseAll, @NonNull RecyclerView itemHomeCourseRecyclerView,
      @NonNull TextView itemHomeCourseTitle) {
    this.rootView = rootView;
    this.itemHomeCourseAll = itemHomeCourseAll;
    this.itemHomeCourseRecyclerView = itemHomeCourseRecyclerView;
    this.itemHomeCourseTitle = itemHomeCourseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params and the returned view
    // is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching supplies layout params and returns the item
    // root; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_home_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCourseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is the "all" text, the RecyclerView, then the title; a break leaves id naming the
    // first view not found.
    missingId: {
      id = R.id.item_home_course_all;
      TextView itemHomeCourseAll = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeCourseAll == null) {
        break missingId;
      }

      id = R.id.item_home_course_recycler_view;
      // Assigning to RecyclerView casts the found view; a different class under this id throws
      // ClassCastException.
      RecyclerView itemHomeCourseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeCourseRecyclerView == null) {
        break missingId;
      }

      id = R.id.item_home_course_title;
      TextView itemHomeCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeCourseTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout root must be that class or a subclass.
      return new ItemHomeCourseListBinding((LinearLayout) rootView, itemHomeCourseAll,
          itemHomeCourseRecyclerView, itemHomeCourseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
