/*
 * Wraps the fragment_consult layout, exposing twelve child views under its LinearLayout root. They
 * are a LinearLayout and a FrameLayout container, two ShapeableImageViews, a RecyclerView, a
 * SmartRefreshLayout and six TextViews. inflate creates the tree from the layout and delegates to
 * bind. bind resolves the children by id in a fixed order and returns a binding only when every
 * one is present; otherwise it throws NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentConsultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout consultLayout;

  @NonNull
  public final ShapeableImageView ivConsultReplyDot;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final FrameLayout myConsultLayout;

  @NonNull
  public final TextView noConsult;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvConsultCategory;

  @NonNull
  public final TextView tvConsultContent;

  @NonNull
  public final TextView tvConsultReplyStateText;

  @NonNull
  public final TextView tvConsultTime;

  @NonNull
  public final TextView tvConsultTitle;

  /**
   * Takes the root plus each child in the same order bind resolves them. Because the constructor
   * is private, a binding can only be made after all twelve lookups succeed.
   */
  private FragmentConsultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout consultLayout, @NonNull ShapeableImageView ivConsultReplyDot,
      @NonNull ShapeableImageView ivIcon, @NonNull FrameLayout myConsultLayout,
      @NonNull TextView noConsult, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvConsultCategory,
      @NonNull TextView tvConsultContent, @NonNull TextView tvConsultReplyStateText,
      @NonNull TextView tvConsultTime, @NonNull TextView tvConsultTitle) {
    this.rootView = rootView;
    this.consultLayout = consultLayout;
    this.ivConsultReplyDot = ivConsultReplyDot;
    this.ivIcon = ivIcon;
    this.myConsultLayout = myConsultLayout;
    this.noConsult = noConsult;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvConsultCategory = tvConsultCategory;
    this.tvConsultContent = tvConsultContent;
    this.tvConsultReplyStateText = tvConsultReplyStateText;
    this.tvConsultTime = tvConsultTime;
    this.tvConsultTitle = tvConsultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params and does not attach. Attachment happens
    // in the next step when attachToParent is true, so a null parent with true would fail at
    // addView.
    View root = inflater.inflate(R.layout.fragment_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Each lookup below writes id first and breaks out on null, so the code after the block sees
    // the id of the missing view; views already found are dropped.
    missingId: {
      id = R.id.consultLayout;
      LinearLayout consultLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultLayout == null) {
        break missingId;
      }

      id = R.id.ivConsultReplyDot;
      // The result is cast to the declared type at assignment, so a view of a different class
      // under this id throws ClassCastException instead of breaking out.
      ShapeableImageView ivConsultReplyDot = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultReplyDot == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.myConsultLayout;
      FrameLayout myConsultLayout = ViewBindings.findChildViewById(rootView, id);
      if (myConsultLayout == null) {
        break missingId;
      }

      id = R.id.noConsult;
      TextView noConsult = ViewBindings.findChildViewById(rootView, id);
      if (noConsult == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are missing; if both refreshLayout
      // and tvConsultTitle are absent, only refreshLayout is named.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvConsultCategory;
      TextView tvConsultCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultCategory == null) {
        break missingId;
      }

      id = R.id.tvConsultContent;
      TextView tvConsultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultContent == null) {
        break missingId;
      }

      id = R.id.tvConsultReplyStateText;
      TextView tvConsultReplyStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultReplyStateText == null) {
        break missingId;
      }

      id = R.id.tvConsultTime;
      TextView tvConsultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTime == null) {
        break missingId;
      }

      id = R.id.tvConsultTitle;
      TextView tvConsultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTitle == null) {
        break missingId;
      }

      // All twelve children were found here; the root cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new FragmentConsultBinding((LinearLayout) rootView, consultLayout, ivConsultReplyDot,
          ivIcon, myConsultLayout, noConsult, recyclerView, refreshLayout, tvConsultCategory,
          tvConsultContent, tvConsultReplyStateText, tvConsultTime, tvConsultTitle);
    }
    // id holds the last value assigned inside the block, the one whose lookup returned null, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
