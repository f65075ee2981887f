/*
 * Runs the same home screen flow as QuestionBankActivity but inflates
 * ActivityQuestionBankLandBinding instead: one overview request feeds a header of progress and
 * counts plus two lists of practice records and collected items whose buttons open the answer
 * screens. onCreate sets up the views, adapters, handlers and loading state, and onResume triggers
 * loadData. The success callback stores the overview and groups, then showData rebuilds recordList
 * and collectedList in place and notifies both adapters; hideLoading runs on either outcome.
 */
package com.quavonex.edu.questionbank;

import static com.quavonex.edu.questionbank.Constant.CATALOG_TYPE_CHAPTER;
import static com.quavonex.edu.questionbank.Constant.QUESTION_BANK_CHAPTER_PRACTICE;
import static com.quavonex.edu.questionbank.Constant.QUESTION_BANK_COLLECTED;
import static com.quavonex.edu.questionbank.Constant.QUESTION_BANK_ONLINE_EXAM;
import static com.quavonex.edu.questionbank.Constant.QUESTION_SEARCH_TYPE_RECORD;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.edu.questionbank.answer.exam.QuestionExamActivity;
import com.quavonex.edu.questionbank.answer.practice.QuestionPracticeActivity;
import com.quavonex.edu.questionbank.answer.review.QuestionReviewActivity;
import com.quavonex.edu.questionbank.catalog.QuestionCatalogActivity;
import com.quavonex.edu.questionbank.collected.MyCollectedActivity;
import com.quavonex.edu.questionbank.databinding.ActivityQuestionBankLandBinding;
import com.quavonex.edu.questionbank.network.Network;
import com.quavonex.edu.questionbank.network.OverviewList;
import com.quavonex.edu.questionbank.network.OverviewResult;
import com.quavonex.edu.questionbank.random.RandomExerciseActivity;
import com.quavonex.edu.questionbank.records.RecordsActivity;
import com.quavonex.edu.questionbank.wrong.WrongCollectionActivity;
import com.quavonex.exam.ui.list.ComputerExamListActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuestionBankLandActivity extends BaseActivity {

    private ActivityQuestionBankLandBinding binding;

    private PracticeRecordAdapter recordAdapter;

    private CollectedAdapter collectedAdapter;

    /**
     * Null until a request succeeds; while it is null, showData leaves the header untouched.
     */
    private PracticeOverview overview;

    /**
     * Groups as received; each carries a type that decides which list its items join.
     */
    private List<OverviewList> list = new ArrayList<>();

    private List<OverviewListItem> recordList = new ArrayList<>();

    private List<OverviewListItem> collectedList = new ArrayList<>();

    /**
     * True only before the first onResume, which loads regardless of login; after that a resume
     * reloads only while App reports a logged-in user.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuestionBankLandBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initRecyclerView();

        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarView(R.id.topView)
                .statusBarDarkFont(false)
                .init();

        setListener();

        // Cleared by hideLoading in both loadData callbacks.
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isFirst) {
            loadData();
            isFirst = false;
        }else {
            if (App.getInstance().isLogin()) {
                loadData();
            }
        }
    }

    private void initRecyclerView() {
        // showData fills recordList in place, then notifies this adapter.
        recordAdapter = new PracticeRecordAdapter(recordList);
        binding.practiceRecyclerView.setAdapter(recordAdapter);
        recordAdapter.addChildClickViewIds(R.id.item_practice_section_practice);
        recordAdapter.addChildClickViewIds(R.id.item_practice_section_review);
        recordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OverviewListItem item = recordAdapter.getItem(position);
            if (view.getId() == R.id.item_practice_section_practice) {
                //做题，状态为3时重做
                int againFlag = item.getStatus() == 3 ? 1 : 0;
                // Rows with node type 3 go to the exam screen and the rest to the practice screen,
                // each with redo flag 1 only when the status is 3.
                if (item.getNodeType() == 3) {
                    QuestionExamActivity.start(getActivity(), item.getTitle(), 6, item.getNodeType(), item.getNodeId(), item.getRecordId(), againFlag, 12);
                } else {
                    QuestionPracticeActivity.start(getActivity(), item.getTitle(), 6, item.getNodeType(), item.getNodeId(), item.getRecordId(), againFlag, 12);
                }
            }
            // The adapter shows this button for status 3 and hides it for statuses 1 and 2.
            if (view.getId() == R.id.item_practice_section_review) {
                //查看
                QuestionReviewActivity.start(getActivity(), item.getTitle(), 6, item.getNodeType(), item.getNodeId(), item.getRecordId(), 12);
            }
        });

        collectedAdapter = new CollectedAdapter(collectedList);
        binding.collectedRecyclerView.setAdapter(collectedAdapter);
        collectedAdapter.addChildClickViewIds(R.id.item_my_collected_review);
        collectedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OverviewListItem item = collectedAdapter.getItem(position);
            // The item's node type is ignored here: review always starts with
            // QUESTION_BANK_COLLECTED and CATALOG_TYPE_CHAPTER.
            QuestionReviewActivity.start(getActivity(), item.getTitle(), QUESTION_BANK_COLLECTED, CATALOG_TYPE_CHAPTER, item.getNodeId(), item.getRecordId(), 12);
        });
    }

    private void setListener() {

        binding.ivBack.setOnClickListener(v -> finish());

        // Each tile opens its own screen; the chapter and online exam tiles share
        // QuestionCatalogActivity with different bank codes.
        throttleFirstClick(binding.tvChapterPractice, () -> {
            QuestionCatalogActivity.start(getContext(), "章节练习", QUESTION_BANK_CHAPTER_PRACTICE, 1);
        });

        throttleFirstClick(binding.tvExamPractice, () -> {
            RandomExerciseActivity.start(getContext());
        });

        throttleFirstClick(binding.tvOnlineExam, () -> {
            QuestionCatalogActivity.start(getContext(), "在线测评", QUESTION_BANK_ONLINE_EXAM, 1);
        });

        throttleFirstClick(binding.tvWrongQuestion, () -> {
            WrongCollectionActivity.start(getContext(), "错题本", 3);
        });

        throttleFirstClick(binding.tvComputeExam, () -> {
            ComputerExamListActivity.Companion.start(getContext());
        });

        throttleFirstClick(binding.tvPracticeRecord, () -> {
            RecordsActivity.start(getContext(), "做题记录", QUESTION_SEARCH_TYPE_RECORD);
        });

        throttleFirstClick(binding.tvAllCollected, () -> {
            MyCollectedActivity.start(getContext(), "题目收藏");
        });
    }

    @Override
    protected void loadData() {
        // The overview is fetched off the main thread on Schedulers.io and delivered back on the
        // main thread, so both callbacks can update views directly.
        Network.getInstance().getQuestionApi().getPracticeOverview(App.getInstance().getProjectId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<OverviewResult>() {
                    @Override
                    public void onSuccess(OverviewResult result) {
                        overview = result.getOverview();
                        // Replaces the previous groups; when the response has no group list, list
                        // ends up empty.
                        list.clear();
                        if(result.getList() != null) {
                            list.addAll(result.getList());
                        }
                        showData();
                        hideLoading();
                    }

                    @Override
                    public void onFail(String message) {
                        // Nothing is cleared on failure, so the last loaded header and lists
                        // remain.
                        ToastUtil.showShort(message);
                        hideLoading();
                    }
                });
    }

    private void showData() {

        if(overview == null) return;
        // Answered percentage, (correct + incorrect) × 100 / total, rounded up to one decimal: 10
        // right and 3 wrong of 40 give exactly 32.5, while 1 answered of 3 gives 33.333…, shown as
        // 33.4; a zero total shows 0.0.
        float progress = 0;
        if(overview.getTotalCount() > 0) {
            progress = (overview.getCorrectCount() + overview.getIncorrectCount()) * 100f / overview.getTotalCount();
            progress =  new BigDecimal(progress).setScale(1,BigDecimal.ROUND_UP).floatValue();
        }

        binding.tvPracticeProgress.setText(String.format(Locale.CHINA, "%s", progress));
        binding.tvCorrectCount.setText(String.format("%s/道", overview.getCorrectCount()));
        binding.tvIncorrectCount.setText(String.format("%s/道", overview.getIncorrectCount()));
        binding.tvTotalCount.setText(String.format("%s/道", overview.getTotalCount()));

        // An empty group list ends the refresh after the header, leaving both lists as they were.
        if(list.isEmpty()) return;

        recordList.clear();
        collectedList.clear();

        // The loop variable reuses the name list and hides the field; type 1 items go to records
        // and type 2 to collected, and anything else is dropped.
        for (OverviewList list : list) {
            if(list.getType() == 1) {
                if(list.getList() != null) {
                    recordList.addAll(list.getList());
                }
            }
            if(list.getType() == 2) {
                if(list.getList() != null) {
                    collectedList.addAll(list.getList());
                }
            }
        }

        // Both lists were rebuilt from scratch, so a full data-set notification is used.
        recordAdapter.notifyDataSetChanged();
        collectedAdapter.notifyDataSetChanged();
    }
}
