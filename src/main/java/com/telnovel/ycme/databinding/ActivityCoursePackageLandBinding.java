/*
 * Binds the fourteen child views of activity_course_package_land beneath a ConstraintLayout root.
 * Control enters through inflate, which inflates the layout and calls bind, or through bind
 * directly on an existing tree. bind looks the ids up one after another and stops at the first
 * absent view, throwing with that view's resource name. Otherwise it passes all fourteen to the
 * private constructor, so every public field of a returned binding is non-null. Compared with
 * activity_course_package, this layout adds introductionLayout and titleBar and uses ViewPager2
 * for its pager.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telnovel.ycme.R;

/**
 * Holds the fourteen views of activity_course_package_land. Each is found once in bind and never
 * reassigned.
 */
public final class ActivityCoursePackageLandBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout initiateGroupBuy;

  /**
   * This FrameLayout and titleBar have no matching field in the activity_course_package binding,
   * so code shared between the two layouts cannot rely on them.
   */
  @NonNull
  public final FrameLayout introductionLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout purchaseNow;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Looked up seventh in bind, between tabLayout and tvAddToCart. Its position decides which id is
   * reported when several views are missing.
   */
  @NonNull
  public final LinearLayout titleBar;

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
   * Typed as ViewPager2, which takes a RecyclerView.Adapter rather than the PagerAdapter used by a
   * classic ViewPager. A classic ViewPager under this id throws ClassCastException in bind.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only from bind once all lookups have passed. The fields are final and are assigned
   * exactly once here.
   */
  private ActivityCoursePackageLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout initiateGroupBuy, @NonNull FrameLayout introductionLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivCover, @NonNull LinearLayout purchaseNow,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout titleBar, @NonNull TextView tvAddToCart,
      @NonNull TextView tvCollect, @NonNull TextView tvConsult, @NonNull TextView tvPurchase,
      @NonNull TextView tvShoppingCart, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.initiateGroupBuy = initiateGroupBuy;
    this.introductionLayout = introductionLayout;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.purchaseNow = purchaseNow;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursePackageLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller attaches the returned root later and the XML layout params are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePackageLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_course_package_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view throws here after the root may already be attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePackageLandBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.initiateGroupBuy;
      // The generic lookup performs its cast at this assignment, so a non-LinearLayout under this
      // id throws ClassCastException instead of taking the missing-view path.
      LinearLayout initiateGroupBuy = ViewBindings.findChildViewById(rootView, id);
      if (initiateGroupBuy == null) {
        break missingId;
      }

      id = R.id.introductionLayout;
      FrameLayout introductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (introductionLayout == null) {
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

      id = R.id.titleBar;
      // A miss here means the six earlier lookups all succeeded, so the error names titleBar.
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCoursePackageLandBinding((ConstraintLayout) rootView, initiateGroupBuy,
          introductionLayout, ivBack, ivCover, purchaseNow, tabLayout, titleBar, tvAddToCart,
          tvCollect, tvConsult, tvPurchase, tvShoppingCart, tvTitle, viewPager);
    }
    // Only a break reaches this line. id holds the last id assigned, which is the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    // With titleBar absent, the message is the fixed prefix followed by a resource name ending in
    // id/titleBar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
