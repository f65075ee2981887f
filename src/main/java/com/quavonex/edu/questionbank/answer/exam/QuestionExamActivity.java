/*
 * Opens the shared answering screen in exam mode. The start method packs the title, search and
 * node parameters and the record id into the Intent and launches for a result under the caller's
 * request code. onCreate starts the clock, and createAdapter builds the question pager with the
 * exam mode constant.
 */
package com.quavonex.edu.questionbank.answer.exam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavonex.edu.questionbank.Constant;
import com.quavonex.edu.questionbank.answer.AnswerQuestionActivity;
import com.quavonex.edu.questionbank.answer.QuestionFragmentAdapter;

public class QuestionExamActivity extends AnswerQuestionActivity {

    public static void start(Activity activity, String title,
                             int searchType, int nodeType, int nodeId, int recordId,
                             int isReset, int requestCode) {
        Intent intent = new Intent(activity, QuestionExamActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("answer_mode", Constant.ANSWER_MODE_EXAM); //考试模式
        intent.putExtra("search_type", searchType);
        intent.putExtra("node_type", nodeType);
        intent.putExtra("node_id", nodeId);
        intent.putExtra("record_id", recordId);
        intent.putExtra("is_reset", isReset);
        // Always launched with is_analysis set to 0, so an analysis view is not requested from
        // here.
        intent.putExtra("is_analysis", 0);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so the base screen has finished its setup before the clock
        // starts.
        startClock();
    }

    @Override
    protected QuestionFragmentAdapter createAdapter() {
        return new QuestionFragmentAdapter(this, questionList, Constant.ANSWER_MODE_EXAM);
    }
}
