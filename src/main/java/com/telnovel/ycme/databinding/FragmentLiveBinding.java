/*
 * Wraps the fragment_live layout, exposing three RecyclerViews, a livingTitle ConstraintLayout, a
 * SmartRefreshLayout and three TextViews beneath a LinearLayout root. inflate builds the tree and
 * passes it to bind. bind checks the eight children by id in a fixed order and builds the binding
 * only when all exist; otherwise it throws NullPointerException naming the first id not found. All
 * fields are final and assigned once.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView forecastRecyclerView;

  @NonNull
  public final RecyclerView livingRecyclerView;

  @NonNull
  public final ConstraintLayout livingTitle;

  @NonNull
  public final RecyclerView recordRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvLiveForecast;

  @NonNull
  public final TextView tvLiveRecord;

  /**
   * The constructor is private, so a binding is created only by bind after all eight lookups have
   * returned a view.
   */
  private FragmentLiveBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView forecastRecyclerView, @NonNull RecyclerView livingRecyclerView,
      @NonNull ConstraintLayout livingTitle, @NonNull RecyclerView recordRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tv,
      @NonNull TextView tvLiveForecast, @NonNull TextView tvLiveRecord) {
    this.rootView = rootView;
    this.forecastRecyclerView = forecastRecyclerView;
    this.livingRecyclerView = livingRecyclerView;
    this.livingTitle = livingTitle;
    this.recordRecyclerView = recordRecyclerView;
    this.refreshLayout = refreshLayout;
    this.tv = tv;
    this.tvLiveForecast = tvLiveForecast;
    this.tvLiveRecord = tvLiveRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only to derive layout params; attaching is done separately
    // below. Passing attachToParent true with a null parent would therefore fail at addView.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Each lookup assigns id before searching and breaks to the throw below on null, so the
    // message always describes the view whose lookup failed.
    missingId: {
      id = R.id.forecastRecyclerView;
      RecyclerView forecastRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (forecastRecyclerView == null) {
        break missingId;
      }

      id = R.id.livingRecyclerView;
      RecyclerView livingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (livingRecyclerView == null) {
        break missingId;
      }

      id = R.id.livingTitle;
      ConstraintLayout livingTitle = ViewBindings.findChildViewById(rootView, id);
      if (livingTitle == null) {
        break missingId;
      }

      id = R.id.recordRecyclerView;
      RecyclerView recordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recordRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // tv is looked up like the rest. A layout lacking it fails here even if the five earlier
      // views were found, and the views after it are not checked.
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvLiveForecast;
      TextView tvLiveForecast = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveForecast == null) {
        break missingId;
      }

      id = R.id.tvLiveRecord;
      TextView tvLiveRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRecord == null) {
        break missingId;
      }

      // Reaching here means all eight children exist; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentLiveBinding((LinearLayout) rootView, forecastRecyclerView,
          livingRecyclerView, livingTitle, recordRecyclerView, refreshLayout, tv, tvLiveForecast,
          tvLiveRecord);
    }
    // getResourceName turns the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
