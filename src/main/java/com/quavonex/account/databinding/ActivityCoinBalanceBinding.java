/*
 * Wraps the inflated coin-balance screen layout and holds direct references to its root
 * LinearLayout and eight child views, so callers never look views up again. Both inflate overloads
 * inflate the layout detached, attach it only if asked, and then hand the root to bind. bind
 * resolves each child ID in a fixed order and throws on the first one it cannot find, so a binding
 * only exists when every view is present.
 */
package com.quavonex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.account.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding.
 */
public final class ActivityCoinBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dailyTask;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvPointsCount;

  private ActivityCoinBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dailyTask, @NonNull ImageView icon, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tv,
      @NonNull TextView tvPointsCount) {
    this.rootView = rootView;
    this.dailyTask = dailyTask;
    this.icon = icon;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tv = tv;
    this.tvPointsCount = tvPointsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root view is inflated without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that a root view, not the parent, comes back and can be
    // passed to bind. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_coin_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinBalanceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can report which lookup failed.
    int id;
    // Every null lookup breaks out of this block, so the block completes only by returning a fully
    // populated binding.
    missingId: {
      id = R.id.dailyTask;
      FrameLayout dailyTask = ViewBindings.findChildViewById(rootView, id);
      if (dailyTask == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvPointsCount;
      TextView tvPointsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsCount == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityCoinBalanceBinding((LinearLayout) rootView, dailyTask, icon, ivAvatar,
          ivBack, recyclerView, refreshLayout, tv, tvPointsCount);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null. For
    // example, if icon is absent, the message names the resource for R.id.icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
