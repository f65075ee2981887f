/*
 * Holds typed references to the vod_introduction_fragment views: a NestedScrollView root with a
 * FrameLayout container, a CircleImageView avatar, eight TextViews and a LinearLayout. The inflate
 * overloads create the tree and give its root to bind, which resolves the eleven children by ID
 * one after another. It builds the holder only when every lookup succeeds. If any child is absent,
 * the ID of the first missing one is turned into its resource name and thrown in a
 * NullPointerException, so a partial binding is never returned. The public final fields stay fixed
 * for the life of the instance.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VodIntroductionFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The layout element with this ID must be a CircleImageView or a subclass; any other view type
   * fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final CircleImageView ivDesignerAvatar;

  @NonNull
  public final TextView tvCourseIntroduction;

  @NonNull
  public final TextView tvCourseSchedule;

  @NonNull
  public final TextView tvDesigner;

  @NonNull
  public final TextView tvDesignerIntroduction;

  @NonNull
  public final TextView tvLecturer;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final LinearLayout vipPriceLayout;

  private VodIntroductionFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull CircleImageView ivDesignerAvatar,
      @NonNull TextView tvCourseIntroduction, @NonNull TextView tvCourseSchedule,
      @NonNull TextView tvDesigner, @NonNull TextView tvDesignerIntroduction,
      @NonNull TextView tvLecturer, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvVipPrice, @NonNull LinearLayout vipPriceLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivDesignerAvatar = ivDesignerAvatar;
    this.tvCourseIntroduction = tvCourseIntroduction;
    this.tvCourseSchedule = tvCourseSchedule;
    this.tvDesigner = tvDesigner;
    this.tvDesignerIntroduction = tvDesignerIntroduction;
    this.tvLecturer = tvLecturer;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvVipPrice = tvVipPrice;
    this.vipPriceLayout = vipPriceLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VodIntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodIntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding to it happens below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.vod_introduction_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodIntroductionFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // Lookups follow field order. With tvPrice and tvTitle both missing, id still holds
      // R.id.tvPrice when the break happens, so that name is reported.
      id = R.id.fragmentContainer;
      // findChildViewById searches the views below rootView, so these children may sit at any
      // depth in the layout.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivDesignerAvatar;
      CircleImageView ivDesignerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDesignerAvatar == null) {
        break missingId;
      }

      id = R.id.tvCourseIntroduction;
      TextView tvCourseIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseIntroduction == null) {
        break missingId;
      }

      id = R.id.tvCourseSchedule;
      TextView tvCourseSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSchedule == null) {
        break missingId;
      }

      id = R.id.tvDesigner;
      TextView tvDesigner = ViewBindings.findChildViewById(rootView, id);
      if (tvDesigner == null) {
        break missingId;
      }

      id = R.id.tvDesignerIntroduction;
      TextView tvDesignerIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignerIntroduction == null) {
        break missingId;
      }

      id = R.id.tvLecturer;
      TextView tvLecturer = ViewBindings.findChildViewById(rootView, id);
      if (tvLecturer == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both VIP price views are required; removing either one from the layout makes bind throw
      // instead of returning.
      id = R.id.tvVipPrice;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.vipPriceLayout;
      LinearLayout vipPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceLayout == null) {
        break missingId;
      }

      // The root cast requires a NestedScrollView at the top of the layout, and the eleven
      // children are passed in the order the constructor declares them.
      return new VodIntroductionFragmentBinding((NestedScrollView) rootView, fragmentContainer,
          ivDesignerAvatar, tvCourseIntroduction, tvCourseSchedule, tvDesigner,
          tvDesignerIntroduction, tvLecturer, tvPrice, tvTitle, tvVipPrice, vipPriceLayout);
    }
    // getResourceName turns the int ID into its package:type/entry name for a readable message. It
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
