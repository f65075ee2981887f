/*
 * Shows a titled wheel picker as a bottom-anchored dialog and reports the chosen entry through a
 * callback. A caller creates it with newInstance, which stores the title in the arguments, then
 * sets the items, starting position and listener before showing it. onViewCreated copies those
 * fields into the wheel once. The window is sized on start, and on pads it is resized when
 * orientation changes: full width in portrait, 40% of screen width in landscape.
 */
package com.quavonex.common.dialog;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.quavonex.common.databinding.BottomSheetPickerBinding;
import com.quavonex.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetPicker extends DialogFragment {
    private BottomSheetPickerBinding binding;

    private String title;
    /**
     * Defaults to an empty list, so a picker shown without setItems gets an empty wheel.
     */
    private List<String> items = new ArrayList<>();
    private int currentPosition = 0;
    private OnConfirmListener confirmListener;

    public static BottomSheetPicker newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        BottomSheetPicker fragment = new BottomSheetPicker();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This setter and setCurrentPosition are only read in onViewCreated, so calling them after the
     * view exists does not change the wheel.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires the arguments set by newInstance, because getArguments() is dereferenced
        // without a check.
        title = getArguments().getString("title");
        binding = BottomSheetPickerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        setLayoutParams(getResources().getConfiguration());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.tvTitle.setText(title);
        binding.tvCancel.setOnClickListener(v -> this.dismiss());
        binding.tvConfirm.setOnClickListener(v -> confirm());
        binding.wheelView.setItems(items, currentPosition);
    }

    private void confirm() {
        if (confirmListener != null) {
            // Reads the wheel's selection at confirm time, not the initial currentPosition. With
            // no listener the choice is discarded and the dialog still closes.
            confirmListener.onConfirm(binding.wheelView.getSelectedItem(), binding.wheelView.getSelectedPosition());
        }
        dismiss();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only pads re-apply sizing on rotation; other devices keep the size set in onStart.
        if (Utils.isPad(requireContext())) {
            setLayoutParams(newConfig);
        }
    }

    public void setLayoutParams(Configuration newConfig) {
        // Does nothing while no dialog exists, as when called before onStart.
        if (null != getDialog()) {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // For example, a 2000-pixel-wide screen gives an 800-pixel-wide dialog.
                layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.4f);
            } else {
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            getDialog().getWindow().setAttributes(layoutParams);
            // A fully transparent background (color 0), so only the layout's own drawing shows
            // around the content.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    public interface OnConfirmListener {
        void onConfirm(String item, int position);
    }
}
