/*
 * Binds the item_promotion_user layout: a FrameLayout root with two TextViews held in final
 * fields. Callers either inflate it, which creates the tree and routes it through bind, or call
 * bind on an existing tree with the same ids. bind checks item_promotion_time before
 * item_promotion_user_name and throws NullPointerException at the first one that is missing.
 */
package com.quavonex.promotion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.promotion.R;

/**
 * @Description item_promotion_user
 */
public final class ItemPromotionUserBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView itemPromotionTime;

    @NonNull
    public final TextView itemPromotionUserName;

    private ItemPromotionUserBinding(@NonNull FrameLayout rootView,
            @NonNull TextView itemPromotionTime, @NonNull TextView itemPromotionUserName) {
        this.rootView = rootView;
        this.itemPromotionTime = itemPromotionTime;
        this.itemPromotionUserName = itemPromotionUserName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPromotionUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPromotionUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; addView below does so only on request, and then
        // parent must not be null.
        View root = inflater.inflate(R.layout.item_promotion_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPromotionUserBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Example: if item_promotion_time is missing, the break happens before
            // item_promotion_user_name is looked up, so only the first id is reported even if both
            // are absent.
            id = R.id.item_promotion_time;
            TextView itemPromotionTime = ViewBindings.findChildViewById(rootView, id);
            if (itemPromotionTime == null) {
                break missingId;
            }

            id = R.id.item_promotion_user_name;
            TextView itemPromotionUserName = ViewBindings.findChildViewById(rootView, id);
            if (itemPromotionUserName == null) {
                break missingId;
            }

            return new ItemPromotionUserBinding((FrameLayout) rootView, itemPromotionTime,
                    itemPromotionUserName);
        }
        // getResourceName gives the full package:type/entry name of whichever id was assigned
        // last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
