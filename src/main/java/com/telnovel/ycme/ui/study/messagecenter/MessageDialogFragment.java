/*
 * A dialog showing one SystemMessage's title and scrollable content. The message travels in the
 * arguments, so it is restored when the fragment is recreated. The window width is set on every
 * resume and, on tablets, again on rotation. The confirm button dismisses the dialog first and
 * then calls the optional listener.
 */
package com.telnovel.ycme.ui.study.messagecenter;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telnovel.ycme.R;
import com.blankj.utilcode.util.ScreenUtils;
import com.quavonex.common.util.Utils;

import org.jetbrains.annotations.NotNull;

public class MessageDialogFragment extends DialogFragment {
    private SystemMessage message;
    /**
     * Held only in this instance and not in the arguments, so a recreated dialog has no listener
     * and confirm just dismisses it.
     */
    private View.OnClickListener listener;

    public static MessageDialogFragment newInstance(SystemMessage message) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("message", message);
        MessageDialogFragment dialogFragment = new MessageDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            message = (SystemMessage) getArguments().getSerializable("message");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_system_massge, container, false);
    }

    @Override
    public void onResume() {
        setLayoutParams(getResources().getConfiguration());
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A tap on the root view closes the dialog only when it is cancelable; the close and
        // confirm buttons always dismiss.
        view.setOnClickListener(v -> {
            if (isCancelable()) {
                dismiss();
            }
        });
        view.findViewById(R.id.ivClose).setOnClickListener(v -> {
            dismiss();
        });
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        ((TextView) view.findViewById(R.id.message_title)).setText(message.getTitle());
        TextView textView = (TextView) view.findViewById(R.id.message_content);
        // Lets long content scroll inside the text view itself.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        textView.setText(message.getContent());
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfigurationChanged(@NonNull @NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Utils.isPad(requireContext())) {
            setLayoutParams(newConfig);
        }
    }

    /**
     * Does nothing until the dialog exists. Landscape uses 60% of the screen width, for example
     * 1600 px × 0.6 = 960 px. Portrait fills the width, the height wraps the content, and the
     * window background is made transparent so only the layout's own background shows.
     */
    private void setLayoutParams(Configuration config) {
        if (getDialog() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.width = (int) (ScreenUtils.getScreenWidth() * 0.6f);
            } else {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
