/*
 * Binds a feedback list item, whose root is a LinearLayout, to typed references for its text, list
 * and container views. inflate reads the my_item_feedback layout and passes the root to bind. bind
 * checks five children by id and treats the root itself as lineMaterial, so the binding is built
 * only when the tree is complete.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

public final class MyItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout lineMaterial;

  @NonNull
  public final TextView myFeedbackData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relaQuestionDetails;

  @NonNull
  public final RelativeLayout smallGreenMaterial;

  @NonNull
  public final TextView textContentPress;

  @NonNull
  public final TextView txtQuestionDetails;

  private MyItemFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineMaterial, @NonNull TextView myFeedbackData,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relaQuestionDetails,
      @NonNull RelativeLayout smallGreenMaterial, @NonNull TextView textContentPress,
      @NonNull TextView txtQuestionDetails) {
    this.rootView = rootView;
    this.lineMaterial = lineMaterial;
    this.myFeedbackData = myFeedbackData;
    this.recyclerView = recyclerView;
    this.relaQuestionDetails = relaQuestionDetails;
    this.smallGreenMaterial = smallGreenMaterial;
    this.textContentPress = textContentPress;
    this.txtQuestionDetails = txtQuestionDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the item's root gets no container layout params; list adapters usually use
   * the three-argument form with their parent.
   */
  @NonNull
  public static MyItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the item root; attaching is left to the flag, and a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.my_item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemFeedbackBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The lookup helper searches only below the root, so the root view stands in for
      // lineMaterial by a cast. A root that is not a LinearLayout throws ClassCastException here,
      // before any id is checked.
      LinearLayout lineMaterial = (LinearLayout) rootView;

      // From here each id is stored before its lookup, so a break leaves id on the first missing
      // child.
      id = R.id.my_feedback_data;
      TextView myFeedbackData = ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rela_question_details;
      RelativeLayout relaQuestionDetails = ViewBindings.findChildViewById(rootView, id);
      if (relaQuestionDetails == null) {
        break missingId;
      }

      id = R.id.small_green_material;
      RelativeLayout smallGreenMaterial = ViewBindings.findChildViewById(rootView, id);
      if (smallGreenMaterial == null) {
        break missingId;
      }

      id = R.id.text_content_press;
      TextView textContentPress = ViewBindings.findChildViewById(rootView, id);
      if (textContentPress == null) {
        break missingId;
      }

      id = R.id.txt_question_details;
      TextView txtQuestionDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionDetails == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as lineMaterial, so both fields hold
      // the same view.
      return new MyItemFeedbackBinding((LinearLayout) rootView, lineMaterial, myFeedbackData,
          recyclerView, relaQuestionDetails, smallGreenMaterial, textContentPress,
          txtQuestionDetails);
    }
    // Only a break reaches here. The id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
