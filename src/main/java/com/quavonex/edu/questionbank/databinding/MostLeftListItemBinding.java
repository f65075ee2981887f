/*
 * Binds the most_left_list_item layout: a RelativeLayout root holding a text view and a second
 * child view. bind checks the two children by id and exposes the root twice, as rootView and as
 * relaLl. Both inflate overloads route through bind, which throws with the missing id's name when
 * a child is absent.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.edu.questionbank.R;

public final class MostLeftListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mostLeftText;

  /**
   * The same object as the root, obtained by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout relaLl;

  @NonNull
  public final View viewLi;

  private MostLeftListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mostLeftText, @NonNull RelativeLayout relaLl, @NonNull View viewLi) {
    this.rootView = rootView;
    this.mostLeftText = mostLeftText;
    this.relaLl = relaLl;
    this.viewLi = viewLi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MostLeftListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MostLeftListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is returned; attaching with addView happens below only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.most_left_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MostLeftListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.most_left_text;
      TextView mostLeftText = ViewBindings.findChildViewById(rootView, id);
      if (mostLeftText == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a non-RelativeLayout root throws
      // ClassCastException only after most_left_text has been found.
      RelativeLayout relaLl = (RelativeLayout) rootView;

      // Checked after most_left_text, so when both are missing the text id is the one reported.
      id = R.id.view_li;
      View viewLi = ViewBindings.findChildViewById(rootView, id);
      if (viewLi == null) {
        break missingId;
      }

      return new MostLeftListItemBinding((RelativeLayout) rootView, mostLeftText, relaLl, viewLi);
    }
    // id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
