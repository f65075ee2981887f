/*
 * Binds the fragment_system_message layout: a message RecyclerView plus a manage LinearLayout with
 * delete and mark-as-read MaterialButtons and a select-all TextView. inflate builds the tree, and
 * bind checks five children in a fixed order. bind leaves the labeled block at the first absent
 * child, and the saved id then becomes a resource name in the exception. The binding is built only
 * when all five children are found, so none of its public fields is null.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSystemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnMarkAsRead;

  @NonNull
  public final LinearLayout manageLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Arguments are positional, and btnDelete and btnMarkAsRead share a type. Swapping them at the
   * call site would compile and bind each field to the other button.
   */
  private FragmentSystemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnMarkAsRead,
      @NonNull LinearLayout manageLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnMarkAsRead = btnMarkAsRead;
    this.manageLayout = manageLayout;
    this.recyclerView = recyclerView;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the root is added to the parent only below, and only on request.
    View root = inflater.inflate(R.layout.fragment_system_message, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnMarkAsRead;
      MaterialButton btnMarkAsRead = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkAsRead == null) {
        break missingId;
      }

      id = R.id.manageLayout;
      LinearLayout manageLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageLayout == null) {
        break missingId;
      }

      // The list is found under the snake_case id recycler_view, unlike the camelCase ids around
      // it. The layout must keep that exact id even though the field is named recyclerView.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentSystemMessageBinding((LinearLayout) rootView, btnDelete, btnMarkAsRead,
          manageLayout, recyclerView, tvSelectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
