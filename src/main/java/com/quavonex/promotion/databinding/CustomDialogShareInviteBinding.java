/*
 * Wraps the custom_dialog_share_invite layout, exposing its four ImageViews as final fields next
 * to a LinearLayout root. inflate builds the view tree from that layout and passes its root to
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks the four ids up in a
 * fixed order and builds the binding only when every one is present; otherwise it throws
 * NullPointerException naming the first absent id.
 */
package com.quavonex.promotion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.promotion.R;

/**
 * @Description 邀请好友 弹框
 */
public final class CustomDialogShareInviteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivQq;

    @NonNull
    public final ImageView ivWeiChat;

    @NonNull
    public final ImageView ivWeiChatCircle;

    @NonNull
    public final ImageView ivWeibo;

    private CustomDialogShareInviteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQq,
            @NonNull ImageView ivWeiChat, @NonNull ImageView ivWeiChatCircle,
            @NonNull ImageView ivWeibo) {
        this.rootView = rootView;
        this.ivQq = ivQq;
        this.ivWeiChat = ivWeiChat;
        this.ivWeiChatCircle = ivWeiChatCircle;
        this.ivWeibo = ivWeibo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomDialogShareInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomDialogShareInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; when attachToParent is true, addView puts the root
        // after the parent's existing children.
        View root = inflater.inflate(R.layout.custom_dialog_share_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomDialogShareInviteBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The lookup order ivQq, ivWeiChat, ivWeiChatCircle, ivWeibo decides which id is
            // reported when several are missing; with ivWeiChat and ivWeibo both absent, the break
            // happens at ivWeiChat.
            id = R.id.ivQq;
            ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
            if (ivQq == null) {
                break missingId;
            }

            id = R.id.ivWeiChat;
            ImageView ivWeiChat = ViewBindings.findChildViewById(rootView, id);
            if (ivWeiChat == null) {
                break missingId;
            }

            id = R.id.ivWeiChatCircle;
            ImageView ivWeiChatCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivWeiChatCircle == null) {
                break missingId;
            }

            id = R.id.ivWeibo;
            ImageView ivWeibo = ViewBindings.findChildViewById(rootView, id);
            if (ivWeibo == null) {
                break missingId;
            }

            return new CustomDialogShareInviteBinding((LinearLayout) rootView, ivQq, ivWeiChat,
                    ivWeiChatCircle, ivWeibo);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
