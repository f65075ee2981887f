/*
 * Shows the answer card as a bottom dialog that lists the questions and lets the user jump to one
 * or submit. newInstance puts the mode and starting index into the arguments; onCreate reads them
 * back, and onViewCreated builds the adapter and wires the clicks. The question list is set
 * directly on the instance, not through the arguments. Item clicks and submit go to the registered
 * listeners and then close the dialog. onStart and, on tablets, configuration changes size the
 * window.
 */
package com.quavonex.edu.questionbank.answer;

import android.content.res.Configuration;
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

import com.quavonex.common.util.Utils;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.databinding.DialogAnswerCardBinding;

import java.util.List;

public class AnswerCardFragment extends DialogFragment {

    private DialogAnswerCardBinding binding;
    private AnswerCardAdapter adapter;
    private List<QuestionBean> questionList;
    /**
     * -1 means no cell is highlighted when the card opens.
     */
    private int itemIndex = -1;

    private OnItemClickListener onItemClickListener;
    private OnSubmitListener onSubmitListener;
    private int answerMode;

    public static AnswerCardFragment newInstance(List<QuestionBean> questionList, int itemIndex, int answerMode) {
        Bundle args = new Bundle();
        args.putInt("answer_mode", answerMode);
        args.putInt("item_index", itemIndex);
        AnswerCardFragment fragment = new AnswerCardFragment();
        fragment.setQuestionList(questionList);
        fragment.setArguments(args);
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetFragmentTheme);
        return fragment;
    }

    public void setQuestionList(List<QuestionBean> questionList) {
        this.questionList = questionList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    /**
     * Has no effect until initRecyclerView has created the adapter.
     */
    public void setCurrentIndex(int index) {
        if (adapter != null) {
            adapter.setCurrentIndex(index);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing mode key gives 2, and a missing index keeps -1.
            answerMode = getArguments().getInt("answer_mode", 2);
            itemIndex = getArguments().getInt("item_index", itemIndex);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogAnswerCardBinding.inflate(inflater, container, false);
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
        initRecyclerView();

        binding.ivClose.setOnClickListener(v -> dismiss());
        // A tap on the dimmed area outside the content closes the dialog.
        binding.root.setOnClickListener(v -> dismiss());
        // 拦截点击事件, 点击弹窗内容时不要dismiss
        binding.contentLayout.setOnClickListener(v -> {
        });

        // The listener runs before dismiss, so it is called while the dialog is still attached.
        binding.btnSubmit.setOnClickListener(v -> {
            if (onSubmitListener != null) {
                onSubmitListener.onSubmit();
            }
            dismiss();
        });
        // Mode 3 hides layout_2, and mode 1 hides the submit button.
        if (answerMode == 3) {
            binding.layout_2.setVisibility(View.GONE);
        }
        if (answerMode == 1) {
            binding.btnSubmit.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        // An adapter kept from an earlier view is reused, so the starting index is applied only
        // when it is first created.
        if (adapter == null) {
            adapter = new AnswerCardAdapter(questionList, answerMode);
            if (itemIndex >= 0) {
                adapter.setCurrentIndex(itemIndex);
            }
        }
        binding.recyclerView.setAdapter(adapter);
        // The clicked position goes to the listener, and the dialog then closes.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
            dismiss();
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only tablets resize on rotation; other devices keep the size set in onStart.
        if (Utils.isPad(requireContext())) {
            setLayoutParams(newConfig);
        }
    }

    /**
     * Resizes the dialog window from the current orientation and screen metrics; it does nothing
     * if there is no dialog yet.
     */
    private void setLayoutParams(Configuration configuration) {
        if (getDialog() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // In landscape the dialog is 40% of the screen width, so 2000 px gives 800 px;
            // otherwise it fills the width.
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏
                params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.4f);
            } else {
                // 竖屏
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            // The height is 66% of the screen height, so 1200 px gives 792 px.
            params.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.66);
            params.gravity = Gravity.BOTTOM;
            getDialog().getWindow().setAttributes(params);
            // A transparent window background lets the layout's own background set the dialog's
            // look.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public interface OnSubmitListener {
        void onSubmit();
    }
}
