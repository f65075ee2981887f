package com.quavonex.edu.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.quavonex.common.app.App;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.edu.questionbank.answer.AnswerQuestionActivity;
import com.quavonex.edu.questionbank.answer.practice.QuestionPracticeActivity;
import com.quavonex.edu.questionbank.answer.review.QuestionReviewActivity;
import com.quavonex.edu.questionbank.answer.wrong.WrongQuestionRedoActivity;
import com.quavonex.edu.questionbank.catalog.QuestionCatalogActivity;
import com.quavonex.edu.questionbank.collected.MyCollectedActivity;
import com.quavonex.edu.questionbank.records.RecordsActivity;
import com.quavonex.edu.questionbank.result.AnswerResultActivity;
import com.quavonex.edu.questionbank.wrong.WrongCollectionActivity;
import com.telnovel.ycme.AppTestCase;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The question bank's jobs (32-42) as a user does them, from the home tile on. The seed's chapter
 * 慢性阻塞性肺疾病 holds four questions: single choice A, single choice A, multiple choice ABD, single choice A.
 * A tall screen keeps the catalogue's rows laid out.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class QuestionBankJobsTest extends AppTestCase {

    /** Done-when: practise a chapter, hand in, score sheet, analysis, redo the wrong one, collect, records. */
    @Test
    public void practiseHandInReviewRedoCollectAndFindInRecords() {
        QuestionBankActivity home = openHome();
        QuestionPracticeActivity practice = openSection(home, "慢性阻塞性肺疾病");
        AnswerResultActivity result = handIn(practice, new int[]{0}, new int[]{1}, new int[]{0, 1, 3}, new int[]{0});
        // one wrong answer (B for A) among four; the sheet's figures are the server's
        assertTrue(texts(result).toString(), texts(result).containsAll(List.of("3/道", "1/道", "4/道", "75.0")));

        result.findViewById(R.id.btnViewAnalysis).performClick();
        QuestionReviewActivity review = next(QuestionReviewActivity.class);
        waitUntil("analysis", () -> texts(review).contains("吸烟是慢阻肺最重要的环境发病因素。"));
        assertEquals(View.GONE, review.findViewById(R.id.tvAction).getVisibility());
        review.findViewById(R.id.ivCollect).performClick();
        waitUntil("collected", () -> review.findViewById(R.id.ivCollect).isSelected());

        home.findViewById(R.id.tvWrongQuestion).performClick();
        WrongCollectionActivity book = next(WrongCollectionActivity.class);
        waitUntil("wrong book", () -> texts(book).contains("内科学"));
        book.findViewById(R.id.btnRedo).performClick();
        WrongQuestionRedoActivity redo = next(WrongQuestionRedoActivity.class);
        waitUntil("the wrong question", () -> texts(redo).stream().anyMatch(t -> t.startsWith("诊断慢阻肺")));
        assertEquals("/1", ((TextView) redo.findViewById(R.id.tvQuestionCount)).getText().toString());
        AnswerResultActivity redone = handIn(redo, new int[]{0});
        assertTrue(texts(redone).toString(), texts(redone).containsAll(List.of("1/道", "0/道", "100.0")));

        home.findViewById(R.id.tvPracticeRecord).performClick();
        RecordsActivity records = next(RecordsActivity.class);
        waitUntil("the practice in the records", () -> texts(records).contains("慢性阻塞性肺疾病"));
    }

    // ---- the user's steps ----

    /** Logs in with the subject whose questions the seed holds, and opens the question bank from the home tile. */
    static QuestionBankActivity openHome() {
        logIn("13900000002");
        App.getInstance().setProjectId(1);
        ActivityJumpUtil.jumpToQuestionBank();
        QuestionBankActivity home = next(QuestionBankActivity.class);
        waitUntil("the totals", () -> texts(home).contains("14/道"));
        return home;
    }

    /** Chapter practice: opens the catalogue, unfolds 内科学 and 呼吸系统疾病 and starts a section's practice. */
    static QuestionPracticeActivity openSection(QuestionBankActivity home, String section) {
        home.findViewById(R.id.tvChapterPractice).performClick();
        QuestionCatalogActivity catalog = next(QuestionCatalogActivity.class);
        waitUntil("the catalogue", () -> texts(catalog).contains("内科学"));
        row(catalog, "内科学").performClick();
        idle();
        row(catalog, "呼吸系统疾病").performClick();
        idle();
        row(catalog, section).findViewById(R.id.item_practice_section_practice).performClick();
        QuestionPracticeActivity practice = next(QuestionPracticeActivity.class);
        waitUntil("the questions", () -> ((ViewPager2) practice.findViewById(R.id.viewPager)).getAdapter() != null);
        return practice;
    }

    /** Picks the options given for each question in turn, hands in after the last and confirms. */
    static AnswerResultActivity handIn(AnswerQuestionActivity sheet, int[]... picks) {
        for (int[] question : picks) {
            for (int option : question) pick(sheet, option);
            sheet.findViewById(R.id.tvAction).performClick();
            idle();
        }
        confirm(sheet, "submit");
        AnswerResultActivity result = next(AnswerResultActivity.class);
        assertTrue(sheet.isFinishing());
        return result;
    }

    /** Taps the positive button of the shown CustomDialogFragment with the given tag. */
    static void confirm(FragmentActivity activity, String tag) {
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog()
                .findViewById(R.id.positive_button).performClick();
        idle();
    }

    /** Taps option {@code index} of the question on show. */
    static void pick(FragmentActivity sheet, int index) {
        ViewPager2 pager = sheet.findViewById(R.id.viewPager);
        View page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
        RecyclerView options = page.findViewById(R.id.recyclerView);
        options.getLayoutManager().findViewByPosition(index).performClick();
        idle();
    }

    /** The list row that shows a text. */
    static View row(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no row shows " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
