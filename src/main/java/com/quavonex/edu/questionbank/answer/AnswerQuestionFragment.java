/*
 * Shows one question in the answering flow: the stem rendered as HTML, the options in a
 * RecyclerView, and the chosen options written back into the QuestionBean. onCreateView reads the
 * bean and category from the arguments built by newInstance. onActivityCreated then wires the
 * adapter, fetches the activity-scoped AnswerQuestionViewModel and renders the data. Each click
 * updates the optionList selection flags and the bean's answer list together, so a later showData
 * call restores exactly the ticked options. showAnalysis locks further clicks and fills in the
 * answer and explanation views.
 */
package com.quavonex.edu.questionbank.answer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.quavonex.common.BaseFragment;
import com.quavonex.edu.questionbank.databinding.FragmentAnswerQuestionBinding;

import java.util.ArrayList;
import java.util.List;

import me.wcy.htmltext.HtmlText;

/**
 * 答题页面的每道题的UI
 */
public class AnswerQuestionFragment extends BaseFragment {
    private FragmentAnswerQuestionBinding binding;
    private QuestionOptionsAdapter adapter;
    /**
     * The adapter is given this same list instance, so it is cleared and refilled in place; a new
     * list would leave the adapter showing the old one.
     */
    private List<QuestionOption> optionList = new ArrayList<>();
    private QuestionBean questionBean;
    /**
     * Set to false by showAnalysis; from then on option clicks are ignored, so the answer cannot
     * change after the explanation is shown.
     */
    private boolean optionClickable = true;
    private AnswerQuestionViewModel activityViewModel;
    private int questionCategory;
    /**
     * Refreshed with the bean's id and answer list after every click.
     */
    private UserAnswer userAnswer = new UserAnswer();

    /**
     * Packs the question and category into the arguments bundle under the keys that onCreateView
     * reads back, so the bean travels as a Serializable.
     */
    public static AnswerQuestionFragment newInstance(QuestionBean questionBean, int questionCategory) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("question_bean", questionBean);
        arguments.putInt("question_category", questionCategory);
        AnswerQuestionFragment fragment = new AnswerQuestionFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        questionBean = (QuestionBean) getArguments().getSerializable("question_bean");
        questionCategory = getArguments().getInt("question_category");
        binding = FragmentAnswerQuestionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before showData runs, because showData calls notifyDataSetChanged
        // on it.
        initRecyclerView();
        setListener();
        // Scoped to the host activity, so every question fragment in that activity gets the same
        // ViewModel instance.
        bindViewModel();
        showData();
    }

    private void initRecyclerView() {
        adapter = new QuestionOptionsAdapter(optionList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (!optionClickable) {
                return;
            }
            // Created lazily, so an unanswered question can hold null until its first click.
            if (questionBean.getMyAnswer() == null) {
                questionBean.setMyAnswer(new ArrayList<>());
            }
            // Stored answers are 1-based strings: the third row (position 2) is recorded as "3".
            String optionIndex = String.valueOf(position + 1);
            // Single choice replaces the whole answer: all flags are cleared, the clicked row is
            // set, and the list ends up holding only that row's index.
            if (questionBean.isSingleChoice()) {
                for (QuestionOption bean : optionList) {
                    bean.setSelected(false);
                }
                optionList.get(position).setSelected(true);
                questionBean.getMyAnswer().clear();
                questionBean.getMyAnswer().add(optionIndex);
            }
            if (questionBean.isMultiChoice()) {
                // Multi choice toggles the row, and the string is removed by value, so the
                // selection flag and the answer list stay in step.
                if (optionList.get(position).isSelected()) {
                    optionList.get(position).setSelected(false);
                    questionBean.getMyAnswer().remove(optionIndex);
                } else {
                    optionList.get(position).setSelected(true);
                    questionBean.getMyAnswer().add(optionIndex);
                }
            }
            // The whole list is refreshed because a single-choice click can change every row.
            adapter.notifyDataSetChanged();
            userAnswer.setQuestionId(questionBean.getId());
            userAnswer.setUserAnswer(questionBean.getMyAnswer());
        });
    }

    private void bindViewModel() {
        activityViewModel = new ViewModelProvider(getActivity()).get(AnswerQuestionViewModel.class);
    }

    private void setListener() {
    }
    private void showData() {
        binding.tvQuestionType.setText(questionBean.getQuestionTypeName());
        HtmlText.from(questionBean.getQuestionStem(), getContext()).into(binding.tvQuestionStem);
        // Cleared before rebuilding so repeated calls do not duplicate options.
        optionList.clear();
        for (String s : questionBean.getQuestionOptions()) {
            QuestionOption option = new QuestionOption(s);
            option.setContent(s);
            optionList.add(option);
        }
        // 恢复已作答的选项（答案从1开始计数）
        if (questionBean.getMyAnswer() != null && !questionBean.getMyAnswer().isEmpty()) {
            for (String index : questionBean.getMyAnswer()) {
                // Converts back to 0-based: answer "2" selects optionList index 1. A value that is
                // not a number, or is outside the option count, throws.
                optionList.get(Integer.parseInt(index) - 1).setSelected(true);
            }
        }
        adapter.notifyDataSetChanged();
    }
    private void showAnalysis() {
        String[] optionArray = {"A", "B", "C", "D", "E", "F"};
        // 显示答案解析
        binding.analysisLayout.setVisibility(View.VISIBLE);
        optionClickable = false;
        // 正确答案
        String correctAnswer = "";
        for (String index : questionBean.getCorrectAnswer()) {
            // Each stored index is parsed and used directly as an array position, and the letters
            // are concatenated: ["0","2"] gives "AC".
            correctAnswer = correctAnswer + optionArray[(Integer.parseInt(index))];
        }
        binding.tvCorrectAnswer.setText(correctAnswer);
        // 我的答案
        String myAnswer = "";
        if (questionBean.getMyAnswer() == null || questionBean.getMyAnswer().isEmpty()) {
            // Shown when no option has been picked.
            myAnswer = "未作答";
        } else {
            for (String index : questionBean.getMyAnswer()) {
                myAnswer = myAnswer + optionArray[(Integer.parseInt(index))];
            }
        }
        binding.tvMyAnswer.setText(myAnswer);
        HtmlText.from(questionBean.getAnalysis(), getContext()).into(binding.tvAnalysis);
    }
}
