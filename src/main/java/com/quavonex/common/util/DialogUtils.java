/*
 * Builds and shows a two-button confirmation dialog whose buttons run caller code only after the
 * dialog has closed.
 */
package com.quavonex.common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

public class DialogUtils {

    /**
     * 确认对话框。两个按钮都先关闭对话框，再调用各自的监听（可为 null）；content 为空时不显示正文
     */
    public static void showCustomDialog(Context context, String title, String content,
                                        String cancelText, String confirmText,
                                        View.OnClickListener cancelListener,
                                        View.OnClickListener confirmListener) {
        // The buttons are created with no listener so that the builder adds them. Their real
        // handlers replace the default click behaviour once the dialog is shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(confirmText, null);
        if (!TextUtils.isEmpty(content)) {
            builder.setMessage(content);
        }
        AlertDialog dialog = builder.create();
        // The listeners take the button view, so they are set once the buttons exist.
        dialog.setOnShowListener(d -> {
            onClick(dialog, DialogInterface.BUTTON_NEGATIVE, cancelListener);
            onClick(dialog, DialogInterface.BUTTON_POSITIVE, confirmListener);
        });
        dialog.show();
    }

    /**
     * Replacing the button's own click listener also removes the dialog's automatic dismiss. So
     * dismiss is called here first, and the caller's listener then runs with the dialog already
     * gone.
     */
    private static void onClick(AlertDialog dialog, int which, View.OnClickListener listener) {
        dialog.getButton(which).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
