/*
 * Binds the item_post_reply_detail layout, which reuses the reply ids for avatar, name, date,
 * content and delete, and adds reply and target text views. inflate builds the tree unattached,
 * optionally adds it to the parent, then hands it to bind. bind resolves the seven children in
 * declaration order. It either returns a binding that holds them with the LinearLayout root, or
 * throws naming the first id it could not find.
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

public final class ItemPostReplyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * itemPostReplyReply and itemPostReplyTarget belong only to this layout; ItemPostReplyBinding
   * has a reply-count label in their place, so the two bindings are not interchangeable.
   */
  @NonNull
  public final TextView itemPostReplyReply;

  @NonNull
  public final TextView itemPostReplyTarget;

  private ItemPostReplyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView itemPostReplyAvatar, @NonNull TextView itemPostReplyContent,
      @NonNull TextView itemPostReplyDate, @NonNull TextView itemPostReplyDelete,
      @NonNull TextView itemPostReplyName, @NonNull TextView itemPostReplyReply,
      @NonNull TextView itemPostReplyTarget) {
    this.rootView = rootView;
    this.itemPostReplyAvatar = itemPostReplyAvatar;
    this.itemPostReplyContent = itemPostReplyContent;
    this.itemPostReplyDate = itemPostReplyDate;
    this.itemPostReplyDelete = itemPostReplyDelete;
    this.itemPostReplyName = itemPostReplyName;
    this.itemPostReplyReply = itemPostReplyReply;
    this.itemPostReplyTarget = itemPostReplyTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostReplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards lets bind run on the
    // inflated root; attaching during inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_post_reply_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostReplyDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // There are seven lookups, and each needs a non-null result. If the date view were absent, id
    // would be item_post_reply_date at the break, and the delete, name, reply and target lookups
    // would not run.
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

      id = R.id.item_post_reply_reply;
      TextView itemPostReplyReply = rootView.findViewById(id);
      if (itemPostReplyReply == null) {
        break missingId;
      }

      id = R.id.item_post_reply_target;
      TextView itemPostReplyTarget = rootView.findViewById(id);
      if (itemPostReplyTarget == null) {
        break missingId;
      }

      return new ItemPostReplyDetailBinding((LinearLayout) rootView, itemPostReplyAvatar,
          itemPostReplyContent, itemPostReplyDate, itemPostReplyDelete, itemPostReplyName,
          itemPostReplyReply, itemPostReplyTarget);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message names
    // the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
