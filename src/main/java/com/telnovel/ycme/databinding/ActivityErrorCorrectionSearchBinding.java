/*
 * Resolves the seven child views of activity_error_correction_search once, beneath a LinearLayout
 * root, and keeps them as final typed fields. inflate builds the layout and calls bind; bind can
 * also wrap a tree inflated elsewhere. bind either returns a binding with every field set or
 * throws on the first absent id, naming it.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telnovel.ycme.R;

/**
 * Holds the seven views of activity_error_correction_search. Each is found once in bind and never
 * reassigned.
 */
public final class ActivityErrorCorrectionSearchBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * MaterialButton is a subclass of the platform Button, so if the view with this id is a plain
   * Button the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final EditText etInput;

  /**
   * Held as a plain EditText. This class adds no filtering of its text.
   */
  @NonNull
  public final EditText etPageIndex;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvProject;

  private ActivityErrorCorrectionSearchBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSearch, @NonNull EditText etInput, @NonNull EditText etPageIndex,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull TextView tvBookName,
      @NonNull TextView tvProject) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etInput = etInput;
    this.etPageIndex = etPageIndex;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvBookName = tvBookName;
    this.tvProject = tvProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorCorrectionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's XML layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorCorrectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_error_correction_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, any attach already performed above has left the root inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityErrorCorrectionSearchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.btnSearch;
      // The generic lookup casts at this assignment, so a view of the wrong class throws
      // ClassCastException rather than breaking out.
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.etPageIndex;
      EditText etPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (etPageIndex == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityErrorCorrectionSearchBinding((LinearLayout) rootView, btnSearch, etInput,
          etPageIndex, ivBack, recyclerView, tvBookName, tvProject);
    }
    // id holds the first lookup that failed. With btnSearch present and etInput absent, it is
    // R.id.etInput.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, so the etInput case ends in
    // id/etInput.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
