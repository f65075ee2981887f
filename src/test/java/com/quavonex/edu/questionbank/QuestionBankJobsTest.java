/*
 * Drives the question bank end to end through its real screens under Robolectric, checking the
 * text shown against the seeded server data. Each test logs in and opens the home, then walks
 * through the catalogue, the answer sheet, the score sheet, the books and the records by clicking
 * views. The static helpers at the bottom stand for a user's steps: openHome returns the home and
 * openSection returns a chapter's answer sheet. handIn and answer pick options page by page and
 * confirm the submit dialog, while pick, page, row and dialog find the views those steps tap.
 * Every helper that clicks idles the main looper afterwards, so the next lookup sees the laid-out
 * result. Later steps of a test depend on server state built by its earlier steps, such as the
 * wrong book filled by a hand-in.
 */
package com.quavonex.edu.questionbank;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavonex.common.app.App;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.ui.pay.consult.ConsultPayActivity;
import com.quavonex.common.ui.pay.consult.ConsultSuccessActivity;
import com.quavonex.edu.questionbank.answer.AnswerQuestionActivity;
import com.quavonex.edu.questionbank.answer.AnswerResultBean;
import com.quavonex.edu.questionbank.answer.QuestionBean;
import com.quavonex.edu.questionbank.answer.exam.QuestionExamActivity;
import com.quavonex.edu.questionbank.answer.practice.QuestionPracticeActivity;
import com.quavonex.edu.questionbank.answer.random.RandomPracticeActivity;
import com.quavonex.edu.questionbank.answer.review.QuestionReviewActivity;
import com.quavonex.edu.questionbank.answer.wrong.WrongQuestionRedoActivity;
import com.quavonex.edu.questionbank.catalog.QuestionCatalogActivity;
import com.quavonex.edu.questionbank.collected.MyCollectedActivity;
import com.quavonex.edu.questionbank.consult.ConsultTeacherActivity;
import com.quavonex.edu.questionbank.random.RandomExerciseActivity;
import com.quavonex.edu.questionbank.records.RecordsActivity;
import com.quavonex.edu.questionbank.result.AnswerResultActivity;
import com.quavonex.edu.questionbank.result.AnswerResultLandActivity;
import com.quavonex.edu.questionbank.wrong.WrongCollectionActivity;
import com.telnovel.ycme.AppTestCase;
import com.telnovel.ycme.ui.consult.myconsult.detail.ConsultDetailActivity;
import com.telnovel.ycme.ui.consult.myconsult.detail.ConsultDetailBridge;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The question bank's jobs (32-42) as a user does them, from the home tile on. The seed's chapter
 * 慢性阻塞性肺疾病 holds four questions: single choice A, single choice A, multiple choice ABD, single choice A.
 * A tall screen keeps the catalogue's rows laid out; a pad (xlarge) gets the land home and score sheet.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class QuestionBankJobsTest extends AppTestCase {

    /**
     * Practise a chapter, hand in, see the labelled score sheet
     * and the analysis, collect a question, review the wrong answer in the wrong book as handed in and redo it
     * (where it landed, alone), and find the practice in the records with its own figures.
     */
    @Test
    public void practiseHandInReviewRedoCollectAndFindInRecords() {
        QuestionBankActivity home = openHome();
        QuestionPracticeActivity practice = openSection(home, "慢性阻塞性肺疾病");
        // The picks are A, B, ABD and A against the seed's A, A, ABD and A; three of four right is
        // where the 75.0 accuracy checked below comes from.
        AnswerResultActivity result = handIn(practice, new int[]{0}, new int[]{1}, new int[]{0, 1, 3}, new int[]{0});
        // one wrong answer (B for A) among four; the sheet's figures are the server's
        assertTrue(texts(result).toString(), texts(result).containsAll(List.of("3/道", "答对", "1/道", "答错", "4/道", "总题数",
                "75.0", "%", "正确率")));

        result.findViewById(R.id.btnViewAnalysis).performClick();
        QuestionReviewActivity review = next(QuestionReviewActivity.class);
        waitUntil("analysis", () -> texts(review).contains("吸烟是慢阻肺最重要的环境发病因素。"));
        // The review only shows answers: the action button, which moves an answer sheet on, stays
        // hidden here.
        assertEquals(View.GONE, review.findViewById(R.id.tvAction).getVisibility());
        review.findViewById(R.id.ivCollect).performClick();
        // The wait ends only once the collect icon turns selected, so the collection is in place
        // before the test leaves this screen.
        waitUntil("collected", () -> review.findViewById(R.id.ivCollect).isSelected());

        // The home from the first step is still held, so its wrong-book entry is tapped directly
        // rather than navigating back to it.
        home.findViewById(R.id.tvWrongQuestion).performClick();
        WrongCollectionActivity book = next(WrongCollectionActivity.class);
        waitUntil("wrong book", () -> texts(book).contains("内科学"));
        // Each level of the wrong book's tree unfolds on a tap, and idle lets the child rows lay
        // out before row looks for them.
        row(book, "内科学").performClick();
        idle();
        row(book, "呼吸系统疾病").performClick();
        idle();
        row(book, "慢性阻塞性肺疾病").performClick();
        QuestionReviewActivity wrong = next(QuestionReviewActivity.class);
        // page returns null until the pager has laid out its current page, hence the null check
        // before the handed-in answer is read.
        waitUntil("the answer handed in", () -> page(wrong) != null
                && "B".contentEquals(((TextView) page(wrong).findViewById(R.id.tvMyAnswer)).getText()));
        // The redo button sits on the book itself, so the redo starts from the book and not from
        // the review just opened.
        book.findViewById(R.id.btnRedo).performClick();
        WrongQuestionRedoActivity redo = next(WrongQuestionRedoActivity.class);
        waitUntil("the wrong question", () -> texts(redo).stream().anyMatch(t -> t.startsWith("诊断慢阻肺")));
        // Only one question of the chapter went wrong, so the redo sheet holds just that one.
        assertEquals("/1", ((TextView) redo.findViewById(R.id.tvQuestionCount)).getText().toString());
        // A is the right answer, so the redo scores 1 right and 0 wrong, which is 100.0 %.
        AnswerResultActivity redone = handIn(redo, new int[]{0});
        assertTrue(texts(redone).toString(), texts(redone).containsAll(List.of("1/道", "0/道", "100.0")));

        home.findViewById(R.id.tvPracticeRecord).performClick();
        RecordsActivity records = next(RecordsActivity.class);
        waitUntil("the practice in the records", () -> texts(records).contains("慢性阻塞性肺疾病"));
        // the record keeps its own 3 of 4, though the redo has since answered its wrong question right
        assertTrue(texts(row(records, "慢性阻塞性肺疾病")).toString(), texts(row(records, "慢性阻塞性肺疾病")).contains("3/4道"));
    }

    /** The home's totals and recent practice; a saved sheet resumes at its first unanswered question. */
    @Test
    public void homeShowsTotalsAndResumesSavedPractice() {
        QuestionBankActivity home = openHome();
        QuestionPracticeActivity practice = openSection(home, "慢性阻塞性肺疾病");
        // Only the first question is answered, so the saved sheet holds one answer and should
        // resume at question 2.
        pick(practice, 0);
        // Backing out of an unfinished sheet brings up the dialog tagged save, which is confirmed
        // here.
        practice.findViewById(R.id.ivBack).performClick();
        confirm(practice, "save");
        // Waiting until the sheet finishes makes the save come before the home is opened again.
        waitUntil("the save", practice::isFinishing);

        // A fresh home instance is opened so that its totals and recent practice load again.
        ActivityJumpUtil.jumpToQuestionBank();
        QuestionBankActivity again = next(QuestionBankActivity.class);
        waitUntil("the recent practice", () -> texts(again).contains("慢性阻塞性肺疾病"));
        // The single answered question now shows in the totals as 1/道.
        assertTrue(texts(again).toString(), texts(again).containsAll(List.of("1/道", "7.2")));
        View recent = row(again, "慢性阻塞性肺疾病").findViewById(R.id.item_practice_section_practice);
        assertEquals("做题", ((TextView) recent).getText().toString());
        // The recent row's practice button, which reads 做题, resumes the saved sheet.
        recent.performClick();
        QuestionPracticeActivity resumed = next(QuestionPracticeActivity.class);
        // Question 1 was answered, so the resumed sheet's index reads 2.
        waitUntil("the saved sheet", () -> "2".contentEquals(((TextView) resumed.findViewById(R.id.tvQuestionIndex)).getText()));
    }

    /** The online assessment runs the clock, shows no analysis while answering and scores the paper. */
    @Test
    public void timedAssessmentRunsTheClockAndScoresThePaper() {
        QuestionBankActivity home = openHome();
        home.findViewById(R.id.tvOnlineExam).performClick();
        QuestionCatalogActivity catalog = next(QuestionCatalogActivity.class);
        waitUntil("the papers", () -> texts(catalog).contains("模拟试卷"));
        // No question of the paper has been answered yet: 0 of its 7.
        assertTrue(texts(row(catalog, "模拟试卷")).toString(), texts(row(catalog, "模拟试卷")).contains("0/7道"));
        row(catalog, "模拟试卷").performClick();
        idle();
        // The paper row's practice button, not the row itself, starts the timed exam.
        row(catalog, "临床执医模拟卷（一）").findViewById(R.id.item_practice_section_practice).performClick();
        QuestionExamActivity exam = next(QuestionExamActivity.class);
        waitUntil("the paper", () -> "/7".contentEquals(((TextView) exam.findViewById(R.id.tvQuestionCount)).getText()));
        assertEquals(View.VISIBLE, exam.findViewById(R.id.timer).getVisibility());
        assertEquals(View.GONE, exam.findViewById(R.id.tvAnalysis).getVisibility());
        // Picking B on the first question must bring up no 解析 text while the exam runs.
        pick(exam, 1);
        assertFalse(texts(exam).contains("解析"));
        // option A throughout: five single choices right (1 point each), the two multiple choices only partly
        AnswerResultActivity result = handIn(exam, new int[]{0}, new int[]{0}, new int[]{0}, new int[]{0},
                new int[]{0}, new int[]{0}, new int[]{0});
        // Five right of seven gives 71.4 (5/7), and 5/9 is five points out of the paper's nine.
        assertTrue(texts(result).toString(), texts(result).containsAll(List.of("5/道", "7/道", "71.4", "5/9")));
    }

    /** Extra: a right, a wrong and a partly right answer are scored alike by the app's rule and the server. */
    @Test
    public void rightAndWrongAnswersAreScoredAlikeByAppAndServer() {
        QuestionBankActivity home = openHome();
        QuestionPracticeActivity practice = openSection(home, "慢性阻塞性肺疾病");
        // Question 1 gets A, which is right.
        pick(practice, 0);
        practice.findViewById(R.id.tvAction).performClick();
        idle();
        // Question 2 gets C, which is wrong.
        pick(practice, 2);
        practice.findViewById(R.id.tvAction).performClick();
        idle();
        // Question 3 gets A and B of ABD, which is partly right.
        pick(practice, 0);
        pick(practice, 1);
        // On an answered multiple choice the first tap shows the analysis instead of moving on,
        // which is why a second tap follows the check below.
        practice.findViewById(R.id.tvAction).performClick();
        idle();
        // the partly right multiple choice shows the right options before the sheet moves on
        assertTrue(texts(practice).toString(), texts(practice).containsAll(List.of("ABD", "AB")));
        practice.findViewById(R.id.tvAction).performClick();
        idle();
        // the last question has a video stem: its player sits in the page
        ViewGroup stem = page(practice).findViewById(R.id.stemPlayerLayout);
        // Once the stem layout is visible it must hold exactly one child, the player.
        waitUntil("the stem's player", () -> stem.getVisibility() == View.VISIBLE && stem.getChildCount() == 1);
        // The fourth question is left unanswered: an empty pick list only taps on and then
        // submits.
        AnswerResultActivity result = handIn(practice, new int[]{});
        @SuppressWarnings("unchecked")
        List<QuestionBean> sheet = (List<QuestionBean>) result.getIntent().getSerializableExtra("list");
        AnswerResultBean server = (AnswerResultBean) result.getIntent().getSerializableExtra("answer_result");
        int[] app = new int[4];
        // getAnswerResult indexes the tally. Going by the asserts below, 3 counts right, 1 wrong
        // and 2 partly right, while 0 takes the unanswered fourth question.
        for (QuestionBean question : sheet) app[question.getAnswerResult()]++;
        assertArrayEquals(new int[]{1, 1, 1, 1}, app);
        assertEquals(app[3], server.getCorrectCount());
        assertEquals(app[1], server.getIncorrectCount());
        assertEquals(app[2], server.getHalfRightCount());
        // One right of four gives the 25.0 accuracy.
        assertTrue(texts(result).toString(), texts(result).containsAll(List.of("1/道", "4/道", "25.0")));
    }

    /** A locked chapter offers only the unlock, and the server does not hand out its questions. */
    @Test
    public void lockedChapterCannotBeOpened() {
        QuestionBankActivity home = openHome();
        home.findViewById(R.id.tvChapterPractice).performClick();
        QuestionCatalogActivity catalog = next(QuestionCatalogActivity.class);
        waitUntil("the catalogue", () -> texts(catalog).contains("内科学"));
        row(catalog, "内科学").performClick();
        idle();
        row(catalog, "循环系统疾病").performClick();
        idle();
        View locked = row(catalog, "心力衰竭");
        // A locked section hides its practice button and offers only the unlock.
        assertEquals(View.GONE, locked.findViewById(R.id.item_practice_section_practice).getVisibility());
        locked.findViewById(R.id.item_practice_section_unlock).performClick();
        idle();
        // Confirming the unlock dialog tries to share, and with the messaging app named in the
        // toast not installed under Robolectric, that toast is the expected end.
        confirm(catalog, "dialog");
        assertEquals("手机尚未安装微信,请先安装", ShadowToast.getTextOfLatestToast());

        // Starting the sheet directly goes round the catalogue's hidden button; the sheet must
        // then close itself with the unlock-first toast.
        QuestionPracticeActivity.start(catalog, "心力衰竭", 1, 1, 1121, -1, 0, 1);
        QuestionPracticeActivity practice = next(QuestionPracticeActivity.class);
        waitUntil("the refusal", practice::isFinishing);
        assertEquals("请先解锁该章节", ShadowToast.getTextOfLatestToast());
    }

    /** The score sheet shares to unlock the chapter's locked parts. */
    @Test
    public void scoreSheetSharesToUnlockTheChapter() {
        QuestionBankActivity home = openHome();
        // Hands in a sheet with all four questions right, whose score sheet offers the share.
        AnswerResultActivity result = handIn(openSection(home, "慢性阻塞性肺疾病"), new int[]{0}, new int[]{0},
                new int[]{0, 1, 3}, new int[]{0});
        result.findViewById(R.id.btnShare).performClick();
        idle();
        // Confirming the share dialog must lead to the share sheet, a BottomSheetDialog, and the
        // unlock is expected to follow from that step alone.
        confirm(result, "share");
        waitUntil("the share sheet", () -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);

        // the home takes one tap of a button a second (throttleFirstClick): the catalogue again after that
        long later = System.currentTimeMillis() + 1100;
        // The wait uses wall-clock time, and 1100 ms is the one-second tap window plus a 100 ms
        // margin.
        waitUntil("the next tap window", () -> System.currentTimeMillis() > later);
        home.findViewById(R.id.tvChapterPractice).performClick();
        QuestionCatalogActivity catalog = next(QuestionCatalogActivity.class);
        waitUntil("the catalogue", () -> texts(catalog).contains("内科学"));
        row(catalog, "内科学").performClick();
        idle();
        row(catalog, "循环系统疾病").performClick();
        idle();
        // The practice button that the locked-chapter test finds hidden must now show for 心力衰竭.
        assertEquals(View.VISIBLE, row(catalog, "心力衰竭").findViewById(R.id.item_practice_section_practice).getVisibility());
    }

    /** Random practice over the picked knowledge points, as many questions as asked for. */
    @Test
    public void randomPracticeDrawsTheAskedNumberFromPickedKnowledge() {
        QuestionBankActivity home = openHome();
        home.findViewById(R.id.tvExamPractice).performClick();
        RandomExerciseActivity random = next(RandomExerciseActivity.class);
        random.findViewById(R.id.tvSelectSubject).performClick();
        // The subject picker is the dialog fragment tagged subject; its list loads after it opens,
        // hence the wait.
        DialogFragment subjects = dialog(random, "subject");
        waitUntil("the subjects", () -> withText(subjects.requireView(), "内科学") != null);
        row(subjects.requireView(), "内科学").performClick();
        subjects.requireView().findViewById(R.id.tvConfirm).performClick();
        idle();
        random.findViewById(R.id.tvSelectKnowledge).performClick();
        DialogFragment knowledge = dialog(random, "list");
        waitUntil("the knowledge points", () -> withText(knowledge.requireView(), "呼吸系统疾病") != null);
        // A knowledge point is picked with its row's checker, not by tapping the row.
        row(knowledge.requireView(), "呼吸系统疾病").findViewById(R.id.item_checker).performClick();
        knowledge.requireView().findViewById(R.id.tvConfirm).performClick();
        idle();
        // With 呼吸系统疾病 picked, the screen offers 8 questions.
        assertTrue(texts(random).contains("选择题目数量(共8题)"));
        ((TextView) random.findViewById(R.id.bt)).setText("3");
        random.findViewById(R.id.btBottom).performClick();
        RandomPracticeActivity practice = next(RandomPracticeActivity.class);
        // The drawn sheet holds exactly the asked number, /3.
        waitUntil("three questions", () -> "/3".contentEquals(((TextView) practice.findViewById(R.id.tvQuestionCount)).getText()));
        AnswerResultActivity result = handIn(practice, new int[]{0}, new int[]{0}, new int[]{0});
        assertTrue(texts(result).toString(), texts(result).contains("3/道"));
    }

    /** Wrong questions leave the book one by one from the redo sheet, or a whole chapter at once. */
    @Test
    public void wrongBookRemovesQuestionsAndChapters() {
        QuestionBankActivity home = openHome();
        // B on the two questions whose answer is A leaves two wrong questions; the other two are
        // right.
        handIn(openSection(home, "慢性阻塞性肺疾病"), new int[]{1}, new int[]{1}, new int[]{0, 1, 3}, new int[]{0});
        home.findViewById(R.id.tvWrongQuestion).performClick();
        WrongCollectionActivity book = next(WrongCollectionActivity.class);
        waitUntil("the wrong book", () -> texts(book).contains("内科学"));
        book.findViewById(R.id.btnRedo).performClick();
        WrongQuestionRedoActivity redo = next(WrongQuestionRedoActivity.class);
        waitUntil("two wrong questions", () -> "/2".contentEquals(((TextView) redo.findViewById(R.id.tvQuestionCount)).getText()));
        // ivRemove takes the question on show out of the book, so the count drops to /1.
        redo.findViewById(R.id.ivRemove).performClick();
        waitUntil("one left", () -> "/1".contentEquals(((TextView) redo.findViewById(R.id.tvQuestionCount)).getText()));
        assertEquals("已移出错题本", ShadowToast.getTextOfLatestToast());

        // Each chapter row has its own delete button. The confirm dialog is a child fragment of
        // the book's first fragment, tagged delete, so the activity's fragment manager alone would
        // not find it.
        row(book, "内科学").findViewById(R.id.item_delete).performClick();
        idle();
        DialogFragment delete = (DialogFragment) book.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("delete");
        delete.requireView().findViewById(R.id.btnConfirm).performClick();
        waitUntil("the chapter removed", () -> !texts(book).contains("内科学"));
        book.findViewById(R.id.btnRedo).performClick();
        // With the book empty, the redo sheet closes itself with a no-questions toast.
        WrongQuestionRedoActivity empty = next(WrongQuestionRedoActivity.class);
        waitUntil("nothing to redo", empty::isFinishing);
        assertEquals("暂无试题", ShadowToast.getTextOfLatestToast());
    }

    /** A question collected while practising is listed in 题目收藏 and reviewed from there. */
    @Test
    public void collectedQuestionIsListedAndReviewed() {
        QuestionBankActivity home = openHome();
        QuestionPracticeActivity practice = openSection(home, "慢性阻塞性肺疾病");
        // Collects the first question on show.
        practice.findViewById(R.id.ivCollect).performClick();
        waitUntil("collected", () -> practice.findViewById(R.id.ivCollect).isSelected());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        ActivityJumpUtil.jumpToQuestionBank();
        QuestionBankActivity again = next(QuestionBankActivity.class);
        // The fresh home's collected list must show the chapter before the full collection is
        // opened.
        View homeCollected = again.findViewById(R.id.collectedRecyclerView);
        waitUntil("the home's collected section", () -> texts(homeCollected).contains("慢性阻塞性肺疾病"));
        again.findViewById(R.id.tvAllCollected).performClick();
        MyCollectedActivity collected = next(MyCollectedActivity.class);
        waitUntil("the collected chapter", () -> texts(collected).contains("内科学"));
        row(collected, "内科学").performClick();
        idle();
        row(collected, "呼吸系统疾病").performClick();
        idle();
        row(collected, "慢性阻塞性肺疾病").performClick();
        QuestionReviewActivity review = next(QuestionReviewActivity.class);
        // Only the one collected question is reviewed, so the count reads /1.
        waitUntil("the collected question", () -> "/1".contentEquals(((TextView) review.findViewById(R.id.tvQuestionCount)).getText()));
        assertTrue(texts(review).contains("慢性阻塞性肺疾病最主要的危险因素是"));
    }

    /** Asking a teacher about a question goes to payment; the points price pays it whole; the consult has its title. */
    @Test
    public void askTeacherAboutQuestionAndPayWithPoints() {
        QuestionBankActivity home = openHome();
        QuestionPracticeActivity practice = openSection(home, "慢性阻塞性肺疾病");
        practice.findViewById(R.id.tvConsult).performClick();
        ConsultTeacherActivity ask = next(ConsultTeacherActivity.class);
        waitUntil("the question", () -> texts(ask).contains("慢性阻塞性肺疾病最主要的危险因素是"));
        ((TextView) ask.findViewById(R.id.etTitle)).setText("吸烟为何最主要");
        ((TextView) ask.findViewById(R.id.etContent)).setText("空气污染不是更普遍吗？");
        ask.findViewById(R.id.tvSubmit).performClick();
        ConsultPayActivity pay = next(ConsultPayActivity.class);
        // After sbCount is tapped, tv_realpay1 must read 0.0 before the free claim is tapped.
        pay.findViewById(R.id.sbCount).performClick();
        waitUntil("the points price", () -> "0.0".contentEquals(((TextView) pay.findViewById(R.id.tv_realpay1)).getText()));
        pay.findViewById(R.id.ll_free_get).performClick();
        // The detail link passes through ConsultDetailBridge before the detail activity opens, so
        // both are taken in that order.
        next(ConsultSuccessActivity.class).findViewById(R.id.line_look_details).performClick();
        next(ConsultDetailBridge.class);
        ConsultDetailActivity detail = next(ConsultDetailActivity.class);
        waitUntil("the asked title", () -> texts(detail).contains("吸烟为何最主要"));
    }

    /** On a pad: the land home practises a chapter, hands in to the land score sheet and its analysis. */
    @Test
    @Config(qualifiers = "xlarge-land")
    public void padHomePractisesToTheLandScoreSheet() {
        // The xlarge-land qualifiers make the land home open, so openHome is given that class.
        QuestionBankLandActivity home = openHome(QuestionBankLandActivity.class);
        // answer is used rather than handIn, because the pad's result screen is
        // AnswerResultLandActivity, which handIn does not return.
        answer(openSection(home, "慢性阻塞性肺疾病"), new int[]{0}, new int[]{1}, new int[]{0, 1, 3}, new int[]{0});
        AnswerResultLandActivity result = next(AnswerResultLandActivity.class);
        assertTrue(texts(result).toString(), texts(result).containsAll(List.of("3/道", "1/道", "4/道", "75.0")));
        result.findViewById(R.id.btnViewAnalysis).performClick();
        QuestionReviewActivity review = next(QuestionReviewActivity.class);
        waitUntil("analysis", () -> texts(review).contains("吸烟是慢阻肺最重要的环境发病因素。"));
    }

    // ---- the user's steps ----

    /** Logs in with the subject whose questions the seed holds, and opens the question bank from the home tile. */
    static QuestionBankActivity openHome() {
        return openHome(QuestionBankActivity.class);
    }

    /** The home that the screen's size picks: the land one on a pad. */
    static <T extends Activity> T openHome(Class<T> screen) {
        // Logging in and setting project 1 select the subject that the seed's questions belong to.
        logIn("13900000002");
        App.getInstance().setProjectId(1);
        ActivityJumpUtil.jumpToQuestionBank();
        T home = next(screen);
        // 14/道 is the home's total for the seeded subject, so seeing it means the totals have
        // loaded.
        waitUntil("the totals", () -> texts(home).contains("14/道"));
        return home;
    }

    /** Chapter practice: opens the catalogue, unfolds 内科学 and 呼吸系统疾病 and starts a section's practice. */
    static QuestionPracticeActivity openSection(Activity home, String section) {
        home.findViewById(R.id.tvChapterPractice).performClick();
        QuestionCatalogActivity catalog = next(QuestionCatalogActivity.class);
        waitUntil("the catalogue", () -> texts(catalog).contains("内科学"));
        // Each tap unfolds the next level, and idle lets the new rows lay out before the next row
        // lookup.
        row(catalog, "内科学").performClick();
        idle();
        row(catalog, "呼吸系统疾病").performClick();
        idle();
        row(catalog, section).findViewById(R.id.item_practice_section_practice).performClick();
        QuestionPracticeActivity practice = next(QuestionPracticeActivity.class);
        // The pager's adapter is present only once the sheet is ready, so its presence ends the
        // wait.
        waitUntil("the questions", () -> ((ViewPager2) practice.findViewById(R.id.viewPager)).getAdapter() != null);
        return practice;
    }

    /**
     * Picks the options given for each question in turn, hands in after the last and confirms. An answered
     * multiple choice first shows its analysis (in practice), so the sheet is asked again to move on.
     */
    static AnswerResultActivity handIn(AnswerQuestionActivity sheet, int[]... picks) {
        answer(sheet, picks);
        AnswerResultActivity result = next(AnswerResultActivity.class);
        // The sheet must finish on hand-in, leaving the result screen on top.
        assertTrue(sheet.isFinishing());
        return result;
    }

    /** Picks the options and confirms the hand-in. */
    static void answer(AnswerQuestionActivity sheet, int[]... picks) {
        ViewPager2 pager = sheet.findViewById(R.id.viewPager);
        for (int[] question : picks) {
            // Options are tapped in the order given; an empty array taps none and leaves the
            // question unanswered.
            for (int option : question) pick(sheet, option);
            // The current page index is kept so the loop can tell when the sheet has moved on.
            int at = pager.getCurrentItem();
            // The action is tapped at most twice: once normally, and again when the first tap only
            // revealed a multiple choice's analysis. The loop stops as soon as the page changes or
            // the submit dialog shows after the last question.
            for (int tap = 0; tap < 2 && pager.getCurrentItem() == at && dialog(sheet, "submit") == null; tap++) {
                sheet.findViewById(R.id.tvAction).performClick();
                idle();
            }
        }
        // The submit dialog must be showing by now; if it is not, confirm gets null back from
        // dialog and throws a NullPointerException.
        confirm(sheet, "submit");
    }

    /** Taps the positive button of the shown CustomDialogFragment with the given tag. */
    static void confirm(FragmentActivity activity, String tag) {
        // Looks the dialog up by tag after idling and clicks its positive_button.
        dialog(activity, tag).getDialog().findViewById(R.id.positive_button).performClick();
        idle();
    }

    /** Taps option {@code index} of the question on show. */
    static void pick(FragmentActivity sheet, int index) {
        // The option must already be laid out, since findViewByPosition returns null for a row
        // that is not; the tall screen in the class's config keeps the rows laid out.
        RecyclerView options = page(sheet).findViewById(R.id.recyclerView);
        options.getLayoutManager().findViewByPosition(index).performClick();
        idle();
    }

    /** The page of the question on show. */
    static View page(FragmentActivity sheet) {
        ViewPager2 pager = sheet.findViewById(R.id.viewPager);
        // ViewPager2's first child is its internal RecyclerView, and the current item's view there
        // is the question's page, which is null until laid out.
        return ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
    }

    /** The list row that shows a text. */
    static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /**
     * Finds a view that shows the text, then climbs its parents up to the RecyclerView's direct
     * child, which is the whole row; the text must sit inside a RecyclerView row.
     */
    static View row(View root, String text) {
        View v = withText(root, text);
        assertNotNull("no row shows " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static DialogFragment dialog(FragmentActivity activity, String tag) {
        // Idles first so that a dialog just requested has been added before the lookup by tag;
        // returns null when no fragment has that tag, which the loop in answer relies on.
        idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Opened at a chapter, as a gift pack's item opens it, the catalogue shows unfolded down to that chapter. */
    @Test
    public void catalogueOpenedAtAChapterUnfoldsDownToIt() {
        QuestionBankActivity home = openHome();
        // The catalogue is started with a chapter id instead of through taps, and the test only
        // checks that the chapter's name shows.
        QuestionCatalogActivity.start(home, 1, 1111);
        QuestionCatalogActivity catalog = next(QuestionCatalogActivity.class);
        waitUntil("the chapter", () -> texts(catalog).contains("慢性阻塞性肺疾病"));
    }

    /** A 201st character typed at the end of the description is taken out again, the cursor after the 200th. */
    @Test
    public void askTeacherKeepsTheDescriptionToTwoHundredCharacters() {
        QuestionPracticeActivity practice = openSection(openHome(), "慢性阻塞性肺疾病");
        practice.findViewById(R.id.tvConsult).performClick();
        ConsultTeacherActivity ask = next(ConsultTeacherActivity.class);
        waitUntil("the question", () -> texts(ask).contains("慢性阻塞性肺疾病最主要的危险因素是"));
        EditText content = ask.findViewById(R.id.etContent);
        // Two hundred characters fill the limit and the cursor sits at the end, so the appended
        // 201st lands last and must be removed, with the cursor left at 200.
        content.setText("咳".repeat(200));
        content.setSelection(200);
        content.getText().append("喘");
        assertEquals("咳".repeat(200), content.getText().toString());
        assertEquals(200, content.getSelectionStart());
    }
}
