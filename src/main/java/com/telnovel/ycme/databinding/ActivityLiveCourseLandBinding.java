/*
 * Turns the activity_live_course_land layout into a typed holder for its ConstraintLayout root and
 * sixteen child views. It matches ActivityLiveCourseBinding field for field, with one more
 * FrameLayout, introductionLayout, and a ViewPager2 where that class has a ViewPager. inflate
 * builds the tree and hands its root to bind, which checks each id in order. It constructs the
 * instance only when all sixteen views are found with the declared classes. Callers holding both
 * bindings have to drive viewPager through different APIs.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Holds the sixteen views of activity_live_course_land. Each is found once in bind and never
 * reassigned.
 */
public final class ActivityLiveCourseLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout applyLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout initiateGroupBuy;

  @NonNull
  public final FrameLayout introductionLayout;

  @NonNull
  public final FrameLayout playerLayout;

  @NonNull
  public final LinearLayout purchaseNow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAddToCart;

  @NonNull
  public final TextView tvApplyLive;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final TextView tvGroupBuyPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvShoppingCart;

  /**
   * Declared as ViewPager2, whose adapter is a RecyclerView.Adapter, while
   * ActivityLiveCourseBinding.viewPager takes a PagerAdapter.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and called only from bind, with the sixteen views in field order; the parameter list,
   * the fields and the return in bind must change together.
   */
  private ActivityLiveCourseLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout applyLayout, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout initiateGroupBuy, @NonNull FrameLayout introductionLayout,
      @NonNull FrameLayout playerLayout, @NonNull LinearLayout purchaseNow,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAddToCart, @NonNull TextView tvApplyLive,
      @NonNull TextView tvCollect, @NonNull TextView tvConsult, @NonNull TextView tvGroupBuyPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvPurchase, @NonNull TextView tvShoppingCart,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.applyLayout = applyLayout;
    this.bottomLayout = bottomLayout;
    this.initiateGroupBuy = initiateGroupBuy;
    this.introductionLayout = introductionLayout;
    this.playerLayout = playerLayout;
    this.purchaseNow = purchaseNow;
    this.tabLayout = tabLayout;
    this.tvAddToCart = tvAddToCart;
    this.tvApplyLive = tvApplyLive;
    this.tvCollect = tvCollect;
    this.tvConsult = tvConsult;
    this.tvGroupBuyPrice = tvGroupBuyPrice;
    this.tvPrice = tvPrice;
    this.tvPurchase = tvPurchase;
    this.tvShoppingCart = tvShoppingCart;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout every time; the binding never swaps its root.
    return rootView;
  }

  @NonNull
  public static ActivityLiveCourseLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_* attributes, and the root stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveCourseLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_live_course_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveCourseLandBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.applyLayout;
      // Each step stores the id before searching, so when a lookup returns null the break leaves
      // id naming exactly that view.
      LinearLayout applyLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.initiateGroupBuy;
      LinearLayout initiateGroupBuy = ViewBindings.findChildViewById(rootView, id);
      if (initiateGroupBuy == null) {
        break missingId;
      }

      id = R.id.introductionLayout;
      // A root lacking introductionLayout passes applyLayout, bottomLayout and initiateGroupBuy
      // and fails here, at the fourth lookup, so the message names introductionLayout.
      FrameLayout introductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (introductionLayout == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      // introductionLayout and playerLayout are both FrameLayouts, so swapped ids in the layout
      // bind without error and leave each field on the other view.
      FrameLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.purchaseNow;
      LinearLayout purchaseNow = ViewBindings.findChildViewById(rootView, id);
      if (purchaseNow == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // Cast to the Material TabLayout at this assignment; a view of another class with this id
      // throws ClassCastException rather than returning null.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAddToCart;
      TextView tvAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCart == null) {
        break missingId;
      }

      id = R.id.tvApplyLive;
      TextView tvApplyLive = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyLive == null) {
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

      id = R.id.tvGroupBuyPrice;
      TextView tvGroupBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupBuyPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      id = R.id.viewPager;
      // ViewPager does not extend ViewPager2, so a root whose view with this id is a ViewPager
      // throws ClassCastException here, at the last of the sixteen lookups.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityLiveCourseLandBinding((ConstraintLayout) rootView, applyLayout,
          bottomLayout, initiateGroupBuy, introductionLayout, playerLayout, purchaseNow, tabLayout,
          tvAddToCart, tvApplyLive, tvCollect, tvConsult, tvGroupBuyPrice, tvPrice, tvPurchase,
          tvShoppingCart, viewPager);
    }
    // Example: if the first fourteen views are found and tvShoppingCart is not, id holds
    // R.id.tvShoppingCart, the fifteenth id, and the message ends in id/tvShoppingCart; viewPager
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
