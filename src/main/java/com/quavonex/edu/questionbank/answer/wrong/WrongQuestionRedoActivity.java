/*
 * Opens the answer screen in its wrong-question redo mode. start packs a fixed set of extras and
 * launches the screen for a result. The subclass then hides the clock, builds the adapter with the
 * redo mode, and overrides back to simply finish.
 */
package com.quavonex.edu.questionbank.answer.wrong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavonex.edu.questionbank.Constant;
import com.quavonex.edu.questionbank.answer.AnswerQuestionActivity;
import com.quavonex.edu.questionbank.answer.QuestionFragmentAdapter;

public class WrongQuestionRedoActivity extends AnswerQuestionActivity {

    /**
     * Uses startActivityForResult so the caller's onActivityResult receives requestCode. node_id 0
     * and record_id -1 are fixed here rather than taken from a catalog node.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, WrongQuestionRedoActivity.class);
        intent.putExtra("title", "错题本");
        intent.putExtra("answer_mode", Constant.ANSWER_MODE_WRONG_QUESTION_REDO);
        intent.putExtra("search_type", 4);
        intent.putExtra("node_type", 2);
        intent.putExtra("submit_type", 5);
        intent.putExtra("node_id", 0);
        intent.putExtra("record_id", -1);
        intent.putExtra("is_reset", 0);
        intent.putExtra("is_analysis", 0);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideClock();
    }

    @Override
    protected QuestionFragmentAdapter createAdapter() {
        // The redo mode passed here selects how each question is shown. questionList is the list
        // held by the parent activity.
        return new QuestionFragmentAdapter(this, questionList, Constant.ANSWER_MODE_WRONG_QUESTION_REDO);
    }

    @Override
    protected void back() {
        finish();
    }

}
