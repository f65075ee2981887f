/*
 * Builds a typed holder for the views of activity_book_correction. A caller either uses inflate or
 * calls bind on a tree inflated elsewhere. inflate builds the tree detached, optionally adds it to
 * a parent, and then passes it to bind. bind looks up each required child by id in a fixed order.
 * It then calls the private constructor with all of them, or throws with the first id it could not
 * find. The finished holder changes no state of its own, and getRoot hands back the root for
 * setContentView or for adding to a container.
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

import com.telnovel.ycme.R;

/**
 * Holds the ten views of activity_book_correction. Each is found once in bind and never reassigned.
 */
public final class ActivityBookCorrectionBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so the assignment in bind casts whatever view carries this id; a view of
   * another class with that id throws ClassCastException rather than landing here.
   */
  @NonNull
  public final EditText etAlipayAccount;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPageIndex;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvSubmit;

  private ActivityBookCorrectionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAlipayAccount, @NonNull EditText etContent, @NonNull EditText etPageIndex,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull TextView tvBookName,
      @NonNull TextView tvContentCount, @NonNull TextView tvName, @NonNull TextView tvProject,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etAlipayAccount = etAlipayAccount;
    this.etContent = etContent;
    this.etPageIndex = etPageIndex;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvBookName = tvBookName;
    this.tvContentCount = tvContentCount;
    this.tvName = tvName;
    this.tvProject = tvProject;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means LayoutInflater generates no layout params for the root, so the root's own
   * layout_ attributes are dropped until a container supplies params when it adds the view.
   */
  @NonNull
  public static ActivityBookCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_book_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failed lookup throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBookCorrectionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.etAlipayAccount;
      EditText etAlipayAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAlipayAccount == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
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

      id = R.id.tvContentCount;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBookCorrectionBinding((LinearLayout) rootView, etAlipayAccount, etContent,
          etPageIndex, ivBack, recyclerView, tvBookName, tvContentCount, tvName, tvProject,
          tvSubmit);
    }
    // Reached only through a break, because the block ends in a return; getResourceName turns the
    // int id into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing tvSubmit gives a message ending in ":id/tvSubmit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
