/*
 * Binds the item_frequently_asked_questions layout, a LinearLayout root with two TextViews.
 * inflate builds the tree and calls bind, which finds the content view and then the title view and
 * throws naming whichever is missing first.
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

public final class ItemFrequentlyAskedQuestionsBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemFaqContent;

  @NonNull
  public final TextView itemFaqTitle;

  private ItemFrequentlyAskedQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemFaqContent, @NonNull TextView itemFaqTitle) {
    this.rootView = rootView;
    this.itemFaqContent = itemFaqContent;
    this.itemFaqTitle = itemFaqTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrequentlyAskedQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrequentlyAskedQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's root; with a parent, the root still receives
    // that parent's layout params.
    View root = inflater.inflate(R.layout.item_frequently_asked_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrequentlyAskedQuestionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Content is searched before title, so a tree missing both reports item_faq_content.
      id = R.id.item_faq_content;
      TextView itemFaqContent = ViewBindings.findChildViewById(rootView, id);
      if (itemFaqContent == null) {
        break missingId;
      }

      id = R.id.item_faq_title;
      TextView itemFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFaqTitle == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here.
      return new ItemFrequentlyAskedQuestionsBinding((LinearLayout) rootView, itemFaqContent,
          itemFaqTitle);
    }
    // For example, a missing item_faq_title leaves id equal to R.id.item_faq_title, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
