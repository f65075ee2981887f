/*
 * Binds the item_withdraw_records layout, a ConstraintLayout root with six TextViews, to final
 * fields. inflate builds the tree from that layout resource, adds it to a parent only when asked,
 * and always ends in bind. bind resolves all six ids in field order and constructs the binding
 * only after the last lookup succeeds, so a returned instance never holds a null view. There is no
 * static or shared state; every inflate call creates a new view tree and a new binding.
 */
package com.quavonex.promotion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.promotion.R;

/**
 * @Description 提现
 */
public final class ItemWithdrawRecordsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemWithdrawAccount;

    @NonNull
    public final TextView itemWithdrawAmount;

    @NonNull
    public final TextView itemWithdrawInReview;

    @NonNull
    public final TextView itemWithdrawName;

    @NonNull
    public final TextView itemWithdrawRecord;

    @NonNull
    public final TextView itemWithdrawTime;

    /**
     * The constructor receives views that bind has already checked for null; being private, it is
     * reached only from bind, which keeps the NonNull annotations true.
     */
    private ItemWithdrawRecordsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemWithdrawAccount, @NonNull TextView itemWithdrawAmount,
            @NonNull TextView itemWithdrawInReview, @NonNull TextView itemWithdrawName,
            @NonNull TextView itemWithdrawRecord, @NonNull TextView itemWithdrawTime) {
        this.rootView = rootView;
        this.itemWithdrawAccount = itemWithdrawAccount;
        this.itemWithdrawAmount = itemWithdrawAmount;
        this.itemWithdrawInReview = itemWithdrawInReview;
        this.itemWithdrawName = itemWithdrawName;
        this.itemWithdrawRecord = itemWithdrawRecord;
        this.itemWithdrawTime = itemWithdrawTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWithdrawRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWithdrawRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false for the inflater so that addView below alone decides attachment;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_withdraw_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWithdrawRecordsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run account, amount, in_review, name, record, time, and the first null
            // result ends the sequence.
            id = R.id.item_withdraw_account;
            // The assignment casts to TextView, so a view of another class under this id throws
            // ClassCastException, not the missing-view error.
            TextView itemWithdrawAccount = ViewBindings.findChildViewById(rootView, id);
            if (itemWithdrawAccount == null) {
                break missingId;
            }

            id = R.id.item_withdraw_amount;
            TextView itemWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
            if (itemWithdrawAmount == null) {
                break missingId;
            }

            id = R.id.item_withdraw_in_review;
            TextView itemWithdrawInReview = ViewBindings.findChildViewById(rootView, id);
            if (itemWithdrawInReview == null) {
                break missingId;
            }

            id = R.id.item_withdraw_name;
            TextView itemWithdrawName = ViewBindings.findChildViewById(rootView, id);
            if (itemWithdrawName == null) {
                break missingId;
            }

            id = R.id.item_withdraw_record;
            TextView itemWithdrawRecord = ViewBindings.findChildViewById(rootView, id);
            if (itemWithdrawRecord == null) {
                break missingId;
            }

            id = R.id.item_withdraw_time;
            TextView itemWithdrawTime = ViewBindings.findChildViewById(rootView, id);
            if (itemWithdrawTime == null) {
                break missingId;
            }

            return new ItemWithdrawRecordsBinding((ConstraintLayout) rootView, itemWithdrawAccount,
                    itemWithdrawAmount, itemWithdrawInReview, itemWithdrawName, itemWithdrawRecord,
                    itemWithdrawTime);
        }
        // Example: with the first four ids found and item_withdraw_record absent, id holds
        // R.id.item_withdraw_record; item_withdraw_time is never looked up, and only that record
        // id is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
