/*
 * Wraps the inflated pop_list_item layout and holds typed references to its root RelativeLayout,
 * the lineBook row and the textContent view. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent when asked, and then pass the root to bind. bind looks up
 * each required child by id and throws if one is absent.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.edu.questionbank.R;

public final class PopListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lineBook;

  @NonNull
  public final TextView textContent;

  private PopListItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lineBook,
      @NonNull TextView textContent) {
    this.rootView = rootView;
    this.lineBook = lineBook;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and added by hand afterwards, so bind
    // receives the layout's own root rather than the parent; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left at the first failed lookup, so id holds that view's id, which is
    // then turned into its resource name for the exception message.
    missingId: {
      id = R.id.line_book;
      LinearLayout lineBook = ViewBindings.findChildViewById(rootView, id);
      if (lineBook == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // The cast requires the given view to be a RelativeLayout, as the layout's root is.
      return new PopListItemBinding((RelativeLayout) rootView, lineBook, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
