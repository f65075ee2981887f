/*
 * Drives the computer-exam screens end to end under Robolectric: the list, checkout, info, notice,
 * question, result and analysis screens, and a deep link. Each test taps a view, picks up the
 * started activity with next, and waits with waitUntil for asynchronous loads. It then asserts on
 * the shown texts and on exam data read back through the API that api() returns. The private
 * helpers row, answer and dialog find laid-out rows, tap options and return the newest showing
 * dialog fragment of a type. unit picks the seeded unit out of an exam list.
 */
package com.quavonex.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.common.app.App;
import com.quavonex.common.ui.pay.PaymentActivity;
import com.quavonex.edu.questionbank.QuestionBankActivity;
import com.quavonex.exam.network.ComputerExamApi;
import com.quavonex.exam.network.ExamNode;
import com.quavonex.exam.network.Network;
import com.quavonex.exam.ui.ConfirmDialog;
import com.quavonex.exam.ui.ShareDialog;
import com.quavonex.exam.ui.ShareQuestionFragment;
import com.quavonex.exam.ui.SubmitDialog;
import com.quavonex.exam.ui.analysis.ExamAnalysisActivity;
import com.quavonex.exam.ui.info.ExamInfoActivity;
import com.quavonex.exam.ui.info.NeedToKnowActivity;
import com.quavonex.exam.ui.list.ComputerExamListActivity;
import com.quavonex.exam.ui.question.ExamQuestionActivity;
import com.quavonex.exam.ui.question.ExamQuestionViewModel;
import com.quavonex.exam.ui.result.ExamResultActivity;
import com.quavonex.purchase.ui.settlement.CourseSettlementActivity;
import com.telnovel.ycme.AppTestCase;
import com.telnovel.ycme.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/** The computer-based mock exams (seed: exam 501 free, shared to go on; exam 502 priced). */
public class ExamJobsTest extends AppTestCase {
    /**
     * This id is passed to start and the upload calls, and unit() matches against it. With A right
     * on each of the four questions, one right answer adds one point: 901 right, 902 wrong, 903
     * right and 904 wrong give the asserted 2 of 4.
     */
    private static final int UNIT = 5011;   // exam 501, first unit: A1 901, 902 | A3 903+904 (answer A each)

    private static void logInToMajor1() {
        logIn("13900000001");
        // Project 1 matches the 1 passed to getExamList and to start below.
        App.getInstance().setProjectId(1);
    }

    private static ComputerExamListActivity openList() {
        // The login is skipped when already logged in, so a test that seeded answers first keeps
        // that same session.
        if (!App.getInstance().isLogin()) logInToMajor1();
        QuestionBankActivity bank = Robolectric.buildActivity(QuestionBankActivity.class).setup().get();
        bank.findViewById(com.quavonex.edu.questionbank.R.id.tvComputeExam).performClick();
        ComputerExamListActivity list = next(ComputerExamListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Two rows means both exams have loaded and neither is expanded to show its units.
        waitUntil("the exam list", () -> rv.getAdapter().getItemCount() == 2);
        return list;
    }

    @Test
    public void examNotBoughtGoesToCheckoutAndOpensOncePaid() {
        ComputerExamListActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertEquals("2024临床执医机考密卷", text(row(rv, 1), R.id.item_exam_name));
        row(rv, 1).performClick();
        // Tapping an unbought exam must not expand it, so the count stays at the two exam rows.
        assertEquals("an exam not bought does not open", 2, rv.getAdapter().getItemCount());
        row(rv, 1).findViewById(R.id.item_exam_purchase).performClick();
        CourseSettlementActivity checkout = next(CourseSettlementActivity.class);
        waitUntil("the exam at checkout", () -> texts(checkout).contains("2024临床执医机考密卷"));
        checkout.findViewById(com.quavonex.purchase.R.id.btnSettlement).performClick();
        PaymentActivity pay = next(PaymentActivity.class);
        // The test server is told that the order is paid, using the order number the payment
        // screen received.
        server("__test/payOrder", "tradeNo", pay.getIntent().getStringExtra("order_no"));
        // The list is handed RESULT_OK for its checkout request as Android would return it, and
        // the list then refreshes.
        shadowOf(list).receiveResult(new Intent(list, CourseSettlementActivity.class), Activity.RESULT_OK, null);
        // A hidden purchase layout marks the exam as bought.
        waitUntil("the bought exam", () -> row(rv, 1).findViewById(R.id.item_exam_purchase_layout).getVisibility() != View.VISIBLE);
        row(rv, 1).performClick();
        // With exam 502 at position 1 expanded, its first unit sits at position 2.
        assertEquals("第一单元", text(row(rv, 2), R.id.item_exam_unit_name));
    }

    @Test
    public void sitAnExamSharingToGoOnAndSeeTheScore() {
        ComputerExamListActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Expanding the free exam at position 0 puts its unit at position 1.
        row(rv, 0).performClick();
        row(rv, 1).findViewById(R.id.item_exam_unit_start).performClick();
        ExamInfoActivity info = next(ExamInfoActivity.class);
        waitUntil("the candidate's details", () -> texts(info).contains("王老师"));
        assertTrue(texts(info).contains("第一单元"));
        info.findViewById(R.id.btnStart).performClick();
        NeedToKnowActivity notice = next(NeedToKnowActivity.class);
        notice.findViewById(R.id.confirm).performClick();
        ExamQuestionActivity exam = next(ExamQuestionActivity.class);
        RecyclerView qs = exam.findViewById(R.id.recyclerView);
        waitUntil("the questions", () -> qs.getAdapter().getItemCount() > 0);
        answer(qs, 0, 0);                                   // 901: A, right
        exam.findViewById(R.id.btnNext).performClick();
        answer(qs, 0, 1);                                   // 902: B, wrong
        // Each pass taps next on the third question, which asks again while shares are missing.
        // The count in the text drops from 3 to 2 to 1 as each share is made.
        for (int left = 3; left > 0; left--) {              // the third question asks for three shares
            exam.findViewById(R.id.btnNext).performClick();
            DialogFragment ask = dialog(exam, ShareDialog.class);
            assertTrue(texts(ask.getView()).toString(), texts(ask.getView()).contains("分享到" + left + "个100人以上医学群即可继续答题"));
            ask.getView().findViewById(R.id.positive_button).performClick();
            // Tapping the chat target counts as one share. idle lets it finish before the next
            // prompt.
            dialog(exam, ShareQuestionFragment.class).getView().findViewById(R.id.tvWeiChat).performClick();
            idle();
        }
        exam.findViewById(R.id.btnNext).performClick();
        // Confirming the submit dialog closes the A1 part and opens the A3/A4 part, which is
        // checked next.
        dialog(exam, SubmitDialog.class).getView().findViewById(R.id.positive_button).performClick();
        assertEquals("A3/A4型题", text(exam.getWindow().getDecorView(), R.id.tvQuestionType));
        // Both questions of the A3 group show together, at positions 0 and 1.
        answer(qs, 0, 0);                                   // 903: A, right
        answer(qs, 1, 2);                                   // 904: C, wrong
        exam.findViewById(R.id.btnSubmit).performClick();
        dialog(exam, ConfirmDialog.class).getView().findViewById(R.id.positive_button).performClick();
        ExamResultActivity result = next(ExamResultActivity.class);
        View r = result.getWindow().getDecorView();
        assertEquals("2", text(r, R.id.tvScore));
        assertEquals("4", text(r, R.id.tvTotalScore));
        // Two of the four answers are wrong: 902 and 904.
        assertEquals("2", text(r, R.id.tvIncorrectCount));
        // The server must also record the unit as examined, with the same score.
        ExamNode unit = unit(api().getExamList(1).blockingFirst().data.getList());
        assertTrue(unit.getHasExamined());
        assertEquals("2", unit.getUnitScore());
    }

    /** A share dialog that the system rebuilds has lost its texts and action: it closes, and going on asks again. */
    @Test
    public void rebuiltShareDialogClosesAndGoingOnAsksAgain() {
        logInToMajor1();
        // Starting from a bare activity only produces the Intent. getNextStartedActivity takes
        // that Intent, so the controller builds the exam screen itself and can recreate it.
        ExamQuestionActivity.Companion.start(Robolectric.buildActivity(Activity.class).setup().get(), UNIT, -1, 1);
        ActivityController<ExamQuestionActivity> c = Robolectric.buildActivity(ExamQuestionActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RecyclerView qs = c.get().findViewById(R.id.recyclerView);
        waitUntil("the questions", () -> qs.getAdapter().getItemCount() > 0);
        c.get().findViewById(R.id.btnNext).performClick();
        // Two taps from the first question reach the third, which shows the share prompt.
        c.get().findViewById(R.id.btnNext).performClick();
        dialog(c.get(), ShareDialog.class);
        // recreate destroys the activity and restores it with saved state. The restored
        // ShareDialog sees a saved bundle in onCreate and dismisses itself.
        c.recreate();
        idle();
        ExamQuestionActivity exam = c.get();
        assertTrue(exam.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ShareDialog));
        RecyclerView again = exam.findViewById(R.id.recyclerView);
        waitUntil("the questions again", () -> again.getAdapter().getItemCount() > 0);
        exam.findViewById(R.id.btnNext).performClick();
        exam.findViewById(R.id.btnNext).performClick();
        // No share was made before the rebuild, so the prompt still asks for three.
        assertTrue(texts(dialog(exam, ShareDialog.class).getView()).contains("分享到3个100人以上医学群即可继续答题"));
    }

    @Test
    public void timeUpSubmitsTheSheet() {
        ComputerExamListActivity list = openList();
        // The three shares that the third question asks for are uploaded before the exam opens.
        for (int i = 0; i < 3; i++) api().uploadQuestionShare(UNIT).blockingFirst();
        ExamQuestionActivity.Companion.start(list, UNIT, -1, 1);
        ExamQuestionActivity exam = next(ExamQuestionActivity.class);
        RecyclerView qs = exam.findViewById(R.id.recyclerView);
        waitUntil("the questions", () -> qs.getAdapter().getItemCount() > 0);
        answer(qs, 0, 0);
        // This advances the main looper clock by 150 minutes, so the countdown runs out and the
        // sheet is submitted with only the first answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(150));   // the unit's limit
        ExamResultActivity result = next(ExamResultActivity.class);
        assertEquals("1", text(result.getWindow().getDecorView(), R.id.tvScore));
        // One of four answered, so three are unanswered.
        assertEquals("3", text(result.getWindow().getDecorView(), R.id.tvUnansweredCount));
        ExamNode unit = unit(api().getExamList(1).blockingFirst().data.getList());
        assertEquals("1", unit.getUnitScore());
        // The recorded time is the whole limit: 150 minutes is 02:30:00.
        assertEquals("02:30:00", api().getExamInfo(UNIT, unit.getRecordId(), 1).blockingFirst().data.getAnsweredTime());
    }

    @Test
    public void analysisFromTheListShowsMyAnswerBesideTheRightOne() {
        logInToMajor1();
        api().uploadAnswer(UNIT, "{\"901\":{\"questionId\":901,\"userAnswer\":[\"1\"],\"score\":1,\"result\":1}}").blockingFirst();
        // The seeded answered time is what the analysis header is expected to show below.
        api().submitAnswer(UNIT, -1, 0, 1, 3, 0.0, "00:10:00").blockingFirst();
        // Already logged in, so openList keeps the session that owns the seeded record.
        ComputerExamListActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        row(rv, 0).performClick();
        assertEquals("0", text(row(rv, 1), R.id.item_unit_exam_score));
        row(rv, 1).findViewById(R.id.item_exam_unit_analysis).performClick();
        ExamAnalysisActivity analysis = next(ExamAnalysisActivity.class);
        RecyclerView qs = analysis.findViewById(R.id.recyclerView);
        waitUntil("the analysis", () -> qs.getAdapter().getItemCount() > 0);
        View q = row(qs, 0);
        // An extra idle lets the row bind its answer texts and media.
        idle();
        assertEquals("A", text(q, R.id.tvCorrectAnswer));
        assertEquals("B", text(q, R.id.tvMyAnswer));
        assertEquals("青霉素是首选药物。", text(q, R.id.tvAnalysis));
        assertEquals("00:10:00", text(analysis.getWindow().getDecorView(), R.id.tvExamAnsweredTime));
        android.view.ViewGroup media = q.findViewById(R.id.analysisMediaContainer);
        assertTrue("the analysis video", media.getChildAt(0) instanceof com.quavonex.exam.view.QuestionMediaView);
    }

    @Test
    public void deepLinkOpensTheExamInfo() {
        logIn("13900000001");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ycme://open/ComputerTest?majorId=1&nodeId=" + UNIT));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        // 200 ms lets the splash show its agreement dialog, tagged "tag". Agreeing lets it go on
        // to the link's screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        splash.getSupportFragmentManager().findFragmentByTag("tag").getView()
                .findViewById(com.telnovel.ycme.R.id.btn_agree).performClick();
        ExamInfoActivity info = next(ExamInfoActivity.class);
        waitUntil("the exam's details", () -> texts(info).contains("2024临床执医机考模拟"));
        assertTrue(info.findViewById(R.id.btnStart).isEnabled());
        info.findViewById(R.id.btnStart).performClick();
        next(NeedToKnowActivity.class);
        assertFalse("opened from the link, the info screen stays below the notice", info.isFinishing());
    }

    private static ComputerExamApi api() {
        return Network.getInstance().getComputerExamApi();
    }

    private static ExamNode unit(List<ExamNode> nodes) {
        // A linear scan. When the unit is missing, an AssertionError fails the test with the id.
        for (ExamNode n : nodes) if (n.getId() == UNIT) return n;
        throw new AssertionError("no unit " + UNIT);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at an adapter position, laid out. */
    private static View row(RecyclerView rv, int position) {
        // RecyclerView creates holders only for laid-out rows, so the test scrolls and idles
        // first. A null holder then means the position does not exist.
        rv.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("no row " + position);
        return h.itemView;
    }

    /** Taps an option of the question at a position of the shown part. */
    private static void answer(RecyclerView questions, int question, int option) {
        // The options are a nested RecyclerView inside the question row, so row is used at both
        // levels.
        row(row(questions, question).findViewById(R.id.item_question_option_list), option).performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T dialog(FragmentActivity a, Class<T> type) {
        // idle commits pending fragment transactions before the search.
        idle();
        T shown = null;   // the latest
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Only dialogs still showing count. The loop keeps the last match, so after repeated
            // prompts the newest one is returned.
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                shown = (T) f;
            }
        }
        if (shown == null) throw new AssertionError("no " + type.getSimpleName() + " shows");
        return shown;
    }

    /** Logging in again while the exam shows reloads it with each question once on the card. */
    @Test
    public void loggingInAgainReloadsTheExamWithEachQuestionOnce() {
        ComputerExamListActivity list = openList();
        for (int i = 0; i < 3; i++) api().uploadQuestionShare(UNIT).blockingFirst();
        ExamQuestionActivity.Companion.start(list, UNIT, -1, 1);
        ExamQuestionActivity exam = next(ExamQuestionActivity.class);
        // Asking the provider with the activity as owner returns the same ViewModel instance the
        // screen uses.
        LiveData<?> questions = new ViewModelProvider(exam).get(ExamQuestionViewModel.class).getData();
        waitUntil("the questions", () -> questions.getValue() != null);
        Object first = questions.getValue();
        logInToMajor1();
        // The new value is detected by reference, since a reload emits a new object.
        waitUntil("the questions again", () -> questions.getValue() != first);
        // Four questions, so the reload did not add the earlier ones a second time.
        assertEquals("4道", text(exam.getWindow().getDecorView(), R.id.tvTotalCount));
    }
}
