/*
 * Binds layout bottom_sheet_initiate_group_buy to a button, an image and a list, plus its root.
 * inflate builds the views and calls bind, which resolves the three children by id in declaration
 * order. It returns the binding only when all three are found and the root is a LinearLayout.
 * Otherwise bind throws, and no partial binding ever escapes.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;

/**
 * Holds the three views of bottom_sheet_initiate_group_buy. Each is found once in bind and never
 * reassigned.
 */
public final class BottomSheetInitiateGroupBuyBinding implements ViewBinding {
  /**
   * The view passed into bind, cast to LinearLayout and returned by getRoot; it is the only field
   * not found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnInitiate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomSheetInitiateGroupBuyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnInitiate, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnInitiate = btnInitiate;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the root from bind; showing it, or adding it to a container, is the caller's step
   * unless inflate attached it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left unattached and its XML layout params are not
   * resolved against a container.
   */
  @NonNull
  public static BottomSheetInitiateGroupBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInitiateGroupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_initiate_group_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInitiateGroupBuyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      // btnInitiate is checked first, so a layout missing both btnInitiate and ivClose reports
      // btnInitiate alone.
      id = R.id.btnInitiate;
      MaterialButton btnInitiate = ViewBindings.findChildViewById(rootView, id);
      if (btnInitiate == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BottomSheetInitiateGroupBuyBinding((LinearLayout) rootView, btnInitiate, ivClose,
          recyclerView);
    }
    // Resolves the numeric id to its full package:type/name string, so the thrown message can be
    // matched to the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
