/*
 * Binds the profile screen, whose root is a SmartRefreshLayout, to typed references for its
 * guideline, images, sections and more than twenty text rows. inflate builds the tree from the
 * mine_fragment layout and hands the root to bind. bind checks each required child by id in a
 * fixed order and builds the binding only if every one is found. refreshLayout is the only field
 * not found by lookup, because it is the root itself. Callers read the public final fields and
 * attach the tree through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A built binding always holds non-null references to every child view, because the private
 * constructor is reached only after all lookups succeed.
 */
public final class MineFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; refreshLayout points to this same object.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * A layout helper from ConstraintLayout; it is still a required view, so bind fails if the
   * layout drops it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ConstraintLayout myCourseLayout;

  @NonNull
  public final LinearLayout myPointLayout;

  @NonNull
  public final LinearLayout profileLayout;

  /**
   * Same instance as rootView, exposed under the id-based name so callers can work with the
   * refresh container like any other child.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCollected;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCourseProgress;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvManageDownload;

  @NonNull
  public final TextView tvMessageCenter;

  @NonNull
  public final TextView tvMyClass;

  @NonNull
  public final TextView tvMyCourse;

  @NonNull
  public final TextView tvMyGift;

  @NonNull
  public final TextView tvMyPromotion;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvShoppingCart;

  @NonNull
  public final TextView tvStudyRecords;

  @NonNull
  public final TextView tvStudyStatistics;

  @NonNull
  public final TextView tvUnreadMessageCount;

  @NonNull
  public final TextView tvUploadLogcat;

  /**
   * Private so every binding goes through bind's checks; argument order must match the field order
   * used in the call from bind.
   */
  private MineFragmentBinding(@NonNull SmartRefreshLayout rootView, @NonNull Guideline guideline,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCover,
      @NonNull ConstraintLayout myCourseLayout, @NonNull LinearLayout myPointLayout,
      @NonNull LinearLayout profileLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCollected, @NonNull TextView tvCoupon,
      @NonNull TextView tvCourseProgress, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvFeedback, @NonNull TextView tvManageDownload,
      @NonNull TextView tvMessageCenter, @NonNull TextView tvMyClass, @NonNull TextView tvMyCourse,
      @NonNull TextView tvMyGift, @NonNull TextView tvMyPromotion, @NonNull TextView tvNickname,
      @NonNull TextView tvOrder, @NonNull TextView tvSettings, @NonNull TextView tvShoppingCart,
      @NonNull TextView tvStudyRecords, @NonNull TextView tvStudyStatistics,
      @NonNull TextView tvUnreadMessageCount, @NonNull TextView tvUploadLogcat) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.myCourseLayout = myCourseLayout;
    this.myPointLayout = myPointLayout;
    this.profileLayout = profileLayout;
    this.refreshLayout = refreshLayout;
    this.tvCollected = tvCollected;
    this.tvCoupon = tvCoupon;
    this.tvCourseProgress = tvCourseProgress;
    this.tvCourseTitle = tvCourseTitle;
    this.tvFeedback = tvFeedback;
    this.tvManageDownload = tvManageDownload;
    this.tvMessageCenter = tvMessageCenter;
    this.tvMyClass = tvMyClass;
    this.tvMyCourse = tvMyCourse;
    this.tvMyGift = tvMyGift;
    this.tvMyPromotion = tvMyPromotion;
    this.tvNickname = tvNickname;
    this.tvOrder = tvOrder;
    this.tvSettings = tvSettings;
    this.tvShoppingCart = tvShoppingCart;
    this.tvStudyRecords = tvStudyRecords;
    this.tvStudyStatistics = tvStudyStatistics;
    this.tvUnreadMessageCount = tvUnreadMessageCount;
    this.tvUploadLogcat = tvUploadLogcat;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets default layout params and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so callers that attach must pass a
   * container.
   */
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets layout params come from the parent
    // while still returning the root view that bind casts and searches.
    View root = inflater.inflate(R.layout.mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Used both by inflate and by callers that already hold the inflated tree; it throws instead of
   * returning a partial binding.
   */
  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each lookup first writes its id, so breaking out leaves id pointing at the first view not
    // found. For example, if only tvCoupon is missing, the checks for guideline through
    // tvCollected pass, id is set to tvCoupon's id, and none of the later views are checked.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.myCourseLayout;
      ConstraintLayout myCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCourseLayout == null) {
        break missingId;
      }

      id = R.id.myPointLayout;
      LinearLayout myPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (myPointLayout == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      // The lookup helper searches the root's descendants rather than the root, so the view that
      // is the root is taken by casting instead. This throws ClassCastException if the root is not
      // a SmartRefreshLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // From here the lookups continue in the same order as the fields, each with its own break.
      id = R.id.tvCollected;
      TextView tvCollected = ViewBindings.findChildViewById(rootView, id);
      if (tvCollected == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvCourseProgress;
      TextView tvCourseProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseProgress == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvManageDownload;
      TextView tvManageDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvManageDownload == null) {
        break missingId;
      }

      id = R.id.tvMessageCenter;
      TextView tvMessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCenter == null) {
        break missingId;
      }

      id = R.id.tvMyClass;
      TextView tvMyClass = ViewBindings.findChildViewById(rootView, id);
      if (tvMyClass == null) {
        break missingId;
      }

      id = R.id.tvMyCourse;
      TextView tvMyCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCourse == null) {
        break missingId;
      }

      id = R.id.tvMyGift;
      TextView tvMyGift = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGift == null) {
        break missingId;
      }

      id = R.id.tvMyPromotion;
      TextView tvMyPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPromotion == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvShoppingCart;
      TextView tvShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingCart == null) {
        break missingId;
      }

      id = R.id.tvStudyRecords;
      TextView tvStudyRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyRecords == null) {
        break missingId;
      }

      id = R.id.tvStudyStatistics;
      TextView tvStudyStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyStatistics == null) {
        break missingId;
      }

      id = R.id.tvUnreadMessageCount;
      TextView tvUnreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMessageCount == null) {
        break missingId;
      }

      id = R.id.tvUploadLogcat;
      TextView tvUploadLogcat = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadLogcat == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument and is the same object as refreshLayout,
      // so both fields refer to one view.
      return new MineFragmentBinding((SmartRefreshLayout) rootView, guideline, ivAvatar, ivCover,
          myCourseLayout, myPointLayout, profileLayout, refreshLayout, tvCollected, tvCoupon,
          tvCourseProgress, tvCourseTitle, tvFeedback, tvManageDownload, tvMessageCenter, tvMyClass,
          tvMyCourse, tvMyGift, tvMyPromotion, tvNickname, tvOrder, tvSettings, tvShoppingCart,
          tvStudyRecords, tvStudyStatistics, tvUnreadMessageCount, tvUploadLogcat);
    }
    // Only a break reaches here, so id is set. The message carries the resource name in
    // package:type/name form, which identifies the missing view without a debugger.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
