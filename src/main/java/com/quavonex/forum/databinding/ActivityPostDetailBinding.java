/*
 * Binds activity_post_detail to typed references for its seventeen views: a reply input, back and
 * hot images, the author avatar, image and reply lists, a refresh layout, a scroll view and nine
 * text views. inflate builds the tree and gives its root to bind. bind looks up each id in
 * declaration order and calls the private constructor only after all of them were found. Since
 * bind is the only path to the constructor, every public field is non-null for the binding's
 * lifetime.
 */
package com.quavonex.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.forum.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the seventeen views of activity_post_detail. Each is found once in bind and never
 * reassigned.
 */
public final class ActivityPostDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final RecyclerView postImageRecyclerView;

  @NonNull
  public final RecyclerView postReplyRecyclerView;

  /**
   * Held as its concrete refresh-library type, so callers can reach that class's own methods
   * without casting.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAllReply;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPostDate;

  @NonNull
  public final TextView tvPostTag;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private ActivityPostDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivBack, @NonNull ImageView ivHot, @NonNull CircleImageView ivUserAvatar,
      @NonNull RecyclerView postImageRecyclerView, @NonNull RecyclerView postReplyRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAllReply, @NonNull TextView tvCollect, @NonNull TextView tvContent,
      @NonNull TextView tvPostDate, @NonNull TextView tvPostTag, @NonNull TextView tvPostTitle,
      @NonNull TextView tvReplyCount, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.ivHot = ivHot;
    this.ivUserAvatar = ivUserAvatar;
    this.postImageRecyclerView = postImageRecyclerView;
    this.postReplyRecyclerView = postReplyRecyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvAllReply = tvAllReply;
    this.tvCollect = tvCollect;
    this.tvContent = tvContent;
    this.tvPostDate = tvPostDate;
    this.tvPostTag = tvPostTag;
    this.tvPostTitle = tvPostTitle;
    this.tvReplyCount = tvReplyCount;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind already cast to LinearLayout, so callers need no cast of their
    // own.
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached, and its layout_width and layout_height
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    // The root is added only after inflation, so it already carries layout params built from this
    // parent when it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.etInput;
      // findChildViewById looks only below rootView and returns null for a root that is not a
      // ViewGroup, so such a root fails here at etInput.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      // The found view is cast to CircleImageView on assignment, so a view with this id of another
      // type throws ClassCastException here instead of being reported as missing.
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.postImageRecyclerView;
      // Both lists are RecyclerViews and are kept apart only by their ids, so two swapped ids
      // would bind without error.
      RecyclerView postImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.postReplyRecyclerView;
      RecyclerView postReplyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postReplyRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // bind requires only that each id exist somewhere under the root. The scroll view and the
      // refresh layout may sit at any depth or nesting relative to each other.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAllReply;
      TextView tvAllReply = ViewBindings.findChildViewById(rootView, id);
      if (tvAllReply == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPostDate;
      TextView tvPostDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDate == null) {
        break missingId;
      }

      id = R.id.tvPostTag;
      TextView tvPostTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTag == null) {
        break missingId;
      }

      id = R.id.tvPostTitle;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      id = R.id.tvReplyCount;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPostDetailBinding((LinearLayout) rootView, etInput, ivBack, ivHot,
          ivUserAvatar, postImageRecyclerView, postReplyRecyclerView, refreshLayout, scrollView,
          tvAllReply, tvCollect, tvContent, tvPostDate, tvPostTag, tvPostTitle, tvReplyCount,
          tvTitle, tvUserName);
    }
    // With seventeen lookups in a row, only the first gap is named. For example, a layout missing
    // both tvPostTag and tvTitle reports id/tvPostTag, and tvTitle shows up only once tvPostTag is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
