/*
 * Binds the item_earnings_records layout, a ConstraintLayout root carrying four TextViews, to
 * final fields. inflate creates the tree from that layout, optionally adds it to a parent and
 * hands it to bind. bind resolves the four ids in turn and builds the binding only once all are
 * found. No state is shared between instances; each one holds references only to views under its
 * own root.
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
 * @Description Recycler View Item
 */
public final class ItemEarningsRecordsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemEarningsAmount;

    @NonNull
    public final TextView itemEarningsDescription;

    @NonNull
    public final TextView itemEarningsMobile;

    @NonNull
    public final TextView itemEarningsTime;

    private ItemEarningsRecordsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemEarningsAmount, @NonNull TextView itemEarningsDescription,
            @NonNull TextView itemEarningsMobile, @NonNull TextView itemEarningsTime) {
        this.rootView = rootView;
        this.itemEarningsAmount = itemEarningsAmount;
        this.itemEarningsDescription = itemEarningsDescription;
        this.itemEarningsMobile = itemEarningsMobile;
        this.itemEarningsTime = itemEarningsTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEarningsRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEarningsRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps attachment under this method's control: the root is added to parent
        // only when attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_earnings_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEarningsRecordsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Ids are checked amount, description, mobile, time; this order fixes which id a
            // failure names.
            id = R.id.item_earnings_amount;
            // Assigning to a TextView local casts the result, so a non-TextView under this id
            // throws ClassCastException here.
            TextView itemEarningsAmount = ViewBindings.findChildViewById(rootView, id);
            if (itemEarningsAmount == null) {
                break missingId;
            }

            id = R.id.item_earnings_description;
            TextView itemEarningsDescription = ViewBindings.findChildViewById(rootView, id);
            if (itemEarningsDescription == null) {
                break missingId;
            }

            id = R.id.item_earnings_mobile;
            TextView itemEarningsMobile = ViewBindings.findChildViewById(rootView, id);
            if (itemEarningsMobile == null) {
                break missingId;
            }

            id = R.id.item_earnings_time;
            TextView itemEarningsTime = ViewBindings.findChildViewById(rootView, id);
            if (itemEarningsTime == null) {
                break missingId;
            }

            return new ItemEarningsRecordsBinding((ConstraintLayout) rootView, itemEarningsAmount,
                    itemEarningsDescription, itemEarningsMobile, itemEarningsTime);
        }
        // Example: if only item_earnings_time is absent, the three earlier lookups succeed, id was
        // last set to R.id.item_earnings_time, and that name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
