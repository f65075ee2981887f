/*
 * Binds an item_consult_reply tree whose root is a LinearLayout holding three TextViews and a
 * nested RecyclerView. inflate builds the tree and defers to bind, which checks the four ids in a
 * fixed order and throws NullPointerException naming the first one it cannot find, so a returned
 * binding never has a null field.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

public final class ItemConsultReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemConsultReplyContent;

  @NonNull
  public final TextView itemConsultReplyTime;

  @NonNull
  public final TextView itemConsultReplyUser;

  /**
   * A list nested inside this item; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives only views already checked by bind, in the same order as the fields.
   */
  private ItemConsultReplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemConsultReplyContent, @NonNull TextView itemConsultReplyTime,
      @NonNull TextView itemConsultReplyUser, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.itemConsultReplyContent = itemConsultReplyContent;
    this.itemConsultReplyTime = itemConsultReplyTime;
    this.itemConsultReplyUser = itemConsultReplyUser;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, its layout params are applied to the root even though attaching waits for the
    // check below.
    View root = inflater.inflate(R.layout.item_consult_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_consult_reply_content;
      TextView itemConsultReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (itemConsultReplyContent == null) {
        break missingId;
      }

      id = R.id.item_consult_reply_time;
      TextView itemConsultReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (itemConsultReplyTime == null) {
        break missingId;
      }

      id = R.id.item_consult_reply_user;
      TextView itemConsultReplyUser = ViewBindings.findChildViewById(rootView, id);
      if (itemConsultReplyUser == null) {
        break missingId;
      }

      // recyclerView is looked up last, so a tree missing both item_consult_reply_user and the
      // list reports item_consult_reply_user.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemConsultReplyBinding((LinearLayout) rootView, itemConsultReplyContent,
          itemConsultReplyTime, itemConsultReplyUser, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
