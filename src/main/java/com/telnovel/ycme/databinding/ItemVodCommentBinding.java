/*
 * Binds the item_vod_comment layout: a ConstraintLayout root plus eight children (a Guideline, a
 * plain View, a CircleImageView, and several text and image views), each held in a public final
 * field. bind resolves them one by one in declaration order and throws as soon as one is absent,
 * so a returned instance always has all eight.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemVodCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * end is the only child typed as Guideline; the field named guideline is a plain View.
   */
  @NonNull
  public final Guideline end;

  @NonNull
  public final View guideline;

  /**
   * Typed as CircleImageView, so the view with this id must be that class or bind fails on the
   * assignment.
   */
  @NonNull
  public final CircleImageView itemVodCommentAvatar;

  @NonNull
  public final TextView itemVodCommentContent;

  @NonNull
  public final TextView itemVodCommentName;

  @NonNull
  public final TextView itemVodCommentTime;

  @NonNull
  public final ImageView itemVodCommentVipCircle;

  @NonNull
  public final ImageView itemVodCommentVipTag;

  /**
   * Takes the nine views in the same order that bind finds them.
   */
  private ItemVodCommentBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline end,
      @NonNull View guideline, @NonNull CircleImageView itemVodCommentAvatar,
      @NonNull TextView itemVodCommentContent, @NonNull TextView itemVodCommentName,
      @NonNull TextView itemVodCommentTime, @NonNull ImageView itemVodCommentVipCircle,
      @NonNull ImageView itemVodCommentVipTag) {
    this.rootView = rootView;
    this.end = end;
    this.guideline = guideline;
    this.itemVodCommentAvatar = itemVodCommentAvatar;
    this.itemVodCommentContent = itemVodCommentContent;
    this.itemVodCommentName = itemVodCommentName;
    this.itemVodCommentTime = itemVodCommentTime;
    this.itemVodCommentVipCircle = itemVodCommentVipCircle;
    this.itemVodCommentVipTag = itemVodCommentVipTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers with no container; the result still needs adding to a parent.
   */
  @NonNull
  public static ItemVodCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here only when attachToParent is false; with true, parent.addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_vod_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // There are eight lookups and eight exits. The block's last statement is the only return, and
    // every break carries the id set just before it. For example, a missing vip tag leaves id at
    // R.id.item_vod_comment_vip_tag after the seven earlier views were found.
    missingId: {
      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_vod_comment_avatar;
      CircleImageView itemVodCommentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemVodCommentAvatar == null) {
        break missingId;
      }

      id = R.id.item_vod_comment_content;
      TextView itemVodCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (itemVodCommentContent == null) {
        break missingId;
      }

      id = R.id.item_vod_comment_name;
      TextView itemVodCommentName = ViewBindings.findChildViewById(rootView, id);
      if (itemVodCommentName == null) {
        break missingId;
      }

      id = R.id.item_vod_comment_time;
      TextView itemVodCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (itemVodCommentTime == null) {
        break missingId;
      }

      id = R.id.item_vod_comment_vip_circle;
      ImageView itemVodCommentVipCircle = ViewBindings.findChildViewById(rootView, id);
      if (itemVodCommentVipCircle == null) {
        break missingId;
      }

      id = R.id.item_vod_comment_vip_tag;
      ImageView itemVodCommentVipTag = ViewBindings.findChildViewById(rootView, id);
      if (itemVodCommentVipTag == null) {
        break missingId;
      }

      // All eight children resolved, so the root is cast to ConstraintLayout and the views are
      // passed in constructor order.
      return new ItemVodCommentBinding((ConstraintLayout) rootView, end, guideline,
          itemVodCommentAvatar, itemVodCommentContent, itemVodCommentName, itemVodCommentTime,
          itemVodCommentVipCircle, itemVodCommentVipTag);
    }
    // Runs only after a break; the name comes from the id recorded last.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps partly bound comment rows from reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
