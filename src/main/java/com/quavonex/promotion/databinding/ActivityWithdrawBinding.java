/*
 * Gives typed access to the activity_withdraw layout under a LinearLayout root, with three
 * EditTexts, a submit MaterialButton, a back image and four texts. inflate builds the view tree
 * and passes its root to bind. bind resolves all nine children by id in order and returns a
 * binding only if each exists, or throws naming the first one missing. Callers read input through
 * the EditText fields; the binding does not keep or check their contents.
 */
package com.quavonex.promotion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.promotion.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvRecords;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWithdrawDesc;

  /**
   * Private; bind is the only caller and has checked all nine views against null before calling
   * it.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText etAccount, @NonNull EditText etAmount,
      @NonNull EditText etName, @NonNull ImageView ivBack, @NonNull TextView tvBalance,
      @NonNull TextView tvRecords, @NonNull TextView tvTip, @NonNull TextView tvWithdrawDesc) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAccount = etAccount;
    this.etAmount = etAmount;
    this.etName = etName;
    this.ivBack = ivBack;
    this.tvBalance = tvBalance;
    this.tvRecords = tvRecords;
    this.tvTip = tvTip;
    this.tvWithdrawDesc = tvWithdrawDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the LinearLayout root is what bind receives. Attaching
    // happens afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Lookups follow field order. If etAmount and tvTip are both absent, the block breaks with id
    // set to R.id.etAmount and only that id is reported.
    missingId: {
      id = R.id.btnSubmit;
      // The assignment casts the generic lookup to MaterialButton, so a view of another class
      // under btnSubmit throws ClassCastException.
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvRecords;
      TextView tvRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvRecords == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvWithdrawDesc;
      TextView tvWithdrawDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawDesc == null) {
        break missingId;
      }

      // Casting a non-LinearLayout root throws ClassCastException after all children were found.
      return new ActivityWithdrawBinding((LinearLayout) rootView, btnSubmit, etAccount, etAmount,
          etName, ivBack, tvBalance, tvRecords, tvTip, tvWithdrawDesc);
    }
    // getResourceName gives the package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
