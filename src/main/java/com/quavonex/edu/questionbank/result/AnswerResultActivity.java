/*
 * Shows the outcome of a finished question set on phones. start packs the title, node id, search
 * type, bank type, result bean and question list into Intent extras, or hands everything to
 * AnswerResultLandActivity on a pad, and onCreate reads the same keys back. The list feeds an
 * AnswerResultAdapter answer card, and showData fills the accuracy and count labels from the
 * result bean and the list size. Two buttons open the review screen or start a share-to-unlock
 * flow: a confirmation dialog, then a network request, then a share bottom sheet built from the
 * response.
 */
package com.quavonex.edu.questionbank.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.share.ShareUtils;
import com.quavonex.common.ui.CustomDialogFragment;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.Utils;
import com.quavonex.edu.questionbank.BaseActivity;
import com.quavonex.edu.questionbank.ProjectIdStore;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.AnswerResultBean;
import com.quavonex.edu.questionbank.answer.QuestionBean;
import com.quavonex.edu.questionbank.answer.review.QuestionReviewActivity;
import com.quavonex.edu.questionbank.databinding.ActivityAnswerResultBinding;
import com.quavonex.edu.questionbank.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AnswerResultActivity extends BaseActivity {
    private ActivityAnswerResultBinding binding;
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
        // Pads get the landscape screen instead, which reads the identical extra keys, so a key
        // change must be made in both start methods and both onCreate methods.
        if (Utils.isPad(context)) {
            AnswerResultLandActivity.start(context, title, nodeId, searchType, questionBankType,
                    answerResult, list);
            return;
        }
        Intent starter = new Intent(context, AnswerResultActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("node_id", nodeId);
        // The bank type travels under the key node_type, not a key matching its field name.
        starter.putExtra("node_type", questionBankType);
        starter.putExtra("search_type", searchType);
        // The cast throws ClassCastException if the caller's List does not implement Serializable,
        // so callers must pass a type such as ArrayList.
        starter.putExtra("list", (Serializable) list);
        starter.putExtra("answer_result", answerResult);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAnswerResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Makes the status bar transparent with light icons and registers the topView element as
        // the status bar view.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarView(R.id.topView)
                .statusBarDarkFont(false)
                .init();

        // Missing extras fall back to node 0, search type 1 and bank type 1, while title and
        // answerResult stay null if absent.
        nodeId = getIntent().getIntExtra("node_id", 0);
        searchType = getIntent().getIntExtra("search_type", 1);
        questionBankType = getIntent().getIntExtra("node_type", 1);
        title = getIntent().getStringExtra("title");
        answerResult = (AnswerResultBean) getIntent().getSerializableExtra("answer_result");

        // The list extra is required, since addAll on a null collection throws
        // NullPointerException; the adapter then shares this same list object.
        questionList.clear();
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
        // Accuracy is the correct count over the list length as a percentage, e.g. 7 correct of 10
        // questions prints 70.0 after the one-decimal format.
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
                        // A response with no body ends quietly; otherwise the sheet's click
                        // handler passes the clicked view plus the response's title, content, url
                        // and image url to ShareUtils.share.
                        ShareUtils.getInstance().showBottomSheet(AnswerResultActivity.this.getContext(), v -> {
                            ShareUtils.getInstance().share(AnswerResultActivity.this.getActivity(), v, data.getTitle(),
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
        ShareUtils.onActivityResult(requestCode, resultCode, data);
    }
}
