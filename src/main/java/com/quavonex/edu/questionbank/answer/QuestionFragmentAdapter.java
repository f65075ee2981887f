/*
 * Builds the pager's question pages on demand from the list it is given, and reads the node type
 * once from the host activity's intent. Item ids and containsItem are both derived from question
 * ids, which FragmentStateAdapter uses to decide which created or saved pages to keep when the
 * list changes.
 */
package com.quavonex.edu.questionbank.answer;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quavonex.edu.questionbank.answer.fragment.BaseQuestionFragment;

import java.util.List;

/**
 * One page per question: single and multiple choice get a ChoiceQuestionFragment, any other type
 * the plain AnswerQuestionFragment. Pages are keyed by question id, so removing a question from the
 * list drops its page. The fragments share the list's QuestionBean objects and answer into them.
 */
public class QuestionFragmentAdapter extends FragmentStateAdapter {
    private final List<QuestionBean> list;
    private final int answerMode;
    private final int nodeType;

    public QuestionFragmentAdapter(@NonNull FragmentActivity activity, List<QuestionBean> list, int answerMode) {
        super(activity);
        this.list = list;
        this.answerMode = answerMode;
        // The default of 1 matches the host activity's own default for this extra.
        this.nodeType = activity.getIntent().getIntExtra("node_type", 1);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        QuestionBean question = list.get(position);
        if (question.isSingleChoice() || question.isMultiChoice()) {
            BaseQuestionFragment fragment = BaseQuestionFragment.newInstance(question, answerMode, nodeType);
            // The last-page flag is fixed when the page is created, so a page made earlier keeps
            // its value if later questions are removed.
            fragment.setLast(position == list.size() - 1);
            return fragment;
        }
        // Any other question type gets a page that is told its type but not the answer mode or
        // node type.
        return AnswerQuestionFragment.newInstance(question, question.getQuestionType());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).getId();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Must agree with getItemId: an id is kept exactly while some question in the list still
        // carries it.
        for (QuestionBean question : list) {
            if (question.getId() == itemId) {
                return true;
            }
        }
        return false;
    }
}
