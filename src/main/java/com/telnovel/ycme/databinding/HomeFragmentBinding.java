/*
 * Binds the home_fragment layout: a BannerViewPager, a gift ConstraintLayout with a
 * ShapeableImageView, three ImageViews, a RecyclerView, a SmartRefreshLayout, eleven TextViews and
 * a plain View, under a LinearLayout root. inflate inflates the root unattached and adds it to the
 * parent only on request, then bind looks up all twenty children by id in declaration order. Each
 * lookup stores its id first, so the first absent child leaves its id behind for the exception,
 * and no later lookups run. The constructor is reached only once every child is found, so each
 * public field is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ConstraintLayout giftLayout;

  @NonNull
  public final ShapeableImageView ivGift;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSpinner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvBookService;

  @NonNull
  public final TextView tvDailyTask;

  @NonNull
  public final TextView tvGenuineAdvantage;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvMedicalNews;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvQuestionBank;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvSelectProject;

  @NonNull
  public final TextView tvTrial;

  /**
   * Declared as plain View, so any view class under the id view is accepted, and no type check
   * applies to it.
   */
  @NonNull
  public final View view;

  /**
   * Twenty-one positional arguments, eleven of them TextView. A swap among same-typed arguments
   * compiles without error and binds a field to the wrong widget, so keep this order matched with
   * the field list and with bind.
   */
  private HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull BannerViewPager banner,
      @NonNull ConstraintLayout giftLayout, @NonNull ShapeableImageView ivGift,
      @NonNull ImageView ivMenu, @NonNull ImageView ivScan, @NonNull ImageView ivSpinner,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvBook, @NonNull TextView tvBookService, @NonNull TextView tvDailyTask,
      @NonNull TextView tvGenuineAdvantage, @NonNull TextView tvLive,
      @NonNull TextView tvMedicalNews, @NonNull TextView tvMine, @NonNull TextView tvQuestionBank,
      @NonNull TextView tvRecommend, @NonNull TextView tvSelectProject, @NonNull TextView tvTrial,
      @NonNull View view) {
    this.rootView = rootView;
    this.banner = banner;
    this.giftLayout = giftLayout;
    this.ivGift = ivGift;
    this.ivMenu = ivMenu;
    this.ivScan = ivScan;
    this.ivSpinner = ivSpinner;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvBook = tvBook;
    this.tvBookService = tvBookService;
    this.tvDailyTask = tvDailyTask;
    this.tvGenuineAdvantage = tvGenuineAdvantage;
    this.tvLive = tvLive;
    this.tvMedicalNews = tvMedicalNews;
    this.tvMine = tvMine;
    this.tvQuestionBank = tvQuestionBank;
    this.tvRecommend = tvRecommend;
    this.tvSelectProject = tvSelectProject;
    this.tvTrial = tvTrial;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params to the inflated root here; attaching happens
    // below.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Trace: with every child present except tvLive, the block reaches its thirteenth lookup and
    // breaks with id set to R.id.tvLive. The message names tvLive, and tvMedicalNews through view
    // are never searched. A layout change to several ids therefore surfaces one missing id per
    // run.
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.giftLayout;
      ConstraintLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.ivGift;
      // ShapeableImageView is requested here. If the layout holds a plain ImageView under ivGift,
      // the assignment throws ClassCastException rather than reporting the view missing.
      ShapeableImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ivSpinner;
      ImageView ivSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // If the layout gives some other class this id, the typed assignment throws
      // ClassCastException before the null check.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvBook;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tvBookService;
      TextView tvBookService = ViewBindings.findChildViewById(rootView, id);
      if (tvBookService == null) {
        break missingId;
      }

      id = R.id.tvDailyTask;
      TextView tvDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTask == null) {
        break missingId;
      }

      id = R.id.tvGenuineAdvantage;
      TextView tvGenuineAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (tvGenuineAdvantage == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvMedicalNews;
      TextView tvMedicalNews = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalNews == null) {
        break missingId;
      }

      id = R.id.tvMine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tvQuestionBank;
      TextView tvQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionBank == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvSelectProject;
      TextView tvSelectProject = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProject == null) {
        break missingId;
      }

      id = R.id.tvTrial;
      TextView tvTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvTrial == null) {
        break missingId;
      }

      id = R.id.view;
      // With View as the target type, this check only tests presence; no cast can fail here.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all twenty
      // lookups have succeeded.
      return new HomeFragmentBinding((LinearLayout) rootView, banner, giftLayout, ivGift, ivMenu,
          ivScan, ivSpinner, recyclerView, refreshLayout, tvBook, tvBookService, tvDailyTask,
          tvGenuineAdvantage, tvLive, tvMedicalNews, tvMine, tvQuestionBank, tvRecommend,
          tvSelectProject, tvTrial, view);
    }
    // getResourceName yields the package:type/name form of the stored id, and the message appends
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
