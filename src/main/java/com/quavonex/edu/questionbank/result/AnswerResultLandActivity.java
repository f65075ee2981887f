/*
 * Pad version of the answer result screen, reached through AnswerResultActivity.start on pads or
 * directly through its own start. It reads the same extra keys, fills the same answer card,
 * accuracy and count labels, and runs the same review and share-to-unlock flows. It skips the
 * status bar setup and instead passes the root's second child to resizeContent, once at creation
 * and again on each configuration change it receives.
 */
package com.quavonex.edu.questionbank.result;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.share.ShareUtils;
import com.quavonex.common.ui.CustomDialogFragment;
import com.quavonex.common.util.StringUtil;
import com.quavonex.edu.questionbank.BaseActivity;
import com.quavonex.edu.questionbank.ProjectIdStore;
import com.quavonex.edu.questionbank.answer.AnswerResultBean;
import com.quavonex.edu.questionbank.answer.QuestionBean;
import com.quavonex.edu.questionbank.answer.review.QuestionReviewActivity;
import com.quavonex.edu.questionbank.databinding.ActivityAnswerResultLandBinding;
import com.quavonex.edu.questionbank.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AnswerResultLandActivity extends BaseActivity {
    private ActivityAnswerResultLandBinding binding;
    private int nodeId;
    private int questionBankType;
    private AnswerResultBean answerResult;
    private int searchType;
    private List<QuestionBean> questionList = new ArrayList<>();
    private String title;
    private AnswerResultAdapter adapter;

    public static void start(Context context, String title, int nodeId,
                             int searchType, int questionBankType,
                             AnswerResultBean answerResult,
                             List<QuestionBean> list) {
        Intent starter = new Intent(context, AnswerResultLandActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("node_id", nodeId);
        starter.putExtra("node_type", questionBankType);
        starter.putExtra("search_type", searchType);
        // The cast throws ClassCastException if the caller's List does not implement Serializable,
        // so callers must pass a type such as ArrayList.
        starter.putExtra("list", (Serializable) list);
        starter.putExtra("answer_result", answerResult);
        context.startActivity(starter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resizeContent(binding.getRoot().getChildAt(1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAnswerResultLandBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must follow setContentView, and the layout root must keep its content as its second
        // child, or a different view is passed.
        resizeContent(binding.getRoot().getChildAt(1));

        // Missing extras fall back to node 0, search type 1 and bank type 1, while title and
        // answerResult stay null if absent.
        nodeId = getIntent().getIntExtra("node_id", 0);
        searchType = getIntent().getIntExtra("search_type", 1);
        questionBankType = getIntent().getIntExtra("node_type", 1);
        title = getIntent().getStringExtra("title");
        answerResult = (AnswerResultBean) getIntent().getSerializableExtra("answer_result");

        questionList.clear();
        // The list extra is required, since addAll on a null collection throws
        // NullPointerException; the adapter then shares this same list object.
        questionList.addAll((List<QuestionBean>) getIntent().getSerializableExtra("list"));
        initRecyclerView();
        setListener();
        showData();
    }

    private void initRecyclerView() {
        adapter = new AnswerResultAdapter(questionList);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnShare.setOnClickListener(v -> {
            showDialog();
        });
        binding.btnViewAnalysis.setOnClickListener(v -> {
            // Opens the review screen for this result's record id, so answerResult must be
            // non-null by the time the button is pressed.
            QuestionReviewActivity.start(getActivity(), title, searchType, questionBankType, nodeId,
                    answerResult.getRecordId(), 12);
        });
    }

    private void showDialog() {
        CustomDialogFragment fragment = CustomDialogFragment.newInstance();
        fragment.setMessage("是否确定分享，解锁章节");
        fragment.setNegativeButton("取消", v -> {
            fragment.dismiss();
        });
        // Confirm starts the request and closes the dialog at once; the share sheet appears later,
        // and only if the request succeeds.
        fragment.setPositiveButton("确定", v -> {
            share();
            fragment.dismiss();
        });
        fragment.show(getSupportFragmentManager(), "share");
    }

    private void showData() {
        // Accuracy is the correct count over the list length as a percentage, e.g. 3 correct of 4
        // questions prints 75.0 after the one-decimal format.
        float accuracy = answerResult.getCorrectCount() * 100f / questionList.size();
        binding.tvAccuracy.setText(String.format(Locale.CHINA, "%.1f", accuracy));
        binding.tvCorrectCount.setText(String.format(Locale.CHINA, "%d/道",
                answerResult.getCorrectCount()));
        binding.tvIncorrectCount.setText(String.format(Locale.CHINA, "%d/道",
                answerResult.getIncorrectCount()));
        binding.tvTotalCount.setText(String.format(Locale.CHINA, "%d/道", questionList.size()));
        // Only bank type 3 shows the score row, as goal score over total score; every other type
        // hides the whole group.
        if (questionBankType == 3) {
            binding.tvScore.setText(StringUtil.numberFormat("%s/%s", answerResult.getGoalScore(),
                    answerResult.getTotalScore()));
            binding.scoreGroup.setVisibility(View.VISIBLE);
        } else {
            binding.scoreGroup.setVisibility(View.GONE);
        }
    }

    private void share() {
        Network.getInstance().getQuestionApi()
                .shareToUnlockChapter(ProjectIdStore.getInstance().getProjectId(), nodeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ShareBean>() {
                    @Override
                    public void onSuccess(ShareBean data) {
                        if (data == null) {
                            return;
                        }
                        // The sheet's click handler passes the clicked view plus the response's
                        // title, content, url and image url to ShareUtils.share.
                        ShareUtils.getInstance().showBottomSheet(AnswerResultLandActivity.this.getContext(), v -> {
                            ShareUtils.getInstance().share(AnswerResultLandActivity.this.getActivity(), v, data.getTitle(),
                                    data.getContent(), data.getUrl(), data.getImgUrl());
                        });
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each activity result is also handed to ShareUtils after the base class has processed it.
        ShareUtils.onActivityResult(requestCode, resultCode, data);
    }
}
