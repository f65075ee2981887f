/*
 * Holds references to a question row built on a ConstraintLayout, with category, content, date and
 * reply-state texts, a dot image, an icon and a divider view. The inflate overloads load the
 * layout detached, optionally add it to a parent, and then call bind, which looks up all seven
 * children by id in a fixed order. Construction happens only after every lookup succeeds, so
 * callers can use each field without null checks. The first absent view aborts binding with an
 * exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemQuestionLibBinding implements ViewBinding {
  /**
   * The view that this binding represents.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemQuestionCategory;

  @NonNull
  public final TextView itemQuestionContent;

  @NonNull
  public final TextView itemQuestionDate;

  @NonNull
  public final ImageView itemQuestionDot;

  @NonNull
  public final ShapeableImageView itemQuestionLibIcon;

  @NonNull
  public final TextView itemQuestionReplyStateText;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View line;

  private ItemQuestionLibBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemQuestionCategory, @NonNull TextView itemQuestionContent,
      @NonNull TextView itemQuestionDate, @NonNull ImageView itemQuestionDot,
      @NonNull ShapeableImageView itemQuestionLibIcon,
      @NonNull TextView itemQuestionReplyStateText, @NonNull View line) {
    this.rootView = rootView;
    this.itemQuestionCategory = itemQuestionCategory;
    this.itemQuestionContent = itemQuestionContent;
    this.itemQuestionDate = itemQuestionDate;
    this.itemQuestionDot = itemQuestionDot;
    this.itemQuestionLibIcon = itemQuestionLibIcon;
    this.itemQuestionReplyStateText = itemQuestionReplyStateText;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root, while false keeps it unattached so the
    // root itself is returned and bound. A true attachToParent then adds the root and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_question_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run category, content, date, dot, icon, reply state, then line, and the first
    // failure wins. If both the dot and the line are missing, id holds R.id.item_question_dot when
    // the break happens, so only the dot is reported.
    missingId: {
      id = R.id.item_question_category;
      TextView itemQuestionCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionCategory == null) {
        break missingId;
      }

      id = R.id.item_question_content;
      TextView itemQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionContent == null) {
        break missingId;
      }

      id = R.id.item_question_date;
      TextView itemQuestionDate = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionDate == null) {
        break missingId;
      }

      id = R.id.item_question_dot;
      ImageView itemQuestionDot = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionDot == null) {
        break missingId;
      }

      id = R.id.item_question_lib_icon;
      ShapeableImageView itemQuestionLibIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionLibIcon == null) {
        break missingId;
      }

      id = R.id.item_question_reply_state_text;
      TextView itemQuestionReplyStateText = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionReplyStateText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException after all lookups have succeeded.
      return new ItemQuestionLibBinding((ConstraintLayout) rootView, itemQuestionCategory,
          itemQuestionContent, itemQuestionDate, itemQuestionDot, itemQuestionLibIcon,
          itemQuestionReplyStateText, line);
    }
    // id is definitely assigned here because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
