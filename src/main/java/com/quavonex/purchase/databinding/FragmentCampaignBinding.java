/*
 * Wraps the fragment_campaign layout so callers get typed references to its views instead of
 * looking each one up by id. Both inflate overloads turn the layout resource into a view tree and
 * pass its root to bind. bind finds every required child under its own id, stops and throws at the
 * first one that is absent, and otherwise passes them all to the private constructor. The
 * resulting object holds only final references, so it reflects the tree as found at bind time, and
 * views added or replaced later are not picked up.
 */
package com.quavonex.purchase.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.flowlayout.BGAFlowLayout;
import cn.iwgang.countdownview.CountdownView;

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private and its only caller is bind, which returns only after every lookup
 * succeeds, so every field of an instance is non-null. A layout edit that drops or renames an id
 * shows up as an exception from bind, not as a null field.
 */
public final class FragmentCampaignBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the very View passed to bind, cast to
   * LinearLayout, so the layout's top element must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once. The paired fields ending in 1 and 2 come from
   * separate ids, so they are separate views, and setting one leaves the other unchanged.
   */
  @NonNull
  public final MaterialButton btnJoinGroup1;

  @NonNull
  public final MaterialButton btnJoinGroup2;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final LinearLayout countDownLayout;

  /**
   * Typed as the library's CountdownView. The lookup in bind is a generic call, so if the id were
   * on a view of another class, the failure would be a ClassCastException at that assignment
   * rather than the missing-view error.
   */
  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final LinearLayout deductionLayout;

  @NonNull
  public final TextView deductionText;

  @NonNull
  public final LinearLayout discountForecastLayout;

  @NonNull
  public final ConstraintLayout discountStartedLayout;

  @NonNull
  public final BGAFlowLayout flowLayout;

  @NonNull
  public final FrameLayout getCoupon;

  @NonNull
  public final LinearLayout group1Layout;

  @NonNull
  public final LinearLayout group2Layout;

  @NonNull
  public final LinearLayout groupBuyLayout;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View groupDivider;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final FrameLayout groupListLayout;

  @NonNull
  public final RecyclerView groupScaleList;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View iv;

  @NonNull
  public final CircleImageView ivAvatar1;

  @NonNull
  public final CircleImageView ivAvatar2;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCountDownDay;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvDiscountStartTime;

  @NonNull
  public final TextView tvGroup1;

  @NonNull
  public final TextView tvGroup2;

  @NonNull
  public final TextView tvGroupCount1;

  @NonNull
  public final TextView tvGroupCount2;

  @NonNull
  public final TextView tvGroupScale;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvParticipantsCount;

  @NonNull
  public final TextView tvUserName1;

  @NonNull
  public final TextView tvUserName2;

  /**
   * Only stores its arguments and checks nothing, relying on bind to have found each view. The
   * parameter order must match the argument list at the end of bind exactly, because many
   * neighbouring parameters share a type, so a swap would still compile.
   */
  private FragmentCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnJoinGroup1, @NonNull MaterialButton btnJoinGroup2,
      @NonNull TextView coinText, @NonNull LinearLayout countDownLayout,
      @NonNull CountdownView countDownView, @NonNull LinearLayout couponLayout,
      @NonNull LinearLayout deductionLayout, @NonNull TextView deductionText,
      @NonNull LinearLayout discountForecastLayout,
      @NonNull ConstraintLayout discountStartedLayout, @NonNull BGAFlowLayout flowLayout,
      @NonNull FrameLayout getCoupon, @NonNull LinearLayout group1Layout,
      @NonNull LinearLayout group2Layout, @NonNull LinearLayout groupBuyLayout,
      @NonNull View groupDivider, @NonNull LinearLayout groupLayout,
      @NonNull FrameLayout groupListLayout, @NonNull RecyclerView groupScaleList,
      @NonNull ImageView icon, @NonNull View iv, @NonNull CircleImageView ivAvatar1,
      @NonNull CircleImageView ivAvatar2, @NonNull TextView text, @NonNull TextView tv,
      @NonNull TextView tvCountDownDay, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvDiscountStartTime, @NonNull TextView tvGroup1,
      @NonNull TextView tvGroup2, @NonNull TextView tvGroupCount1,
      @NonNull TextView tvGroupCount2, @NonNull TextView tvGroupScale,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvParticipantsCount,
      @NonNull TextView tvUserName1, @NonNull TextView tvUserName2) {
    this.rootView = rootView;
    this.btnJoinGroup1 = btnJoinGroup1;
    this.btnJoinGroup2 = btnJoinGroup2;
    this.coinText = coinText;
    this.countDownLayout = countDownLayout;
    this.countDownView = countDownView;
    this.couponLayout = couponLayout;
    this.deductionLayout = deductionLayout;
    this.deductionText = deductionText;
    this.discountForecastLayout = discountForecastLayout;
    this.discountStartedLayout = discountStartedLayout;
    this.flowLayout = flowLayout;
    this.getCoupon = getCoupon;
    this.group1Layout = group1Layout;
    this.group2Layout = group2Layout;
    this.groupBuyLayout = groupBuyLayout;
    this.groupDivider = groupDivider;
    this.groupLayout = groupLayout;
    this.groupListLayout = groupListLayout;
    this.groupScaleList = groupScaleList;
    this.icon = icon;
    this.iv = iv;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.text = text;
    this.tv = tv;
    this.tvCountDownDay = tvCountDownDay;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDiscountStartTime = tvDiscountStartTime;
    this.tvGroup1 = tvGroup1;
    this.tvGroup2 = tvGroup2;
    this.tvGroupCount1 = tvGroupCount1;
    this.tvGroupCount2 = tvGroupCount2;
    this.tvGroupScale = tvGroupScale;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvParticipantsCount = tvParticipantsCount;
    this.tvUserName1 = tvUserName1;
    this.tvUserName2 = tvUserName2;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout and returns the same object on each
   * call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root has no container to take layout
   * params from; the caller adds it somewhere afterwards.
   */
  @NonNull
  public static FragmentCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must be non-null, since it is used directly in
   * addView.
   */
  @NonNull
  public static FragmentCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach makes the inflater return the layout's own root rather than the
    // parent, which is what bind needs. A non-null parent still supplies layout params from the
    // root's layout attributes, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind comes after the optional addView, so a failed bind can still leave
    // the inflated tree attached to the parent.
    return bind(root);
  }

  /**
   * Can be called directly on a tree inflated elsewhere, as long as its root is a LinearLayout and
   * every id below is present somewhere under it.
   */
  @NonNull
  public static FragmentCampaignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it, while
    // success returns from inside the block. Control reaches the code after the block only through
    // a break.
    missingId: {
      // The id is stored before each search so that, on a break, it still names the view that was
      // not found.
      id = R.id.btnJoinGroup1;
      MaterialButton btnJoinGroup1 = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and the first absent view ends the search. If btnJoinGroup2 and
      // tvGroupScale were both absent, only btnJoinGroup2 would be reported, and tvGroupScale
      // would surface only after the first is restored.
      if (btnJoinGroup1 == null) {
        break missingId;
      }

      id = R.id.btnJoinGroup2;
      MaterialButton btnJoinGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinGroup2 == null) {
        break missingId;
      }

      id = R.id.coin_text;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.countDownLayout;
      LinearLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.countDownView;
      CountdownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.deductionLayout;
      LinearLayout deductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (deductionLayout == null) {
        break missingId;
      }

      id = R.id.deduction_text;
      TextView deductionText = ViewBindings.findChildViewById(rootView, id);
      if (deductionText == null) {
        break missingId;
      }

      id = R.id.discountForecastLayout;
      LinearLayout discountForecastLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountForecastLayout == null) {
        break missingId;
      }

      id = R.id.discountStartedLayout;
      ConstraintLayout discountStartedLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountStartedLayout == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      BGAFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.getCoupon;
      FrameLayout getCoupon = ViewBindings.findChildViewById(rootView, id);
      if (getCoupon == null) {
        break missingId;
      }

      id = R.id.group1Layout;
      LinearLayout group1Layout = ViewBindings.findChildViewById(rootView, id);
      if (group1Layout == null) {
        break missingId;
      }

      id = R.id.group2Layout;
      LinearLayout group2Layout = ViewBindings.findChildViewById(rootView, id);
      if (group2Layout == null) {
        break missingId;
      }

      id = R.id.groupBuyLayout;
      LinearLayout groupBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyLayout == null) {
        break missingId;
      }

      id = R.id.groupDivider;
      View groupDivider = ViewBindings.findChildViewById(rootView, id);
      if (groupDivider == null) {
        break missingId;
      }

      id = R.id.groupLayout;
      LinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.groupListLayout;
      FrameLayout groupListLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupListLayout == null) {
        break missingId;
      }

      id = R.id.groupScaleList;
      RecyclerView groupScaleList = ViewBindings.findChildViewById(rootView, id);
      if (groupScaleList == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv;
      View iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      CircleImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      CircleImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvCountDownDay;
      TextView tvCountDownDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownDay == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvDiscountStartTime;
      TextView tvDiscountStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountStartTime == null) {
        break missingId;
      }

      id = R.id.tvGroup1;
      TextView tvGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup1 == null) {
        break missingId;
      }

      id = R.id.tvGroup2;
      TextView tvGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup2 == null) {
        break missingId;
      }

      id = R.id.tvGroupCount1;
      TextView tvGroupCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCount1 == null) {
        break missingId;
      }

      id = R.id.tvGroupCount2;
      TextView tvGroupCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCount2 == null) {
        break missingId;
      }

      id = R.id.tvGroupScale;
      TextView tvGroupScale = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupScale == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvParticipantsCount;
      TextView tvParticipantsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantsCount == null) {
        break missingId;
      }

      id = R.id.tvUserName1;
      TextView tvUserName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName1 == null) {
        break missingId;
      }

      id = R.id.tvUserName2;
      TextView tvUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName2 == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout. The child lookups never examine the
      // root, so a root of another type passes them and fails only here with a ClassCastException.
      return new FragmentCampaignBinding((LinearLayout) rootView, btnJoinGroup1, btnJoinGroup2,
          coinText, countDownLayout, countDownView, couponLayout, deductionLayout, deductionText,
          discountForecastLayout, discountStartedLayout, flowLayout, getCoupon, group1Layout,
          group2Layout, groupBuyLayout, groupDivider, groupLayout, groupListLayout, groupScaleList,
          icon, iv, ivAvatar1, ivAvatar2, text, tv, tvCountDownDay, tvDiscountPrice,
          tvDiscountStartTime, tvGroup1, tvGroup2, tvGroupCount1, tvGroupCount2, tvGroupScale,
          tvOriginalPrice, tvParticipantsCount, tvUserName1, tvUserName2);
    }
    // Converts the stored id to its full resource name, so a missing tvGroupScale gives a message
    // ending in id/tvGroupScale instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, so callers never see a partly filled
    // binding. The type is NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
