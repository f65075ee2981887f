/*
 * Inflates or wraps dialog_select_post_tag and resolves its four child views once into final
 * fields, with the wheel picker taken from the app's common view package. Both inflate overloads
 * end in bind, which returns a binding only when all four views exist and otherwise throws, so
 * fields are never null.
 */
package com.quavonex.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.common.view.wheelview.WheelView;
import com.quavonex.forum.R;

/**
 * Holds the four views of dialog_select_post_tag. Each is found once in bind and never reassigned.
 */
public final class DialogSelectPostTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Must be the WheelView class from com.quavonex.common.view.wheelview or a subclass; a different
   * view under this id fails bind with ClassCastException.
   */
  @NonNull
  public final WheelView wheelView;

  private DialogSelectPostTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvTitle, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPostTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent: the root's layout_ attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPostTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_post_tag, parent, false);
    // Attaching after inflation keeps root as the layout's own root for bind; inflating with
    // attach true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPostTagBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      // The break leaves the block with id still R.id.tvCancel, and the missing-view path below
      // then reports that name.
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; once it passes, only the root cast can still fail.
      id = R.id.wheelView;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogSelectPostTagBinding((LinearLayout) rootView, tvCancel, tvOk, tvTitle,
          wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resolved name, for example ending in id/wheelView
    // when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
