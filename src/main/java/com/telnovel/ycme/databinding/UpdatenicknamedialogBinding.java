/*
 * Binds a nickname dialog layout to its single EditText under a LinearLayout root. inflate reads
 * the updatenicknamedialog layout and passes it to bind, which returns the binding only if
 * rename_edit exists below the root.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

public final class UpdatenicknamedialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText renameEdit;

  private UpdatenicknamedialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText renameEdit) {
    this.rootView = rootView;
    this.renameEdit = renameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatenicknamedialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatenicknamedialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the dialog root; a caller that sets the flag
    // must pass a parent.
    View root = inflater.inflate(R.layout.updatenicknamedialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatenicknamedialogBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // With one required view, the break occurs only when rename_edit is not found below the root.
    missingId: {
      id = R.id.rename_edit;
      EditText renameEdit = ViewBindings.findChildViewById(rootView, id);
      if (renameEdit == null) {
        break missingId;
      }

      return new UpdatenicknamedialogBinding((LinearLayout) rootView, renameEdit);
    }
    // Puts the resource name of rename_edit into the message when the lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
