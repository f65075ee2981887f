/*
 * Opens questions for review on the shared answering screen. Two start overloads, one for an
 * Activity caller and one for a Fragment caller, put the same extras and launch for a result. The
 * extras are the review answer mode, analysis on and reset off, plus the caller's title, search
 * type, node type, node id and record id. The screen then hides the clock, builds a review-mode
 * adapter and closes on back with finish().
 */
package com.quavonex.edu.questionbank.answer.review;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quavonex.edu.questionbank.Constant;
import com.quavonex.edu.questionbank.answer.AnswerQuestionActivity;
import com.quavonex.edu.questionbank.answer.QuestionFragmentAdapter;

public class QuestionReviewActivity extends AnswerQuestionActivity {

    /**
     * The record id and node id come straight from the caller, and is_analysis is fixed at 1 for
     * every review launch.
     */
    public static void start(Activity sActivity,String title,int searchType,int nodeType,int nodeId,int recordId,int requestCode){
        Intent intent = new Intent(sActivity, QuestionReviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("answer_mode", Constant.ANSWER_MODE_REVIEW);
        intent.putExtra("node_type", nodeType);
        intent.putExtra("search_type", searchType);
        intent.putExtra("node_id", nodeId);
        intent.putExtra("record_id", recordId);
        intent.putExtra("is_reset",0);
        intent.putExtra("is_analysis",1);
        sActivity.startActivityForResult(intent,requestCode);
    }

    /**
     * This overload puts the same extras, but it starts through the Fragment, so the result
     * returns to that Fragment's onActivityResult under requestCode. The Fragment must be
     * attached, because its context supplies the package for the Intent.
     */
    public static void start(Fragment sFragment, String title, int searchType, int nodeType, int nodeId, int recordId, int requestCode) {
        Intent intent = new Intent(sFragment.getContext(), QuestionReviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("answer_mode", Constant.ANSWER_MODE_REVIEW);
        intent.putExtra("node_type", nodeType);
        intent.putExtra("search_type", searchType);
        intent.putExtra("node_id", nodeId);
        intent.putExtra("record_id", recordId);
        intent.putExtra("is_reset", 0);
        intent.putExtra("is_analysis", 1);
        sFragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideClock();
    }

    @Override
    protected QuestionFragmentAdapter createAdapter() {
        // ANSWER_MODE_REVIEW here agrees with the answer_mode extra set by both start overloads.
        return new QuestionFragmentAdapter(this,questionList,Constant.ANSWER_MODE_REVIEW);
    }

    @Override
    protected void back() {
        finish();
    }
}
