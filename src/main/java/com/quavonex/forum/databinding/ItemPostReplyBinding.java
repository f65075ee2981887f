/*
 * Binds the item_post_reply layout: a LinearLayout holding an avatar, name, date, content, delete
 * label and reply-count label. The inflate overloads create the view tree and pass it to bind.
 * bind resolves all six children by id in a fixed order and returns a binding only when every one
 * exists; otherwise it throws with the name of the first absent id. The fields are final, so one
 * binding stays tied to one inflated view tree.
 */
package com.quavonex.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavonex.forum.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPostReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under this id must be a CircleImageView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CircleImageView itemPostReplyAvatar;

  @NonNull
  public final TextView itemPostReplyContent;

  @NonNull
  public final TextView itemPostReplyDate;

  @NonNull
  public final TextView itemPostReplyDelete;

  @NonNull
  public final TextView itemPostReplyName;

  @NonNull
  public final TextView itemPostReplyReplyCount;

  private ItemPostReplyBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView itemPostReplyAvatar, @NonNull TextView itemPostReplyContent,
      @NonNull TextView itemPostReplyDate, @NonNull TextView itemPostReplyDelete,
      @NonNull TextView itemPostReplyName, @NonNull TextView itemPostReplyReplyCount) {
    this.rootView = rootView;
    this.itemPostReplyAvatar = itemPostReplyAvatar;
    this.itemPostReplyContent = itemPostReplyContent;
    this.itemPostReplyDate = itemPostReplyDate;
    this.itemPostReplyDelete = itemPostReplyDelete;
    this.itemPostReplyName = itemPostReplyName;
    this.itemPostReplyReplyCount = itemPostReplyReplyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so whatever
    // container later receives the view decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostReplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Children are checked in the order below, and id is overwritten before each lookup, so on a
    // break it holds the first missing one. For example, if the avatar exists but the content view
    // does not, the block stops at item_post_reply_content, and the date, delete, name and
    // reply-count lookups never run.
    missingId: {
      id = R.id.item_post_reply_avatar;
      CircleImageView itemPostReplyAvatar = rootView.findViewById(id);
      if (itemPostReplyAvatar == null) {
        break missingId;
      }

      id = R.id.item_post_reply_content;
      TextView itemPostReplyContent = rootView.findViewById(id);
      if (itemPostReplyContent == null) {
        break missingId;
      }

      id = R.id.item_post_reply_date;
      TextView itemPostReplyDate = rootView.findViewById(id);
      if (itemPostReplyDate == null) {
        break missingId;
      }

      id = R.id.item_post_reply_delete;
      TextView itemPostReplyDelete = rootView.findViewById(id);
      if (itemPostReplyDelete == null) {
        break missingId;
      }

      id = R.id.item_post_reply_name;
      TextView itemPostReplyName = rootView.findViewById(id);
      if (itemPostReplyName == null) {
        break missingId;
      }

      id = R.id.item_post_reply_reply_count;
      TextView itemPostReplyReplyCount = rootView.findViewById(id);
      if (itemPostReplyReplyCount == null) {
        break missingId;
      }

      // The root cast means the layout's top-level view must be a LinearLayout; getRoot then
      // returns that same object.
      return new ItemPostReplyBinding((LinearLayout) rootView, itemPostReplyAvatar,
          itemPostReplyContent, itemPostReplyDate, itemPostReplyDelete, itemPostReplyName,
          itemPostReplyReplyCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
