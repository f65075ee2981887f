/*
 * Binds the thirteen views of activity_consult_question_detail to final fields of their exact
 * widget types. inflate builds the tree unattached, adds it to a parent only when asked, and then
 * hands it to bind. bind walks the ids in fixed order and builds the holder only if every view
 * exists; otherwise it throws with the first missing id. Two RecyclerViews and a NestedScrollView
 * are among the views, and each is matched by id, not by type. Adapters, scrolling and text are
 * set by callers.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telnovel.ycme.R;

/**
 * Holds the thirteen views of activity_consult_question_detail. Each is found once in bind and
 * never reassigned.
 */
public final class ActivityConsultQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * consultImageList and recyclerView are both RecyclerViews, so only the ids keep them apart;
   * swapping the ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final RecyclerView consultImageList;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as ShapeableImageView; a plain ImageView with this id fails the cast in bind.
   */
  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Lookups search through nested children, so views placed inside this scroll view are still
   * found from the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvConsultCategory;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPageIndex;

  @NonNull
  public final TextView tvProjectCategory;

  @NonNull
  public final TextView tvReplyStateText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only by bind, after every lookup returned a view, so every public field
   * here is non-null.
   */
  private ActivityConsultQuestionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView consultImageList, @NonNull ImageView ivBack,
      @NonNull ShapeableImageView ivIcon, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvBookName,
      @NonNull TextView tvConsultCategory, @NonNull TextView tvContent,
      @NonNull TextView tvPageIndex, @NonNull TextView tvProjectCategory,
      @NonNull TextView tvReplyStateText, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.consultImageList = consultImageList;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvBookName = tvBookName;
    this.tvConsultCategory = tvConsultCategory;
    this.tvContent = tvContent;
    this.tvPageIndex = tvPageIndex;
    this.tvProjectCategory = tvProjectCategory;
    this.tvReplyStateText = tvReplyStateText;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root captured in bind, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the root's layout_ attributes; whatever adds
    // the root later gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_consult_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so an incomplete layout throws with the root already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityConsultQuestionDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.consultImageList;
      RecyclerView consultImageList = ViewBindings.findChildViewById(rootView, id);
      if (consultImageList == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // Assignment to this variable inserts the cast, so a wrong view class throws here rather
      // than later.
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvConsultCategory;
      TextView tvConsultCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultCategory == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPageIndex;
      TextView tvPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndex == null) {
        break missingId;
      }

      id = R.id.tvProjectCategory;
      TextView tvProjectCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectCategory == null) {
        break missingId;
      }

      id = R.id.tvReplyStateText;
      TextView tvReplyStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyStateText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityConsultQuestionDetailBinding((LinearLayout) rootView, consultImageList,
          ivBack, ivIcon, recyclerView, scrollView, tvBookName, tvConsultCategory, tvContent,
          tvPageIndex, tvProjectCategory, tvReplyStateText, tvTime, tvTitle);
    }
    // Only a break reaches this line; getResourceName throws Resources.NotFoundException if the id
    // is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing tvTitle the message ends in ":id/tvTitle"; throwing keeps callers from ever
    // holding a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
