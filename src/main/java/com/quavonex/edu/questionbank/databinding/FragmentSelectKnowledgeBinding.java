/*
 * Wraps the fragment_select_knowledge layout, a LinearLayout root holding eight named child views:
 * two RecyclerViews, an ImageView, two nested LinearLayouts and three TextViews. The inflate
 * overloads inflate the layout, optionally attach it to a parent, then pass it to bind. Bind looks
 * up each child by id in declaration order and stops at the first missing one, throwing an
 * exception that names it. Only a fully resolved set reaches the private constructor, so every
 * public field is non-null for the life of the binding.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.edu.questionbank.R;

public final class FragmentSelectKnowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final references set once by the constructor. Each points at the view bind found under
   * the id of the same name.
   */
  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RecyclerView sectionList;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Private, so instances come only from bind after all eight lookups succeeded. The argument
   * order in bind must match this parameter list.
   */
  private FragmentSelectKnowledgeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chapterList, @NonNull ImageView ivClose,
      @NonNull LinearLayout listLayout, @NonNull LinearLayout loadingLayout,
      @NonNull RecyclerView sectionList, @NonNull TextView tipTextView,
      @NonNull TextView tvConfirm, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.chapterList = chapterList;
    this.ivClose = ivClose;
    this.listLayout = listLayout;
    this.loadingLayout = loadingLayout;
    this.sectionList = sectionList;
    this.tipTextView = tipTextView;
    this.tvConfirm = tvConfirm;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no LayoutParams until a caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, with parent used only for LayoutParams. Attaching is explicit
    // below, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectKnowledgeBinding bind(@NonNull View rootView) {
    int id;
    // Id is set before every lookup, so after a break it names the first missing view. For
    // example, if loadingLayout is absent, chapterList, ivClose and listLayout are found first and
    // the message names loadingLayout.
    missingId: {
      id = R.id.chapterList;
      // The search covers the views beneath rootView, not rootView itself.
      RecyclerView chapterList = ViewBindings.findChildViewById(rootView, id);
      if (chapterList == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.sectionList;
      RecyclerView sectionList = ViewBindings.findChildViewById(rootView, id);
      if (sectionList == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new FragmentSelectKnowledgeBinding((LinearLayout) rootView, chapterList, ivClose,
          listLayout, loadingLayout, sectionList, tipTextView, tvConfirm, tvSelectAll);
    }
    // Turns the numeric id into its package:type/name form, so the failure names the layout entry
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
