/*
 * Holds references to a submission history row in a LinearLayout root: an avatar image, texts for
 * content, creation time, description and reply states, and containers for the reply area and a
 * small marker. inflate loads the layout unattached, optionally adds it to a parent, and passes
 * the root to bind. bind looks up eight children by id in a fixed order and reuses the root itself
 * as lineMaterial. It constructs the binding only after all lookups succeed, and the first absent
 * child ends binding with an exception naming its id.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSubmitHistoryBinding implements ViewBinding {
  /**
   * The view that this binding represents.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageHead;

  @NonNull
  public final LinearLayout lineHasReply;

  /**
   * This is the same object as rootView and getRoot(); bind sets it from the root rather than by a
   * lookup.
   */
  @NonNull
  public final LinearLayout lineMaterial;

  @NonNull
  public final LinearLayout smallGreenCircle;

  @NonNull
  public final TextView textContentPress;

  @NonNull
  public final TextView tvCreatTime;

  @NonNull
  public final TextView tvDescribe;

  /**
   * Both this view and tvNoReply must exist in the layout for bind to succeed, whichever one a
   * caller shows.
   */
  @NonNull
  public final TextView tvHasReply;

  @NonNull
  public final TextView tvNoReply;

  private ItemSubmitHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageHead, @NonNull LinearLayout lineHasReply,
      @NonNull LinearLayout lineMaterial, @NonNull LinearLayout smallGreenCircle,
      @NonNull TextView textContentPress, @NonNull TextView tvCreatTime,
      @NonNull TextView tvDescribe, @NonNull TextView tvHasReply, @NonNull TextView tvNoReply) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.lineHasReply = lineHasReply;
    this.lineMaterial = lineMaterial;
    this.smallGreenCircle = smallGreenCircle;
    this.textContentPress = textContentPress;
    this.tvCreatTime = tvCreatTime;
    this.tvDescribe = tvDescribe;
    this.tvHasReply = tvHasReply;
    this.tvNoReply = tvNoReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the row's own root for bind. When attachToParent is true, the
    // root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_submit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image_head;
      CircleImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.line_has_reply;
      LinearLayout lineHasReply = ViewBindings.findChildViewById(rootView, id);
      if (lineHasReply == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it needs no id and cannot trigger the
      // missing-view exception. At this point id still holds R.id.line_has_reply.
      LinearLayout lineMaterial = (LinearLayout) rootView;

      id = R.id.small_green_circle;
      LinearLayout smallGreenCircle = ViewBindings.findChildViewById(rootView, id);
      if (smallGreenCircle == null) {
        break missingId;
      }

      id = R.id.text_content_press;
      TextView textContentPress = ViewBindings.findChildViewById(rootView, id);
      if (textContentPress == null) {
        break missingId;
      }

      id = R.id.tv_creat_time;
      TextView tvCreatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatTime == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_has_reply;
      TextView tvHasReply = ViewBindings.findChildViewById(rootView, id);
      if (tvHasReply == null) {
        break missingId;
      }

      id = R.id.tv_no_reply;
      TextView tvNoReply = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReply == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; another root type throws ClassCastException only
      // after all eight lookups have succeeded.
      return new ItemSubmitHistoryBinding((LinearLayout) rootView, imageHead, lineHasReply,
          lineMaterial, smallGreenCircle, textContentPress, tvCreatTime, tvDescribe, tvHasReply,
          tvNoReply);
    }
    // For example, if only tv_no_reply is absent, seven lookups succeed, id ends as
    // R.id.tv_no_reply, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
