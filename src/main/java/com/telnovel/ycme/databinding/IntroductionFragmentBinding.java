/*
 * Gives typed access to the views of introduction_fragment, whose root is a NestedScrollView
 * holding a frame container, a circular designer avatar, eight text views and a layout wrapping
 * the VIP price. Both inflate overloads create the tree without letting the inflater attach it,
 * add it to the parent by hand if asked, and then call bind. bind resolves all eleven ids in a
 * fixed order before calling the private constructor. If any one is absent it throws, so every
 * public field is set on any instance that exists.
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

public final class IntroductionFragmentBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, whose return type is narrowed to NestedScrollView so
   * callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A FrameLayout found by id. This holder only keeps the reference and never adds children to it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Typed as the hdodenhof CircleImageView, so the view at this id in the layout must be that
   * class or a subclass. Otherwise the typed assignment in bind fails with ClassCastException
   * rather than the missing-view exception.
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

  /**
   * Holds the LinearLayout around the VIP price separately from tvVipPrice, so callers can reach
   * the row and its text independently.
   */
  @NonNull
  public final LinearLayout vipPriceLayout;

  private IntroductionFragmentBinding(@NonNull NestedScrollView rootView,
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

  /**
   * Same as the three-argument form with a null parent and no attaching. With no parent, the
   * root's layout_ attributes have nothing to build params for.
   */
  @NonNull
  public static IntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it returns the NestedScrollView root instead of the parent,
   * which bind requires. The parent still supplies layout params, and attaching happens afterwards
   * through addView.
   */
  @NonNull
  public static IntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.introduction_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups follow the order below, so only the first missing id is reported. For example, if
   * both tvPrice and tvTitle are absent, the message names tvPrice. rootView must also be a
   * NestedScrollView for the cast in the constructor call.
   */
  @NonNull
  public static IntroductionFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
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

      return new IntroductionFragmentBinding((NestedScrollView) rootView, fragmentContainer,
          ivDesignerAvatar, tvCourseIntroduction, tvCourseSchedule, tvDesigner,
          tvDesignerIntroduction, tvLecturer, tvPrice, tvTitle, tvVipPrice, vipPriceLayout);
    }
    // This point is reached only through a break, so id still holds the lookup that failed.
    // getResourceName turns that number back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
