/*
 * Gives typed access to the eighteen children of activity_advantage_result_new, among them
 * buttons, an EditText, a RecyclerView and several layouts and text views. inflate builds the tree
 * and hands its root to bind; bind resolves each id into a local in the alphabetical order of the
 * fields and reaches the private constructor only when every lookup has succeeded. Any miss aborts
 * with an exception naming that id, so a layout edit that removes or renames a child fails at the
 * first bind rather than at a later field access.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * Holds the eighteen views of activity_advantage_result_new. Each is found once in bind and never
 * reassigned.
 */
public final class ActivityAdvantageResultNewBinding implements ViewBinding {
  /**
   * Private and typed as the root's class, so getRoot can return a LinearLayout rather than a
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and was checked non-null by bind, so callers can use it
   * without a null test.
   */
  @NonNull
  public final LinearLayout advantageLayout;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final MaterialButton btnVerify;

  @NonNull
  public final LinearLayout consultLayout;

  @NonNull
  public final FrameLayout detailToolbar;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGenuine;

  @NonNull
  public final TextView tvPirate;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the views in the order bind finds them; only bind calls it, so the arguments are never
   * null.
   */
  private ActivityAdvantageResultNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout advantageLayout, @NonNull MaterialButton btnScan,
      @NonNull MaterialButton btnVerify, @NonNull LinearLayout consultLayout,
      @NonNull FrameLayout detailToolbar, @NonNull EditText etCode, @NonNull ImageView ivBack,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivResult, @NonNull ImageView ivScan,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout resultLayout,
      @NonNull LinearLayout timeLayout, @NonNull TextView tvCount, @NonNull TextView tvGenuine,
      @NonNull TextView tvPirate, @NonNull TextView tvResultTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.advantageLayout = advantageLayout;
    this.btnScan = btnScan;
    this.btnVerify = btnVerify;
    this.consultLayout = consultLayout;
    this.detailToolbar = detailToolbar;
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.ivQrCode = ivQrCode;
    this.ivResult = ivResult;
    this.ivScan = ivScan;
    this.recyclerView = recyclerView;
    this.resultLayout = resultLayout;
    this.timeLayout = timeLayout;
    this.tvCount = tvCount;
    this.tvGenuine = tvGenuine;
    this.tvPirate = tvPirate;
    this.tvResultTitle = tvResultTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, now cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAdvantageResultNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params from the XML are ignored and the caller must
    // attach the root itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvantageResultNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_advantage_result_new, parent, false);
    // Attaching is a separate step after inflation so that bind always receives the root view
    // itself, not the parent that inflate returns when it attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvantageResultNewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.advantageLayout;
      // A miss here already ends bind and no later child is looked up, so a layout lacking both
      // advantageLayout and tvTime reports only advantageLayout.
      LinearLayout advantageLayout = ViewBindings.findChildViewById(rootView, id);
      if (advantageLayout == null) {
        break missingId;
      }

      id = R.id.btnScan;
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.consultLayout;
      LinearLayout consultLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultLayout == null) {
        break missingId;
      }

      id = R.id.detailToolbar;
      // detailToolbar is typed FrameLayout, so its id must name a FrameLayout or a subclass in the
      // XML.
      FrameLayout detailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (detailToolbar == null) {
        break missingId;
      }

      id = R.id.etCode;
      // Locals found so far go out of scope when the block is left, so no partly built binding
      // escapes bind.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Typed as RecyclerView; a view with this id of an unrelated class throws ClassCastException
      // here rather than taking the missing-view path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvGenuine;
      TextView tvGenuine = ViewBindings.findChildViewById(rootView, id);
      if (tvGenuine == null) {
        break missingId;
      }

      id = R.id.tvPirate;
      TextView tvPirate = ViewBindings.findChildViewById(rootView, id);
      if (tvPirate == null) {
        break missingId;
      }

      id = R.id.tvResultTitle;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      // Last lookup; reaching the return means all eighteen children exist.
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAdvantageResultNewBinding((LinearLayout) rootView, advantageLayout,
          btnScan, btnVerify, consultLayout, detailToolbar, etCode, ivBack, ivQrCode, ivResult,
          ivScan, recyclerView, resultLayout, timeLayout, tvCount, tvGenuine, tvPirate,
          tvResultTitle, tvTime);
    }
    // Runs only after a break, when id still holds the id of the failed lookup; getResourceName
    // yields a name such as package:id/tvTime for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
