/*
 * Reads the screen's settings from intent extras, asks the view model to load questions, and
 * rebuilds the pager each time a list arrives. questionList is the single list given to the page
 * adapter and the answer card, so answers, removals and the submitted sheet all go through it.
 * Observers on the view model turn save, submit, collect and remove replies into toasts and
 * navigation. Toolbar actions apply to the question under the pager's current item. A global
 * option-click event marks the sheet as touched. The video manager's orientation callbacks move
 * the shared player between the content root and its own frame.
 */
package com.quavonex.edu.questionbank.answer;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.quavonex.common.app.App;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.ui.CustomDialogFragment;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.edu.questionbank.Constant;
import com.quavonex.edu.questionbank.answer.fragment.BaseQuestionFragment;
import com.quavonex.edu.questionbank.consult.ConsultTeacherActivity;
import com.quavonex.edu.questionbank.databinding.ActivityAnswerQuestionBinding;
import com.quavonex.edu.questionbank.result.AnswerResultActivity;
import com.quavonex.exam.QuestionFontSize;
import com.quavonex.exam.ScreenOrientationChangeListener;
import com.quavonex.exam.VideoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Host of the answer screens (review 1, practice 2, exam 3, wrong-question redo 4). The questions
 * come from the intent extras through AnswerQuestionViewModel, one pager page per question. Leaving
 * with answers offers to save them (isSubmit 0); handing in (isSubmit 1) opens the result screen.
 * Callers get RESULT_OK with "node_id" once something was saved, handed in or removed.
 */
public abstract class AnswerQuestionActivity extends BaseQuestionActivity {

    /**
     * Protected so that a createAdapter implementation can hand this same list to its pages. It is
     * cleared and refilled on each load and shrunk on each removal.
     */
    protected final List<QuestionBean> questionList = new ArrayList<>();

    private ActivityAnswerQuestionBinding binding;
    private AnswerQuestionViewModel viewModel;
    private QuestionFragmentAdapter adapter;

    private String title;
    private int answerMode;
    private int searchType;
    private int nodeType;
    private int nodeId;
    private String nodeIds;
    private int recordId;
    private int isReset;
    private int isAnalysis;
    private int submitType;
    private int questionLimit;
    /**
     * Set by an option click, so only a touched sheet asks to be saved on leaving.
     */
    private boolean answered;
    /**
     * The question a collect click was made for, kept so the reply flips that question's flag even
     * if the pager has moved on since.
     */
    private QuestionBean collectTarget;

    protected abstract QuestionFragmentAdapter createAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAnswerQuestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // Missing extras fall back to practice mode and the numbers shown here. They are passed on
        // to the view model unchanged.
        answerMode = intent.getIntExtra("answer_mode", Constant.ANSWER_MODE_PRACTICE);
        searchType = intent.getIntExtra("search_type", 1);
        nodeType = intent.getIntExtra("node_type", 1);
        nodeId = intent.getIntExtra("node_id", 0);
        nodeIds = intent.getStringExtra("node_ids");
        recordId = intent.getIntExtra("record_id", -1);
        isReset = intent.getIntExtra("is_reset", 0);
        isAnalysis = intent.getIntExtra("is_analysis", 0);
        submitType = intent.getIntExtra("submit_type", 1);
        questionLimit = intent.getIntExtra("question_limit", 0);

        QuestionFontSize.loadTotalDelta();
        initViews();
        bindViewModel();
        setListener();
        // Subscribed before loading, so any option click on a page sets answered. Nothing ever
        // clears the flag, so a single click is enough to bring up the save prompt on leaving.
        EventUtils.subscribe(this, EventUtils.EVENT_QUESTION_OPTION_CLICKED, new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object o) {
                answered = true;
            }
        });
        setVideoListener();
        loadData();
    }

    private void initViews() {
        binding.tvTitle.setText(title);
        boolean review = answerMode == Constant.ANSWER_MODE_REVIEW;
        // Exam mode hides analysis and consulting, the remove button shows only for the
        // wrong-question search or redo mode, and review mode has no next/submit button.
        binding.tvAnalysis.setVisibility(answerMode == Constant.ANSWER_MODE_EXAM ? View.GONE : View.VISIBLE);
        binding.tvConsult.setVisibility(answerMode == Constant.ANSWER_MODE_EXAM ? View.GONE : View.VISIBLE);
        binding.ivRemove.setVisibility(searchType == Constant.QUESTION_SEARCH_TYPE_WRONG
                || answerMode == Constant.ANSWER_MODE_WRONG_QUESTION_REDO ? View.VISIBLE : View.GONE);
        binding.tvAction.setVisibility(review ? View.GONE : View.VISIBLE);
        // Swipes and programmatic page moves both refresh the counter, the collect icon and the
        // action label.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(AnswerQuestionViewModel.class);
        // data.first is the starting index and data.second the questions. A new adapter is created
        // on each delivery, so a reload replaces every page.
        viewModel.getData().observe(this, data -> {
            hideLoading();
            questionList.clear();
            if (data.second != null) {
                questionList.addAll(data.second);
            }
            // A null or empty list closes the screen with a toast instead of showing an empty
            // pager.
            if (questionList.isEmpty()) {
                ToastUtil.showShort("暂无试题");
                finish();
                return;
            }
            adapter = createAdapter();
            binding.viewPager.setAdapter(adapter);
            // The start index is clamped: with 10 questions, 12 opens the last one and -1 opens
            // the first.
            int position = Math.max(0, Math.min(data.first, questionList.size() - 1));
            binding.viewPager.setCurrentItem(position, false);
            showIndex(position);
        });
        viewModel.getExit().observe(this, exit -> finish());
        viewModel.getMessage().observe(this, msg -> {
            hideLoading();
            ToastUtil.showShort(msg);
        });
        viewModel.getSaveResult().observe(this, success -> {
            hideLoading();
            // A failed save leaves the screen open with the sheet as it was.
            if (success) {
                finishWithResult();
            }
        });
        viewModel.getSubmitResult().observe(this, result -> {
            hideLoading();
            // On a successful hand-in the result screen is given the answered questionList, and
            // then this screen returns RESULT_OK.
            if (result.first) {
                AnswerResultActivity.start(this, title, nodeId, searchType, nodeType, result.second, questionList);
                finishWithResult();
            }
        });
        viewModel.getCollectState().observe(this, collected -> {
            // The reply updates collectTarget rather than the current page, then redraws the icon
            // for whichever page is showing.
            if (collectTarget != null) {
                collectTarget.setCollectedTag(collected ? 1 : 0);
            }
            ToastUtil.showShort(collected ? "收藏成功" : "已取消收藏");
            showIndex(binding.viewPager.getCurrentItem());
        });
        viewModel.getRemoveTarget().observe(this, questionId -> {
            // Only the first question with the matching id is removed.
            for (int i = 0; i < questionList.size(); i++) {
                if (questionList.get(i).getId() == questionId) {
                    questionList.remove(i);
                    break;
                }
            }
            ToastUtil.showShort("已移出错题本");
            // The result is set at once, so the caller refreshes even if the user later leaves
            // without saving.
            setResult(RESULT_OK, new Intent().putExtra("node_id", nodeId));
            if (questionList.isEmpty()) {
                finish();
                return;
            }
            // Removing the last question closes the screen. Otherwise, the id-keyed adapter drops
            // the removed page on this notify.
            adapter.notifyDataSetChanged();
            showIndex(binding.viewPager.getCurrentItem());
        });
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> back());
        binding.ivAnswerCard.setOnClickListener(v -> {
            if (questionList.isEmpty()) {
                return;
            }
            // The card gets the live list and the current index. Picking a number jumps without
            // animation, and its submit button goes through the same confirmation.
            AnswerCardFragment fragment = AnswerCardFragment.newInstance(questionList,
                    binding.viewPager.getCurrentItem(), answerMode);
            fragment.setOnItemClickListener(index -> binding.viewPager.setCurrentItem(index, false));
            fragment.setOnSubmitListener(this::confirmSubmit);
            fragment.show(getSupportFragmentManager(), "answer_card");
        });
        binding.ivAddFontSize.setOnClickListener(v -> QuestionFontSize.add(this::changeFontSize));
        binding.ivSubtractFontSize.setOnClickListener(v -> QuestionFontSize.subtract(this::changeFontSize));
        binding.ivCollect.setOnClickListener(v -> {
            collectTarget = currentQuestion();
            if (collectTarget != null) {
                // The first argument is 0 when the question is already collected and 1 otherwise.
                viewModel.changCollectStatus(collectTarget.isCollected() ? 0 : 1, collectTarget.getId(), nodeId, nodeType);
            }
        });
        binding.ivRemove.setOnClickListener(v -> {
            QuestionBean question = currentQuestion();
            if (question != null) {
                viewModel.removeWrongQuestion(question.getId(), nodeId, nodeType);
            }
        });
        binding.tvAnalysis.setOnClickListener(v -> {
            Fragment fragment = currentFragment();
            if (fragment instanceof BaseQuestionFragment) {
                ((BaseQuestionFragment) fragment).showAnalysis();
            }
        });
        binding.tvConsult.setOnClickListener(v -> {
            QuestionBean question = currentQuestion();
            if (question == null) {
                return;
            }
            // Consulting needs a login. Without one, the user is sent to the login screen and the
            // question is not carried along.
            if (App.getInstance().isLogin()) {
                ConsultTeacherActivity.start(getContext(), question);
            } else {
                ActivityJumpUtil.jumpToLogin();
            }
        });
        binding.tvAction.setOnClickListener(v -> {
            // an answered multiple choice shows its analysis before the sheet moves on (a single choice
            // shows it on the pick)
            QuestionBean question = currentQuestion();
            Fragment page = currentFragment();
            // Outside exam mode, this click only reveals the analysis and returns without moving,
            // so moving on takes another click.
            if (answerMode != Constant.ANSWER_MODE_EXAM && question != null && question.isMultiChoice()
                    && question.hasAnswer() && !question.isShowAnalysis() && page instanceof BaseQuestionFragment) {
                ((BaseQuestionFragment) page).showMultiChoiceAnalysis();
                return;
            }
            int current = binding.viewPager.getCurrentItem();
            // On the last page the same button hands the sheet in, matching the "交卷" label that
            // showIndex sets.
            if (current < questionList.size() - 1) {
                binding.viewPager.setCurrentItem(current + 1);
            } else {
                confirmSubmit();
            }
        });
    }

    @Override
    protected void loadData() {
        // The loading view is hidden by whichever observer answers: data, message, save or submit.
        showLoading();
        viewModel.loadQuestionList(answerMode, searchType, nodeType, nodeId, nodeIds, recordId, isReset, isAnalysis, questionLimit);
    }

    private void showIndex(int position) {
        // A position outside the list, for example after a removal, leaves the labels as they
        // were.
        if (position < 0 || position >= questionList.size()) {
            return;
        }
        binding.tvQuestionIndex.setText(String.valueOf(position + 1));
        // For the third of twenty questions this shows "3" and "/20".
        binding.tvQuestionCount.setText(String.format(Locale.CHINA, "/%d", questionList.size()));
        binding.ivCollect.setSelected(questionList.get(position).isCollected());
        binding.tvAction.setText(position < questionList.size() - 1 ? "下一题" : "交卷");
    }

    private QuestionBean currentQuestion() {
        int position = binding.viewPager.getCurrentItem();
        // Returns null before any data arrives, or when the pager position is past the end of the
        // list.
        return position < questionList.size() ? questionList.get(position) : null;
    }

    /**
     * FragmentStateAdapter tags each page "f" + its item id.
     */
    private Fragment currentFragment() {
        if (adapter == null || questionList.isEmpty()) {
            return null;
        }
        // Relies on the adapter's item id for the current position. It returns null without an
        // adapter or questions, and also when that page has not been created yet.
        return getSupportFragmentManager().findFragmentByTag("f" + adapter.getItemId(binding.viewPager.getCurrentItem()));
    }

    private void changeFontSize() {
        // Every question page the fragment manager holds is updated, not just the visible one, so
        // neighbouring pages already match when swiped to.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseQuestionFragment) {
                ((BaseQuestionFragment) fragment).changeFontSize();
            }
        }
    }

    protected void startClock() {
        binding.timer.setVisibility(View.VISIBLE);
        // The timer counts up from the moment of this call.
        binding.timer.setBase(SystemClock.elapsedRealtime());
        binding.timer.start();
    }

    protected void hideClock() {
        binding.timer.stop();
        binding.timer.setVisibility(View.GONE);
    }

    private void confirmSubmit() {
        // Counts questions with no answer. With 3 of 20 unanswered the prompt names 3; with none,
        // the plain confirmation is shown.
        int unanswered = 0;
        for (QuestionBean question : questionList) {
            if (!question.hasAnswer()) {
                unanswered++;
            }
        }
        CustomDialogFragment dialog = CustomDialogFragment.newInstance();
        dialog.setMessage(unanswered > 0
                ? String.format(Locale.CHINA, "还有%d题未作答，确定交卷吗？", unanswered) : "确定交卷吗？");
        dialog.setNegativeButton("继续答题", v -> dialog.dismiss());
        // Only the positive button sends anything; the other just closes the dialog and keeps the
        // sheet open.
        dialog.setPositiveButton("交卷", v -> {
            dialog.dismiss();
            sendAnswers(1);
        });
        dialog.show(getSupportFragmentManager(), "submit");
    }

    /**
     * tag 0 saves the sheet, 1 hands it in. The node id goes as the wire's nodeId (for a daily task
     * it is the task detail id).
     */
    private void sendAnswers(int tag) {
        List<UserAnswer> answers = new ArrayList<>();
        // Every question is sent in page order, unanswered ones with an empty list.
        for (QuestionBean question : questionList) {
            UserAnswer answer = new UserAnswer();
            answer.setQuestionId(question.getId());
            answer.setUserAnswer(question.hasAnswer() ? question.getMyAnswer() : new ArrayList<>());
            answers.add(answer);
        }
        showLoading();
        // nodeIds and submitType go on exactly as they came in the intent.
        viewModel.submitAnswer(answers, nodeId, nodeIds, submitType, tag);
    }

    /**
     * Review just closes; an answer sheet that was touched asks whether to keep the answers.
     */
    protected void back() {
        // Leaving this way sets no result of its own, so the caller sees a change only if a
        // removal has already set RESULT_OK.
        if (answerMode == Constant.ANSWER_MODE_REVIEW || !answered) {
            finish();
            return;
        }
        CustomDialogFragment dialog = CustomDialogFragment.newInstance();
        dialog.setMessage("是否保存本次作答？");
        dialog.setNegativeButton("不保存", v -> {
            dialog.dismiss();
            finish();
        });
        dialog.setPositiveButton("保存", v -> {
            dialog.dismiss();
            // Saving uses tag 0, and the screen closes only when the save observer reports
            // success.
            sendAnswers(0);
        });
        dialog.show(getSupportFragmentManager(), "save");
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the toolbar arrow, so it can also bring up
        // the save prompt.
        back();
    }

    private void finishWithResult() {
        // nodeId goes back so the caller knows which node to refresh.
        setResult(RESULT_OK, new Intent().putExtra("node_id", nodeId));
        finish();
    }

    /**
     * A question's player goes full screen on the content root and comes back to its own frame.
     */
    private void setVideoListener() {
        VideoManager.getInstance().setListener(new ScreenOrientationChangeListener() {
            @Override
            public void landscapeScreen() {
                // Landscape moves the player onto the activity's content root, covering the whole
                // screen.
                moveVideoView(findViewById(android.R.id.content));
            }

            @Override
            public void portraitScreen() {
                // Portrait puts it back in the frame the video manager holds.
                moveVideoView(VideoManager.getInstance().getParent());
            }
        });
    }

    private void moveVideoView(ViewGroup target) {
        AliyunVodPlayerView videoView = VideoManager.getInstance().getVideoView();
        if (videoView == null || target == null) {
            return;
        }
        // A view can have only one parent, so it is detached first. The -1, -1 below are
        // MATCH_PARENT for width and height.
        if (videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        target.addView(videoView, new FrameLayout.LayoutParams(-1, -1));
    }
}
