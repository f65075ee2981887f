/*
 * Binds the empty_view_no_gift layout: a ConstraintLayout root with one required Guideline, top.
 * inflate creates the tree and passes it to bind. bind finds top and only then casts the root. A
 * missing Guideline produces a NullPointerException naming its id, and a non-ConstraintLayout root
 * produces a ClassCastException.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

public final class EmptyViewNoGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline top;

  private EmptyViewNoGiftBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline top) {
    this.rootView = rootView;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewNoGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewNoGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_no_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewNoGiftBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    missingId: {
      // top is the only lookup, so when the block is left early, id is always R.id.top.
      id = R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast follows the successful lookup. A tree that has top but a root other than a
      // ConstraintLayout fails here.
      return new EmptyViewNoGiftBinding((ConstraintLayout) rootView, top);
    }
    // Reached only through the break above, so the message always ends with the resource name of
    // top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
