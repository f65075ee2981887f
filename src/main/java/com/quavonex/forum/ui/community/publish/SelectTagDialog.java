/*
 * Bottom-sheet dialog that shows post tags in a wheel and hands the chosen tag to a listener when
 * OK is tapped. The tags travel in the arguments bundle, are read back in onCreateView and are
 * bound to the wheel in onActivityCreated. onStart then makes the window full width at the bottom
 * with a transparent background.
 */
package com.quavonex.forum.ui.community.publish;

import android.graphics.Color;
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

import com.quavonex.common.R;
import com.quavonex.forum.databinding.DialogSelectPostTagBinding;
import com.quavonex.forum.ui.community.PostTag;

import java.util.ArrayList;
import java.util.List;

public class SelectTagDialog extends DialogFragment {
    private DialogSelectPostTagBinding binding;
    private List<PostTag> list = new ArrayList<>();
    private OnPositiveListener onPositiveListener;
    /**
     * Wheel position of the current choice; it starts at 0 to match the wheel's initial selection,
     * so tapping OK without scrolling picks the first tag.
     */
    private int selectedIndex = 0;

    public static SelectTagDialog newInstance(ArrayList<PostTag> list) {
        Bundle args = new Bundle();
        args.putSerializable("items", list);
        SelectTagDialog fragment = new SelectTagDialog();
        fragment.setArguments(args);
        fragment.setStyle(STYLE_NORMAL, R.style.BottomSheetFragmentTheme);
        return fragment;
    }

    public void setOnPositiveListener(OnPositiveListener onPositiveListener) {
        this.onPositiveListener = onPositiveListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The tags come from the arguments set in newInstance; a missing value leaves list null,
        // which onActivityCreated checks for.
        list = (List<PostTag>) getArguments().getSerializable("items");
        binding = DialogSelectPostTagBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so its width, gravity and background can be set
        // here.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.tvTitle.setText("选择帖子类型");
        // With no list nothing is bound, and the buttons get no listeners.
        if (list == null) {
            return;
        }
        List<String> strLis = new ArrayList<>();
        for (PostTag postTag : list) {
            strLis.add(postTag.getName());
        }
        binding.wheelView.setItems(strLis, 0);
        // An empty list still clears the wheel, but OK and Cancel get no listeners because there
        // is no tag to return.
        if (list.isEmpty()) {
            return;
        }
        binding.wheelView.setOnItemSelectedListener((selectedIndex, s) -> {
            this.selectedIndex = selectedIndex;
        });
        binding.tvOk.setOnClickListener(v -> {
            if (onPositiveListener != null) {
                // The listener is optional; the dialog closes either way.
                onPositiveListener.onPositive(list.get(selectedIndex));
            }
            dismiss();
        });
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    public interface OnPositiveListener {
        void onPositive(PostTag tag);
    }
}
