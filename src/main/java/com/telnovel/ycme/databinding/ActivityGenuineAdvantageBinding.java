/*
 * Turns the activity_genuine_advantage layout into a typed holder. inflate builds the view tree,
 * optionally adds it to a parent, then hands the root to bind. bind looks up four child views by
 * id and calls the private constructor only after every lookup succeeds. bind can also be called
 * on a root that was inflated elsewhere. Instances share no state, and none of their fields can
 * change after construction.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

/**
 * Holds the four views of activity_genuine_advantage. Each is found once in bind and never
 * reassigned.
 */
public final class ActivityGenuineAdvantageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvVerify;

  private ActivityGenuineAdvantageBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull ImageView ivBack, @NonNull ImageView ivScan, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.ivScan = ivScan;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenuineAdvantageBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the inflater ignores the layout_* attributes on the root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenuineAdvantageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_genuine_advantage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenuineAdvantageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.etCode;
      // findChildViewById is generic, so the cast to EditText happens at this assignment; a view
      // with this id but another class throws ClassCastException here instead of reaching the null
      // check.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityGenuineAdvantageBinding((LinearLayout) rootView, etCode, ivBack, ivScan,
          tvVerify);
    }
    // Example: if etCode is found and ivBack is absent, id still holds R.id.ivBack and the message
    // ends in id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
