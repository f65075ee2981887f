/*
 * Shows a confirmation dialog with a title, a message and up to two buttons whose text and click
 * listeners are stored in fields by the setters. onViewCreated copies those fields into the
 * inflated views once, so the setters must be called before the dialog's view is created; later
 * calls do not change views already shown. The window is sized on every resume, and on
 * configuration changes when Utils.isPad reports true. In landscape it is 40% of the display
 * width, and in portrait 90% of the screen width, with height wrapping content and a rounded
 * background.
 */
package com.quavonex.common.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.quavonex.common.R;
import com.quavonex.common.util.Utils;

public class CustomExitDialog extends DialogFragment {
    private View.OnClickListener mPositiveButtonListener;
    private CharSequence mPositiveButtonText;
    private View.OnClickListener mNegativeButtonListener;
    private CharSequence mNegativeButtonText;
    /**
     * The message starts as a non-empty text and the title as empty, so a dialog with no setter
     * calls still shows a message.
     */
    private CharSequence message = "提示";
    private CharSequence title = "";

    /**
     * The arguments bundle stays empty and all content lives in plain fields. A fragment the
     * framework recreates through its no-argument constructor therefore comes back with the
     * default texts and no listeners.
     */
    public static CustomExitDialog newInstance() {
        Bundle args = new Bundle();
        CustomExitDialog fragment = new CustomExitDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.custom_exit_dialog, container, false);
    }

    @Override
    public void onResume() {
        // The window is sized here rather than at creation, so each return to the foreground
        // reapplies the width for the current orientation.
        setLayoutParams(getResources().getConfiguration());
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView title = view.findViewById(R.id.custom_dialog_title);
        title.setText(this.title);
        TextView content = view.findViewById(R.id.custom_dialog_content);
        content.setText(message);

        TextView btnNegative = view.findViewById(R.id.custom_dialog_negative_button);
        // A null text hides the button with INVISIBLE, which keeps its space in the layout. The
        // listener is attached separately, so text and listener can each be left unset.
        if (mNegativeButtonText != null) {
            btnNegative.setText(mNegativeButtonText);
        } else {
            btnNegative.setVisibility(View.INVISIBLE);
        }
        if (mNegativeButtonListener != null) {
            btnNegative.setOnClickListener(mNegativeButtonListener);
        }

        TextView btnPositive = view.findViewById(R.id.custom_dialog_positive_button);
        if (mPositiveButtonText != null) {
            btnPositive.setText(mPositiveButtonText);
        } else {
            btnPositive.setVisibility(View.INVISIBLE);
        }
        if (mPositiveButtonListener != null) {
            btnPositive.setOnClickListener(mPositiveButtonListener);
        }
    }

    public void setPositiveButton(CharSequence text, View.OnClickListener listener) {
        mPositiveButtonText = text;
        mPositiveButtonListener = listener;
    }

    public void setNegativeButton(CharSequence text, View.OnClickListener listener) {
        mNegativeButtonText = text;
        mNegativeButtonListener = listener;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only tablets are resized on rotation; other devices keep the width applied at the last
        // onResume.
        if (Utils.isPad(requireContext())) {
            setLayoutParams(newConfig);
        }
    }

    private void setLayoutParams(Configuration newConfig) {
        // There is no dialog when the fragment is used as an embedded view, and then the window is
        // left alone.
        if (getDialog() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // Example: a landscape display 2000 px wide gives 800 px, and a portrait screen width
            // of 1080 px gives 972 px.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏
                params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.4f);
            } else {
                // 竖屏
                params.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
            }
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.white_color_bg_corner_10dp);
        }
    }
}
