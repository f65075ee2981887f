/*
 * Binds a chapter row whose FrameLayout root holds a name text. bind takes the root itself as the
 * chapter container and looks up only the name by id, throwing with that resource's name if it is
 * absent. inflate loads the layout and optionally adds it to a parent before calling bind.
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

public final class ItemQuestionChapterBinding implements ViewBinding {
  /**
   * The view that this binding represents.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as the root returned by getRoot.
   */
  @NonNull
  public final FrameLayout itemQuestionChapter;

  @NonNull
  public final TextView itemQuestionChapterName;

  private ItemQuestionChapterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemQuestionChapter, @NonNull TextView itemQuestionChapterName) {
    this.rootView = rootView;
    this.itemQuestionChapter = itemQuestionChapter;
    this.itemQuestionChapterName = itemQuestionChapterName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionChapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container field is the root cast to its type, so it needs no lookup and cannot be
      // missing. It also means the only id that can be reported below is the name's.
      FrameLayout itemQuestionChapter = (FrameLayout) rootView;

      id = R.id.item_question_chapter_name;
      TextView itemQuestionChapterName = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionChapterName == null) {
        break missingId;
      }

      return new ItemQuestionChapterBinding((FrameLayout) rootView, itemQuestionChapter,
          itemQuestionChapterName);
    }
    // Resolves the id to its full resource name so the message points at the missing view in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
