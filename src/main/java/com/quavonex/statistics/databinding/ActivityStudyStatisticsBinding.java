/*
 * Wraps an inflated `activity_study_statistics` layout whose root is a `LinearLayout`. `inflate`
 * builds the view tree and passes it to `bind`, which stores only the root because this binding
 * exposes no child views.
 */
package com.quavonex.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavonex.statistics.R;

public final class ActivityStudyStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityStudyStatisticsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyStatisticsBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail at once with a `NullPointerException` naming
    // `rootView`, rather than producing a binding whose `getRoot` returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a `LinearLayout` raises `ClassCastException` here, and the binding is
    // never created.
    return new ActivityStudyStatisticsBinding((LinearLayout) rootView);
  }
}
