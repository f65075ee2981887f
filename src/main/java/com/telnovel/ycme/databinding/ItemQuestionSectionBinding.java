/*
 * Binds a section row with a FrameLayout root and a name text, the root doubling as the section
 * field. inflate produces the view and defers to bind. bind casts the root, finds the name by id,
 * and either returns the binding or throws naming the absent id.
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

public final class ItemQuestionSectionBinding implements ViewBinding {
  /**
   * The view that this binding represents.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never a separate child: bind assigns the root here, so this field equals getRoot().
   */
  @NonNull
  public final FrameLayout itemQuestionSection;

  @NonNull
  public final TextView itemQuestionSectionName;

  private ItemQuestionSectionBinding(@NonNull FrameLayout rootView,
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
  public static ItemQuestionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns this layout's root, which bind requires. The explicit addView
    // covers the attach case and fails on a null parent.
    View root = inflater.inflate(R.layout.item_question_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Needs no lookup, so the name text is the only view that can be reported missing.
      FrameLayout itemQuestionSection = (FrameLayout) rootView;

      id = R.id.item_question_section_name;
      TextView itemQuestionSectionName = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionSectionName == null) {
        break missingId;
      }

      return new ItemQuestionSectionBinding((FrameLayout) rootView, itemQuestionSection,
          itemQuestionSectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, in package, type and entry
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
