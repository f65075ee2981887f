/*
 * Binds the news_fragment screen. Its LinearLayout root holds a header ConstraintLayout, a rounded
 * header image, header text, a title background view, a MagicIndicator tab strip and a
 * RecyclerView. inflate builds the tree, and bind resolves the six children by id. bind returns a
 * binding only when all six are present; otherwise it throws with the first missing id's name.
 */
package com.quavonex.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavonex.forum.R;
import com.makeramen.roundedimageview.RoundedImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class NewsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MagicIndicator tabLayout;

  /**
   * titleBg is typed as plain View, so any widget under title_bg satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvHeader;

  private NewsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull RoundedImageView ivHeader,
      @NonNull RecyclerView recyclerView, @NonNull MagicIndicator tabLayout,
      @NonNull View titleBg, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.ivHeader = ivHeader;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.titleBg = titleBg;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView attaches only when asked, so parent may be null
    // whenever attachToParent is false.
    View root = inflater.inflate(R.layout.news_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups follow the field order. The ids mix camel case and snake case, and each must match
    // the layout exactly, so an id renamed in the layout shows up here as the first failing
    // lookup.
    missingId: {
      id = R.id.headerLayout;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      RoundedImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MagicIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bg;
      View titleBg = rootView.findViewById(id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; headerLayout is a separate child found by
      // id, not the root.
      return new NewsFragmentBinding((LinearLayout) rootView, headerLayout, ivHeader, recyclerView,
          tabLayout, titleBg, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
