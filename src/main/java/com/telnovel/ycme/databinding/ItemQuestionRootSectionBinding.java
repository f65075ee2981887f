/*
 * Binds a section header row: a FrameLayout root that also serves as the section container, with a
 * name text inside. The inflate overloads load the layout, add it to a parent on request, and call
 * bind. bind needs only one lookup and throws naming the resource when the text is missing.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

public final class ItemQuestionRootSectionBinding implements ViewBinding {
  /**
   * The view that this binding represents.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, so changes made through either field affect one
   * view.
   */
  @NonNull
  public final FrameLayout itemQuestionSection;

  @NonNull
  public final TextView itemQuestionSectionName;

  private ItemQuestionRootSectionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemQuestionSection, @NonNull TextView itemQuestionSectionName) {
    this.rootView = rootView;
    this.itemQuestionSection = itemQuestionSection;
    this.itemQuestionSectionName = itemQuestionSectionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionRootSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionRootSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new root rather than the parent. Attaching, when
    // asked, happens on the next line and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_question_root_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionRootSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is a cast of the root itself; a root of another type fails here with
      // ClassCastException before any lookup runs.
      FrameLayout itemQuestionSection = (FrameLayout) rootView;

      id = R.id.item_question_section_name;
      TextView itemQuestionSectionName = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionSectionName == null) {
        break missingId;
      }

      return new ItemQuestionRootSectionBinding((FrameLayout) rootView, itemQuestionSection,
          itemQuestionSectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
