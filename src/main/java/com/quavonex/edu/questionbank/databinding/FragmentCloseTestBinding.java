/*
 * Wraps the fragment_close_test layout, whose root is a LinearLayout holding a TextView and a
 * ViewPager2. Both inflate overloads delegate to bind. Bind finds the two children by id and
 * builds an instance only if both exist, throwing otherwise. Callers reach the children through
 * the public fields and the root through getRoot.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quavonex.edu.questionbank.R;

public final class FragmentCloseTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCloseTestBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloseTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloseTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only derives LayoutParams from parent. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_close_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloseTestBinding bind(@NonNull View rootView) {
    int id;
    // textView is looked up before viewPager. If both are missing, the error names textView,
    // because id keeps the value of the first failed lookup.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentCloseTestBinding((LinearLayout) rootView, textView, viewPager);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
