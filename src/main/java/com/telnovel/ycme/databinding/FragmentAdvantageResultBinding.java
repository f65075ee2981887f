/*
 * Wraps the fragment_advantage_result layout, whose root is a LinearLayout, exposing an ImageView,
 * a nested timeLayout container and five TextViews as final fields. inflate creates the view tree
 * and passes it to bind. bind resolves each child by id in a fixed order, then either returns a
 * complete binding or throws NullPointerException naming the first id it could not find. Fields
 * are set once in the private constructor.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

public final class FragmentAdvantageResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGenuine;

  @NonNull
  public final TextView tvPirate;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private so instances come only from bind, after every child lookup has
   * succeeded; the final fields are never reassigned.
   */
  private FragmentAdvantageResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivResult,
      @NonNull LinearLayout timeLayout, @NonNull TextView tvCount, @NonNull TextView tvGenuine,
      @NonNull TextView tvPirate, @NonNull TextView tvResultTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.timeLayout = timeLayout;
    this.tvCount = tvCount;
    this.tvGenuine = tvGenuine;
    this.tvPirate = tvPirate;
    this.tvResultTitle = tvResultTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvantageResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvantageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below when attachToParent is true,
    // and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_advantage_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvantageResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // The labelled block lets any failed lookup break out to the single error path below, while id
    // still holds the id just tried.
    missingId: {
      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvGenuine;
      TextView tvGenuine = ViewBindings.findChildViewById(rootView, id);
      if (tvGenuine == null) {
        break missingId;
      }

      id = R.id.tvPirate;
      TextView tvPirate = ViewBindings.findChildViewById(rootView, id);
      if (tvPirate == null) {
        break missingId;
      }

      id = R.id.tvResultTitle;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reaching this return means all seven lookups found a view; the root cast throws
      // ClassCastException if the view is not a LinearLayout.
      return new FragmentAdvantageResultBinding((LinearLayout) rootView, ivResult, timeLayout,
          tvCount, tvGenuine, tvPirate, tvResultTitle, tvTime);
    }
    // getResourceName turns the numeric id into its resource name, so a missing tvTime yields a
    // message ending in the name of R.id.tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
