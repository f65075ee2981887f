/*
 * Launches and runs a practice session. start packs a fixed set of extras and starts the screen
 * for a result. The extras are the practice answer mode, search type 5, node type 4, submit type
 * 4, node id 0, record id -1, and reset and analysis both off, plus the caller's node id string
 * and question limit. The inherited answering screen then runs with its clock hidden and a
 * practice-mode adapter.
 */
package com.quavonex.edu.questionbank.answer.random;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quavonex.edu.questionbank.Constant;
import com.quavonex.edu.questionbank.answer.AnswerQuestionActivity;
import com.quavonex.edu.questionbank.answer.QuestionFragmentAdapter;

public class RandomPracticeActivity extends AnswerQuestionActivity {

    /**
     * startActivityForResult means the caller gets this screen's result back under requestCode
     * when it finishes.
     */
    public static void start(Activity sActivity,String nodeIds,int questionLimit,int requestCode){
        Intent intent = new Intent(sActivity, RandomPracticeActivity.class);
        intent.putExtra("title", "随机练习");
        intent.putExtra("answer_mode", Constant.ANSWER_MODE_PRACTICE);
        intent.putExtra("search_type", 5);
        intent.putExtra("node_type", 4);
        intent.putExtra("submit_type", 4);
        intent.putExtra("node_id", 0);
        intent.putExtra("node_ids", nodeIds);
        intent.putExtra("record_id", -1);
        intent.putExtra("is_reset", 0);
        intent.putExtra("is_analysis", 0);
        intent.putExtra("question_limit", questionLimit);
        sActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideClock();
    }

    @Override
    protected QuestionFragmentAdapter createAdapter() {
        // The adapter mode matches the answer_mode extra that start puts in the Intent, so both
        // describe the same practice mode.
        return new QuestionFragmentAdapter(this,questionList,Constant.ANSWER_MODE_PRACTICE);
    }

    @Override
    protected void back() {
        // Back is overridden to do nothing but finish() this screen.
        finish();
    }
}
