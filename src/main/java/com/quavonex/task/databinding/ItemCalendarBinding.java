/*
 * Binds one `item_calendar` entry: a `LinearLayout` root with four required children. `inflate`
 * builds the tree and calls `bind`. `bind` looks up the snake_case ids `item_calendar_day`,
 * `item_calendar_state`, `item_calendar_tab` and `item_calendar_week` in that order and stores
 * them in the camelCase fields. The first missing id ends `bind` with a `NullPointerException`
 * carrying its resource name.
 */
package com.quavonex.task.databinding;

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

import com.quavonex.task.R;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCalendarDay;

  @NonNull
  public final ImageView itemCalendarState;

  /**
   * Typed as plain `View`, so the view with `R.id.item_calendar_tab` may be of any class without a
   * cast failure.
   */
  @NonNull
  public final View itemCalendarTab;

  @NonNull
  public final TextView itemCalendarWeek;

  private ItemCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCalendarDay,
      @NonNull ImageView itemCalendarState, @NonNull View itemCalendarTab,
      @NonNull TextView itemCalendarWeek) {
    this.rootView = rootView;
    this.itemCalendarDay = itemCalendarDay;
    this.itemCalendarState = itemCalendarState;
    this.itemCalendarTab = itemCalendarTab;
    this.itemCalendarWeek = itemCalendarWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When `parent` is given, it supplies layout params for the entry's root, while attaching
    // stays under this method's control.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    // Passing `attachToParent` true requires a non-null `parent`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Snake_case ids map to camelCase fields, so `R.id.item_calendar_day` fills
      // `itemCalendarDay`.
      id = R.id.item_calendar_day;
      TextView itemCalendarDay = ViewBindings.findChildViewById(rootView, id);
      if (itemCalendarDay == null) {
        break missingId;
      }

      id = R.id.item_calendar_state;
      ImageView itemCalendarState = ViewBindings.findChildViewById(rootView, id);
      if (itemCalendarState == null) {
        break missingId;
      }

      id = R.id.item_calendar_tab;
      // The only lookup whose result is not cast to a narrower type.
      View itemCalendarTab = ViewBindings.findChildViewById(rootView, id);
      if (itemCalendarTab == null) {
        break missingId;
      }

      id = R.id.item_calendar_week;
      TextView itemCalendarWeek = ViewBindings.findChildViewById(rootView, id);
      if (itemCalendarWeek == null) {
        break missingId;
      }

      // A root that is not a `LinearLayout` throws `ClassCastException` here.
      return new ItemCalendarBinding((LinearLayout) rootView, itemCalendarDay, itemCalendarState,
          itemCalendarTab, itemCalendarWeek);
    }
    // If, say, `item_calendar_state` is missing, `id` still holds it and the message ends in
    // `:id/item_calendar_state`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
