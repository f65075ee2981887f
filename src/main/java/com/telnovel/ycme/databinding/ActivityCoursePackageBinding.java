/*
 * Gives typed access to the twelve child views of activity_course_package under a LinearLayout
 * root. The two inflate methods inflate that layout and pass the result to bind; bind can also be
 * called on a tree inflated elsewhere. bind resolves each id in turn and either returns a binding
 * whose fields are all non-null or throws naming the first id it could not find. Unlike the
 * ConstraintLayout bindings, the pager here is the older ViewPager class.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telnovel.ycme.R;

/**
 * Holds the twelve views of activity_course_package. Each is found once in bind and never
 * reassigned.
 */
public final class ActivityCoursePackageBinding implements ViewBinding {
  /**
   * Private so that callers use getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout initiateGroupBuy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout purchaseNow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAddToCart;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvShoppingCart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as androidx.viewpager ViewPager, not ViewPager2, so code driving it needs a
   * PagerAdapter. A ViewPager2 under this id fails the typed assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument arrives null.
   */
  private ActivityCoursePackageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout initiateGroupBuy, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
      @NonNull LinearLayout purchaseNow, @NonNull TabLayout tabLayout,
      @NonNull TextView tvAddToCart, @NonNull TextView tvCollect, @NonNull TextView tvConsult,
      @NonNull TextView tvPurchase, @NonNull TextView tvShoppingCart, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.initiateGroupBuy = initiateGroupBuy;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.purchaseNow = purchaseNow;
    this.tabLayout = tabLayout;
    this.tvAddToCart = tvAddToCart;
    this.tvCollect = tvCollect;
    this.tvConsult = tvConsult;
    this.tvPurchase = tvPurchase;
    this.tvShoppingCart = tvShoppingCart;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false. The root keeps no
    // parent-derived layout params and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_course_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view leaves the root already added to parent
    // when the exception escapes.
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePackageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.initiateGroupBuy;
      // The generic lookup casts at this assignment, so a view of the wrong class under this id
      // throws ClassCastException rather than breaking out.
      LinearLayout initiateGroupBuy = ViewBindings.findChildViewById(rootView, id);
      if (initiateGroupBuy == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.purchaseNow;
      LinearLayout purchaseNow = ViewBindings.findChildViewById(rootView, id);
      if (purchaseNow == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAddToCart;
      TextView tvAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCart == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvConsult;
      TextView tvConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvShoppingCart;
      TextView tvShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingCart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last lookup. The binding is built only after it succeeds, so the twelve fields are set
      // together or not at all.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCoursePackageBinding((LinearLayout) rootView, initiateGroupBuy, ivBack,
          ivCover, purchaseNow, tabLayout, tvAddToCart, tvCollect, tvConsult, tvPurchase,
          tvShoppingCart, tvTitle, viewPager);
    }
    // id still holds the failed lookup. If only ivCover is absent, initiateGroupBuy and ivBack are
    // found first, and then the third lookup leaves id as R.id.ivCover.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name, so the ivCover case ends in
    // id/ivCover. The exception type is NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
