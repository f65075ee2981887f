/*
 * Binds the layout fragment_share_question to typed view references. inflate turns the layout into
 * a view tree and hands its root to bind, which looks up tvQQ and then tvWeiChat under that root
 * and builds the binding only when both exist. The fields are set once in the private constructor,
 * so bind is the only way to get an instance, and every field is non-null afterwards. Callers can
 * either inflate a fresh tree or bind a tree that already exists.
 */
package com.quavonex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.exam.R;

/**
 * Holds the two views of fragment_share_question. Each is found once in bind and never reassigned.
 */
public final class FragmentShareQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvWeiChat;

  private FragmentShareQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQQ,
      @NonNull TextView tvWeiChat) {
    this.rootView = rootView;
    this.tvQQ = tvQQ;
    this.tvWeiChat = tvWeiChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root already typed as LinearLayout, so callers need no cast of their own.
    return rootView;
  }

  @NonNull
  public static FragmentShareQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_width and layout_height attributes are ignored and the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_share_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareQuestionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.tvQQ;
      TextView tvQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tvWeiChat;
      TextView tvWeiChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeiChat == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentShareQuestionBinding((LinearLayout) rootView, tvQQ, tvWeiChat);
    }
    // Builds the message from the resource name, for example one ending in id/tvWeiChat when only
    // that view is absent, and throws rather than return a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
