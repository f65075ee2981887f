/*
 * Turns the activity_information layout into a typed holder for its LinearLayout root and ten
 * child views, one of them a CircleImageView from the de.hdodenhof library. inflate creates the
 * tree and passes its root to bind, and bind may also be called directly on a root inflated
 * elsewhere. bind checks each id in field order and builds the instance only when every lookup
 * succeeds, so a returned binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the ten views of activity_information. Each is found once in bind and never reassigned.
 */
public final class ActivityInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final LinearLayout birthDayLayout;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final TextView tvBirthDay;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSubject;

  /**
   * Private and reached only from bind; the eleven arguments must stay in the same order as the
   * fields when a view is added or removed.
   */
  private ActivityInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout avatarLayout, @NonNull LinearLayout birthDayLayout,
      @NonNull LinearLayout genderLayout, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull LinearLayout nicknameLayout, @NonNull TextView tvBirthDay,
      @NonNull TextView tvGender, @NonNull TextView tvNickname, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.birthDayLayout = birthDayLayout;
    this.genderLayout = genderLayout;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.nicknameLayout = nicknameLayout;
    this.tvBirthDay = tvBirthDay;
    this.tvGender = tvGender;
    this.tvNickname = tvNickname;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the LinearLayout passed to the constructor; no method replaces it.
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned without layout params from a parent
    // and is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.avatarLayout;
      // avatarLayout, birthDayLayout, genderLayout and nicknameLayout share the LinearLayout type,
      // so a layout that mixes up their ids still binds and only the id tells them apart.
      LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.birthDayLayout;
      LinearLayout birthDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthDayLayout == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The assignment casts to CircleImageView, so a plain ImageView with this id throws
      // ClassCastException here; ivBack below only needs to be some ImageView.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nicknameLayout;
      LinearLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.tvBirthDay;
      TextView tvBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDay == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      // tvSubject is the tenth and last lookup; reaching the return below means all ten views were
      // found.
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityInformationBinding((LinearLayout) rootView, avatarLayout, birthDayLayout,
          genderLayout, ivAvatar, ivBack, nicknameLayout, tvBirthDay, tvGender, tvNickname,
          tvSubject);
    }
    // Example: if the first three layouts exist but ivAvatar does not, id holds R.id.ivAvatar and
    // the exception message names it; views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
