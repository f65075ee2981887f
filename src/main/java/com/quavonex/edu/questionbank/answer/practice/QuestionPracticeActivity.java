/*
 * Opens the shared answering screen in practice mode. The start method fills the Intent with the
 * caller's values and also fixes node_type and submit_type at 1, then launches for a result.
 * onCreate hides the clock, and createAdapter builds the pager with the practice mode constant.
 */
package com.quavonex.edu.questionbank.answer.practice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavonex.edu.questionbank.Constant;
import com.quavonex.edu.questionbank.answer.AnswerQuestionActivity;
import com.quavonex.edu.questionbank.answer.QuestionFragmentAdapter;

public class QuestionPracticeActivity extends AnswerQuestionActivity {

    public static void start(Activity activity, String title,
                             int searchType, int catalogType, int nodeId, int recordId,
                             int isReset, int requestCode) {
        Intent intent = new Intent(activity, QuestionPracticeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("answer_mode", Constant.ANSWER_MODE_PRACTICE); //练习模式
        intent.putExtra("search_type", searchType);
        // Unlike the exam screen, node_type is fixed here and the caller supplies catalog_type
        // instead.
        intent.putExtra("node_type", 1);
        intent.putExtra("catalog_type", catalogType);
        intent.putExtra("node_id", nodeId);
        intent.putExtra("record_id", recordId);
        intent.putExtra("is_reset", isReset);
        intent.putExtra("submit_type", 1);
        intent.putExtra("is_analysis", 0);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate so the clock exists before it is hidden.
        hideClock();
    }

    @Override
    protected QuestionFragmentAdapter createAdapter() {
        return new QuestionFragmentAdapter(this, questionList, Constant.ANSWER_MODE_PRACTICE);
    }

}
