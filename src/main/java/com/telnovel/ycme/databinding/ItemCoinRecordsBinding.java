/*
 * Gives typed access to the amount, description and time labels of item_coin_records, whose root
 * is a ConstraintLayout. Both inflate overloads build the tree, add it to the parent by hand when
 * asked, and pass the root to bind. bind resolves the three ids in order and either returns a
 * fully set holder or throws on the first one missing.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

public final class ItemCoinRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCoinRecordAmount;

  @NonNull
  public final TextView itemCoinRecordDescription;

  @NonNull
  public final TextView itemCoinRecordTime;

  /**
   * Private, so instances only come from bind once all three labels are found.
   */
  private ItemCoinRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCoinRecordAmount, @NonNull TextView itemCoinRecordDescription,
      @NonNull TextView itemCoinRecordTime) {
    this.rootView = rootView;
    this.itemCoinRecordAmount = itemCoinRecordAmount;
    this.itemCoinRecordDescription = itemCoinRecordDescription;
    this.itemCoinRecordTime = itemCoinRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent with no attaching. The root then has no parent to generate its
   * layout params.
   */
  @NonNull
  public static ItemCoinRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it returns the ConstraintLayout root that bind needs instead
   * of the parent. The parent still supplies layout params, and addView attaches afterwards.
   */
  @NonNull
  public static ItemCoinRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coin_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Amount is checked first, then description, then time. If description and time are both absent,
   * the message names item_coin_record_description. rootView must be a ConstraintLayout for the
   * cast.
   */
  @NonNull
  public static ItemCoinRecordsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.item_coin_record_amount;
      TextView itemCoinRecordAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemCoinRecordAmount == null) {
        break missingId;
      }

      id = R.id.item_coin_record_description;
      TextView itemCoinRecordDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemCoinRecordDescription == null) {
        break missingId;
      }

      id = R.id.item_coin_record_time;
      TextView itemCoinRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (itemCoinRecordTime == null) {
        break missingId;
      }

      return new ItemCoinRecordsBinding((ConstraintLayout) rootView, itemCoinRecordAmount,
          itemCoinRecordDescription, itemCoinRecordTime);
    }
    // Reached only after a break, so id still holds the failed lookup. getResourceName turns it
    // into package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
