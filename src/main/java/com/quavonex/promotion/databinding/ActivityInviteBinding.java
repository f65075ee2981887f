/*
 * Gives typed access to the views of the activity_invite layout, whose root is a NestedScrollView.
 * Its children are seven Guidelines, the avatar, back, poster and QR images, a poster
 * ConstraintLayout, several texts and a share button. inflate creates the tree from the layout and
 * hands the root to bind. bind resolves all eighteen children by id in one labeled block and
 * either builds the binding or throws for the first one absent. Every field is public and final
 * and is set once by the private constructor.
 */
package com.quavonex.promotion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.promotion.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Guidelines are looked up and required like every visible view, so removing one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline avatarBottom;

  @NonNull
  public final Guideline avatarTop;

  @NonNull
  public final Guideline endLine;

  @NonNull
  public final Guideline imageTop;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivPoster;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final Guideline left;

  @NonNull
  public final ConstraintLayout posterLayout;

  @NonNull
  public final Guideline right;

  @NonNull
  public final Guideline startLine;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final MaterialButton tvShare;

  /**
   * Parameters follow the same order in which bind looks the views up; only bind calls this, so no
   * argument can be null.
   */
  private ActivityInviteBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline avatarBottom, @NonNull Guideline avatarTop, @NonNull Guideline endLine,
      @NonNull Guideline imageTop, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivPoster, @NonNull ImageView ivQrCode, @NonNull Guideline left,
      @NonNull ConstraintLayout posterLayout, @NonNull Guideline right,
      @NonNull Guideline startLine, @NonNull TextView text, @NonNull TextView tvCopyLink,
      @NonNull TextView tvInviteCode, @NonNull TextView tvLink, @NonNull TextView tvNickname,
      @NonNull MaterialButton tvShare) {
    this.rootView = rootView;
    this.avatarBottom = avatarBottom;
    this.avatarTop = avatarTop;
    this.endLine = endLine;
    this.imageTop = imageTop;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivPoster = ivPoster;
    this.ivQrCode = ivQrCode;
    this.left = left;
    this.posterLayout = posterLayout;
    this.right = right;
    this.startLine = startLine;
    this.text = text;
    this.tvCopyLink = tvCopyLink;
    this.tvInviteCode = tvInviteCode;
    this.tvLink = tvLink;
    this.tvNickname = tvNickname;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the NestedScrollView itself rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // If avatar_top and ivQrCode are both absent, the break happens at avatar_top and the message
    // names only it. Fixing one missing view can then reveal the next one on a later run.
    missingId: {
      // Resource ids in snake_case such as avatar_bottom map to camelCase fields such as
      // avatarBottom; the id constant, not the field name, must match the layout.
      id = R.id.avatar_bottom;
      Guideline avatarBottom = ViewBindings.findChildViewById(rootView, id);
      if (avatarBottom == null) {
        break missingId;
      }

      id = R.id.avatar_top;
      Guideline avatarTop = ViewBindings.findChildViewById(rootView, id);
      if (avatarTop == null) {
        break missingId;
      }

      id = R.id.end_line;
      Guideline endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.image_top;
      Guideline imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      // The declared type RoundedImageView sets the cast applied to the generic result, so a view
      // of another class under this id throws ClassCastException instead of reaching the
      // missing-view error.
      RoundedImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.left;
      Guideline left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.posterLayout;
      ConstraintLayout posterLayout = ViewBindings.findChildViewById(rootView, id);
      if (posterLayout == null) {
        break missingId;
      }

      id = R.id.right;
      Guideline right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.start_line;
      Guideline startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvCopyLink;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvShare;
      // The view under this id must be a MaterialButton or a subclass of it; the assignment casts
      // the generic lookup result to that type.
      MaterialButton tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Casts the root to NestedScrollView. A layout with any other root class fails here with
      // ClassCastException, after all children were already found.
      return new ActivityInviteBinding((NestedScrollView) rootView, avatarBottom, avatarTop,
          endLine, imageTop, ivAvatar, ivBack, ivPoster, ivQrCode, left, posterLayout, right,
          startLine, text, tvCopyLink, tvInviteCode, tvLink, tvNickname, tvShare);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message carries
    // a readable id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
