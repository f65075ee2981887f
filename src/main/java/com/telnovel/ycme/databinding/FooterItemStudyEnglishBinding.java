/*
 * Wraps the footer_item_study_english layout. bind finds the line view and the tx_text TextView
 * under the RelativeLayout root and stores them in final fields along with the root. inflate
 * builds the tree and ends in bind, so a binding exists only once both children were found.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

public final class FooterItemStudyEnglishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView txText;

  private FooterItemStudyEnglishBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView txText) {
    this.rootView = rootView;
    this.line = line;
    this.txText = txText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterItemStudyEnglishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterItemStudyEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.footer_item_study_english, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterItemStudyEnglishBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // id is overwritten before each lookup so that, on break, it names the view not found. For
      // example, if line exists but tx_text is absent, the message reports tx_text.
      id = R.id.tx_text;
      TextView txText = ViewBindings.findChildViewById(rootView, id);
      if (txText == null) {
        break missingId;
      }

      return new FooterItemStudyEnglishBinding((RelativeLayout) rootView, line, txText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
