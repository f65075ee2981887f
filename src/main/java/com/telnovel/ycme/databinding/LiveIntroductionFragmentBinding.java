/*
 * Binds the live course introduction screen, whose root is a NestedScrollView, to typed references
 * for its thirteen child views. inflate builds the view tree from the live_introduction_fragment
 * layout and passes the root to bind. bind looks up every child by id and builds the binding only
 * when all are present. Callers then read the public final fields and show the tree through
 * getRoot. A binding holds fixed references and never looks views up again, so it stays tied to
 * the one tree it was built from.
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

/**
 * Instances exist only through bind, so each one holds a complete set of non-null child views from
 * a single inflated tree.
 */
public final class LiveIntroductionFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is private while every child reference is
   * public.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout courseProgress;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CircleImageView ivDesignerAvatar;

  @NonNull
  public final TextView tvCourseIntroduction;

  @NonNull
  public final TextView tvCourseProgress;

  @NonNull
  public final TextView tvCourseSchedule;

  @NonNull
  public final TextView tvDesigner;

  @NonNull
  public final TextView tvDesignerIntroduction;

  @NonNull
  public final TextView tvLiveState;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final LinearLayout vipPriceLayout;

  /**
   * Private so that no binding can be built without the presence checks done in bind.
   */
  private LiveIntroductionFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout courseProgress, @NonNull FrameLayout fragmentContainer,
      @NonNull CircleImageView ivDesignerAvatar, @NonNull TextView tvCourseIntroduction,
      @NonNull TextView tvCourseProgress, @NonNull TextView tvCourseSchedule,
      @NonNull TextView tvDesigner, @NonNull TextView tvDesignerIntroduction,
      @NonNull TextView tvLiveState, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvVipPrice, @NonNull LinearLayout vipPriceLayout) {
    this.rootView = rootView;
    this.courseProgress = courseProgress;
    this.fragmentContainer = fragmentContainer;
    this.ivDesignerAvatar = ivDesignerAvatar;
    this.tvCourseIntroduction = tvCourseIntroduction;
    this.tvCourseProgress = tvCourseProgress;
    this.tvCourseSchedule = tvCourseSchedule;
    this.tvDesigner = tvDesigner;
    this.tvDesignerIntroduction = tvDesignerIntroduction;
    this.tvLiveState = tvLiveState;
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
   * Shortcut for inflating with no parent, so the root gets no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static LiveIntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the root is added to it directly.
   */
  @NonNull
  public static LiveIntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's root attributes resolve against it, while
    // attachToRoot stays false so this call returns the root itself rather than the parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.live_introduction_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from any source, such as a fragment view, but throws if a required child is
   * absent or the root is not a NestedScrollView.
   */
  @NonNull
  public static LiveIntroductionFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each step stores the id before the lookup, so a break out of this block leaves id naming the
    // first missing view. Lookups run in a fixed order and stop at the first failure: if tvPrice
    // is missing, the later ids are never checked and only tvPrice is reported.
    missingId: {
      id = R.id.course_progress;
      LinearLayout courseProgress = ViewBindings.findChildViewById(rootView, id);
      if (courseProgress == null) {
        break missingId;
      }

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

      id = R.id.tvCourseProgress;
      TextView tvCourseProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseProgress == null) {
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

      id = R.id.tvLiveState;
      TextView tvLiveState = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveState == null) {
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

      // The cast throws ClassCastException if the bound tree's root is not a NestedScrollView,
      // even when every child was found.
      return new LiveIntroductionFragmentBinding((NestedScrollView) rootView, courseProgress,
          fragmentContainer, ivDesignerAvatar, tvCourseIntroduction, tvCourseProgress,
          tvCourseSchedule, tvDesigner, tvDesignerIntroduction, tvLiveState, tvPrice, tvTitle,
          tvVipPrice, vipPriceLayout);
    }
    // Reached only by a break, so id is the missing view's id. getResourceName gives it in
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
