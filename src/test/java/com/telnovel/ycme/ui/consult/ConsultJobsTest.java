/*
 * Drives the consult tab of the main screen through whole user journeys: asking a paid or free
 * question, following up and rating, reporting and searching book errors, reading the question
 * library under its daily quota, and opening the helpdesk chat. Each test logs in or stays a
 * guest, then opens the tab through consultTab. It taps rows and buttons through the private
 * helpers and waits for screens and texts that arrive later with waitUntil. Afterwards it reads
 * the server's state through its __test endpoints to check what was stored. Each next(...) names
 * the screen the previous tap is expected to have started, so the steps cannot be reordered.
 */
package com.telnovel.ycme.ui.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.quavonex.common.ui.pay.consult.ConsultPayActivity;
import com.quavonex.common.ui.pay.consult.ConsultSuccessActivity;
import com.telnovel.ycme.AppTestCase;
import com.telnovel.ycme.R;
import com.quavonex.chat.CustomServiceHelper;
import com.quavonex.common.dialog.BottomSheetPicker;
import com.telnovel.ycme.ui.consult.book.BookCorrectionActivity;
import com.telnovel.ycme.ui.consult.book.history.SubmitHistoryActivity;
import com.telnovel.ycme.ui.consult.myconsult.MyConsultActivity;
import com.telnovel.ycme.ui.consult.questionlib.QuestionLibActivity;
import com.telnovel.ycme.ui.consult.questionlib.correction.ErrorCorrectionSearchActivity;
import com.telnovel.ycme.ui.consult.questionlib.detail.ConsultQuestionDetailActivity;
import com.telnovel.ycme.ui.consult.myconsult.detail.ConsultDetailActivity;
import com.telnovel.ycme.ui.consult.question.ConsultQuestionActivity;
import com.telnovel.ycme.ui.consult.question.ContinueConsultActivity;

import com.google.android.material.tabs.TabLayout;
import com.telnovel.ycme.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The consult tab's jobs (46-52) against the stand-in server. */
public class ConsultJobsTest extends AppTestCase {

    @Test
    public void askPaidQuestionWithPhotoAndPayWithPoints() throws Exception {
        logIn("13900000002");   // 120 points: the question's points price (50) pays it whole
        clickRow(consultTab(), "问老师");
        ConsultQuestionActivity ask = next(ConsultQuestionActivity.class);
        waitUntil("the books", () -> text(ask, R.id.tvBookName).equals("临床执业医师资格考试通关宝典"));
        type(ask, R.id.etTitle, "肺炎的抗生素怎么选？");
        type(ask, R.id.etContent, "社区获得性肺炎的经验用药有哪些？");
        pickPhoto(ask);
        ask.findViewById(R.id.tvSubmit).performClick();

        // Submitting goes to the pay screen rather than straight to success because this question
        // has a price; the free test below shows the same screen with a zero price.
        ConsultPayActivity pay = next(ConsultPayActivity.class);
        waitUntil("the price", () -> text(pay, R.id.tv_ask_money).equals("9.9"));
        pay.findViewById(R.id.sbCount).performClick();     // use points
        // With points switched on, the amount left to pay drops to 0.0, so the free-get button
        // completes the order instead of a payment.
        waitUntil("the points price", () -> text(pay, R.id.tv_realpay1).equals("0.0"));
        pay.findViewById(R.id.ll_free_get).performClick();
        ConsultSuccessActivity done = next(ConsultSuccessActivity.class);
        assertEquals("积分支付成功！", ShadowToast.getTextOfLatestToast());

        JsonObject mine = user("13900000002");
        // 120 points before, minus the 50-point price, leaves 70, so the server charged the points
        // exactly once.
        assertEquals(70, mine.get("points").getAsInt());
        done.findViewById(R.id.line_look_details).performClick();
        // The details link passes through ConsultDetailBridge before the detail screen opens, and
        // both starts are consumed in that order.
        next(com.telnovel.ycme.ui.consult.myconsult.detail.ConsultDetailBridge.class);
        ConsultDetailActivity detail = next(ConsultDetailActivity.class);
        waitUntil("the question", () -> texts(detail).contains("肺炎的抗生素怎么选？"));
        assertTrue(texts(detail).toString(), texts(detail).contains("待回复"));
        RecyclerView photos = detail.findViewById(R.id.consultImageList);
        // Exactly one image is listed: the photo chosen in pickPhoto reached the server with the
        // question.
        assertEquals(1, photos.getAdapter().getItemCount());

        // consultTab builds a fresh main screen, so the my-consult entry is taken from that new
        // screen's root view, not from the finished question flow.
        consultTab().getRootView().findViewById(R.id.myConsultLayout).performClick();
        MyConsultActivity list = next(MyConsultActivity.class);
        waitUntil("my consults", () -> texts(layout(list.findViewById(R.id.recyclerView))).contains("肺炎的抗生素怎么选？"));
    }

    @Test
    public void freeQuestionCompletesWithoutPayment() {
        // Sets the consult price to zero on the server before logging in, so the pay screen loads
        // a zero price for a user without points.
        server("__test/consultPrice", "price", "0");
        logIn("13900000001");   // no points
        clickRow(consultTab(), "问老师");
        ConsultQuestionActivity ask = next(ConsultQuestionActivity.class);
        waitUntil("the books", () -> text(ask, R.id.tvBookName).equals("临床执业医师资格考试通关宝典"));
        type(ask, R.id.etTitle, "高血压分级标准？");
        type(ask, R.id.etContent, "二级高血压的收缩压范围是多少？");
        ask.findViewById(R.id.tvSubmit).performClick();
        ConsultPayActivity pay = next(ConsultPayActivity.class);
        waitUntil("the price", () -> text(pay, R.id.tv_realpay1).equals("0.0"));
        pay.findViewById(R.id.ll_free_get).performClick();
        next(ConsultSuccessActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The new question is stored as consult 4, and the server marks it paid even though
        // nothing was charged.
        assertTrue(server("__test/consult", "id", "4").contains("\"paid\":true"));
    }

    @Test
    public void followMyConsultReadReplyAskAgainAndRate() {
        logIn("13900000002");
        // The teacher's reply is placed on consult 2 before the list opens, so the detail screen
        // shows it on its first load.
        server("__test/consultReply", "id", "2", "content", "限钠可减轻水肿。");
        consultTab().getRootView().findViewById(R.id.myConsultLayout).performClick();
        MyConsultActivity mine = next(MyConsultActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitUntil("my consults", () -> texts(mine).contains("心衰患者为什么要限钠？"));
        clickRow(list, "心衰患者为什么要限钠？");
        ConsultDetailActivity detail = next(ConsultDetailActivity.class);
        waitUntil("the reply", () -> texts(detail).contains("限钠可减轻水肿。"));

        // Asking again opens ContinueConsultActivity over the detail screen, which stays open for
        // the rating step below.
        detail.findViewById(R.id.ask).performClick();
        ContinueConsultActivity again = next(ContinueConsultActivity.class);
        type(again, R.id.etContent, "限钠每天多少克合适？");
        again.findViewById(R.id.tvSubmit).performClick();
        next(ConsultSuccessActivity.class);

        // Ending the consult shows EvaluateDialog as a fragment; idle lets the fragment
        // transaction run before dialog looks it up.
        detail.findViewById(R.id.finisConsult).performClick();
        idle();
        DialogFragment rate = dialog(detail, com.quavonex.common.util.EvaluateDialog.class);
        ((android.widget.RatingBar) rate.requireView().findViewById(R.id.ratingBar)).setRating(4);
        type(rate.requireView(), R.id.etContent, "讲解清楚");
        rate.requireView().findViewById(R.id.btnSubmit).performClick();
        // Submitting the rating closes the detail screen, and waiting for that keeps the server
        // read below from running before the rating is sent.
        waitUntil("the detail closes", detail::isFinishing);
        String reply = server("__test/consult", "id", "2");
        // Both the follow-up question and the four-star grade must now be stored on consult 2.
        assertTrue(reply, reply.contains("限钠每天多少克合适？") && reply.contains("\"grade\":4"));
    }


    @Test
    public void consultTabShowsLatestQuestionAndEntriesForGuestsLogIn() {
        // There is no logIn here, so the tab is opened as a guest.
        RecyclerView entries = consultTab();
        View tab = entries.getRootView();
        assertTrue(texts(tab).contains("第102页答案有误"));           // the latest public consult
        clickRow(entries, "问题库");
        next(com.telnovel.ycme.ui.login.LoginActivity.class);      // a guest is sent to log in first
    }

    @Test
    public void emptyQuestionIsRefusedByTheScreen() {
        logIn("13900000002");
        clickRow(consultTab(), "问老师");
        ConsultQuestionActivity ask = next(ConsultQuestionActivity.class);
        type(ask, R.id.etTitle, "肺炎的抗生素怎么选？");
        // The description holds only line breaks, and the screen treats it as empty.
        type(ask, R.id.etContent, "\n\n");
        ask.findViewById(R.id.tvSubmit).performClick();
        idle();
        assertEquals("请输入问题详细描述！", ShadowToast.getTextOfLatestToast());
        // The screen stays open and starts nothing, so no payment step follows.
        assertTrue(!ask.isFinishing() && shadowOf(ask).getNextStartedActivity() == null);
        // Nothing reached the server either: consult 4, the id the next new consult gets in the
        // free-question test, does not exist.
        assertTrue(server("__test/consult", "id", "4").contains("咨询不存在"));
    }

    @Test
    public void reportBookErrorSeeKnownReportsAndSendAnyway() {
        logIn("13900000001");
        clickRow(consultTab(), "图书纠错");
        BookCorrectionActivity report = next(BookCorrectionActivity.class);
        waitUntil("the books", () -> text(report, R.id.tvBookName).equals("临床执业医师资格考试通关宝典"));
        type(report, R.id.etAlipayAccount, "13900000001");
        type(report, R.id.etPageIndex, "102");
        type(report, R.id.etContent, "第102页第6题解析与答案不符。");
        // The page already has a report, so submitting first shows the known reports for that page
        // instead of sending.
        report.findViewById(R.id.tvSubmit).performClick();
        SubmitHistoryActivity known = next(SubmitHistoryActivity.class);
        // 共1条 means exactly one earlier report matches page 102.
        assertTrue(texts(known).toString(), texts(known).contains("共1条"));
        known.findViewById(R.id.line_continue_submit).performClick();
        next(ConsultSuccessActivity.class);
        assertEquals("提问成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(server("__test/consult", "id", "4").contains("第102页第6题解析与答案不符。"));
    }

    @Test
    public void searchCorrectionsOfABookPage() {
        logIn("13900000002");
        clickRow(consultTab(), "纠错查询");
        ErrorCorrectionSearchActivity search = next(ErrorCorrectionSearchActivity.class);
        // Project and book are each set to their picker's first item, project first; together with
        // page 102 they form the search.
        pick(search, R.id.tvProject);
        pick(search, R.id.tvBookName);
        type(search, R.id.etPageIndex, "102");
        search.findViewById(R.id.btnSearch).performClick();
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitUntil("the corrections", () -> texts(layout(found)).contains("第102页第5题答案应为C，书中印为B。"));
        clickRow(found, "第102页第5题答案应为C，书中印为B。");
        ConsultDetailActivity detail = next(ConsultDetailActivity.class);
        waitUntil("the correction", () -> texts(detail).contains("第102页答案有误"));
        // A detail opened from a correction shows the category 图书纠错.
        assertTrue(texts(detail).toString(), texts(detail).contains("图书纠错"));
    }

    @Test
    public void readQnaLibraryWithinTheDailyQuota() {
        logIn("13900000002");
        clickRow(consultTab(), "问题库");
        QuestionLibActivity lib = next(QuestionLibActivity.class);
        RecyclerView list = lib.findViewById(R.id.recyclerView);
        String question = "做题时经常把慢阻肺和支气管哮喘混淆，请问老师有什么鉴别要点？";
        waitUntil("the library", () -> texts(layout(list)).contains(question));
        // Three reads are allowed per day: the loop counts the remaining quota down 2, 1, 0 and
        // checks the toast that follows each read.
        for (int left = 2; left >= 0; left--) {
            clickRow(list, question);
            ConsultQuestionDetailActivity answer = next(ConsultQuestionDetailActivity.class);
            waitUntil("the answer", () -> texts(answer).toString().contains("关键看气流受限是否可逆"));
            assertEquals("今日还剩" + left + "次", ShadowToast.getTextOfLatestToast());
            // Finishing the answer returns to the library, so the next clickRow taps the same list
            // again.
            answer.finish();
        }
        clickRow(list, question);                    // the fourth answer today
        ConsultQuestionDetailActivity refused = next(ConsultQuestionDetailActivity.class);
        // The refusal is a plain Dialog rather than a fragment, so it is read through
        // ShadowDialog.
        waitUntil("the quota dialog", () -> lastDialogTexts(refused).contains("今日查询次数已耗尽，前往小程序领取权益即可解除限制"));
        // Once the quota is spent, the answer text never loads.
        assertTrue(!texts(refused).toString().contains("关键看气流受限是否可逆"));
    }

    @Test
    public void customerServiceOpensTheHelpdeskChat() {
        CustomServiceHelper.getInstance().init();   // as App.init() does once the user accepts the privacy terms
        logIn("13900000002");
        clickRow(consultTab(), "在线客服");
        // The bridge screen starts first and then the chat itself.
        next(com.quavonex.chat.ui.custom.CustomServiceBridgeActivity.class);
        Activity chat = next(com.quavonex.chat.ui.custom.CustomServiceActivity.class);
        assertTrue(texts(chat).contains("客服"));
        // The chat's input row is reached through the parent of the 发送 button: its first child is
        // taken as the text field and its second as the send button.
        android.view.ViewGroup bar = (android.view.ViewGroup) find(chat.getWindow().getDecorView(), "发送").getParent();
        ((TextView) bar.getChildAt(0)).setText("发票怎么开？");
        bar.getChildAt(1).performClick();
        idle();
        // layout makes the message list create its rows before their texts are read.
        assertTrue(texts(layout(chat.getWindow().getDecorView())).contains("发票怎么开？"));
    }

    // ---- helpers ----

    /** The main screen on its consult tab, once the tab has loaded; returns the tab's list of entries. */
    private static RecyclerView consultTab() {
        // Every call builds a new MainActivity, so state kept by the server carries over between
        // calls but screen state does not.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each getNextStartedActivity call removes one queued start, so this empty loop drains
        // every screen the start-up asked for, and later next calls see only what the test's taps
        // start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the start-up's own screens (major set-up, advertisement) are not this test's
        }
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Selecting the tab at index 2 is what brings up ConsultFragment, which is looked up next.
        tabs.selectTab(tabs.getTabAt(2));
        // Takes the first ConsultFragment among the activity's fragments; get throws if the tab
        // created none.
        View tab = ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConsultFragment).findFirst().get().requireView();
        RecyclerView entries = tab.findViewById(R.id.recyclerView);
        // The tab counts as loaded once its list holds five entries.
        waitUntil("the consult tab", () -> entries.getAdapter().getItemCount() == 5);
        return entries;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        // Goes through the decor view, so the overload below also serves views inside dialog
        // fragments.
        type(a.getWindow().getDecorView(), id, s);
    }

    private static void type(View root, int id, String s) {
        ((TextView) root.findViewById(id)).setText(s);
    }

    private static JsonObject user(String phone) {
        // The __test/user reply wraps the user in a data object, and fields such as points are
        // read from there.
        return JsonParser.parseString(server("__test/user", "phone", phone)).getAsJsonObject().getAsJsonObject("data");
    }

    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T dialog(FragmentActivity a, Class<T> type) {
        // Only the activity's top-level fragments are searched; the first of the type wins, and if
        // none is found the test fails instead of getting null.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError("no " + type.getSimpleName() + " shows");
    }

    /** The add tile, the gallery, and the picker's answer: one small photo from the phone. */
    private static void pickPhoto(FragmentActivity a) throws Exception {
        // The photo grid uses the recyclerView id; laying it out creates its first tile, the add
        // tile.
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        layout(grid);
        grid.getChildAt(0).findViewById(R.id.iv_img).performClick();
        idle();
        dialog(a, com.quavonex.common.dialog.SelectPhotoDialog.class).requireView().findViewById(R.id.gallery).performClick();
        idle();
        // Choosing the gallery starts ImageGridActivity for a result; that request is captured
        // here and answered directly, so the picker screen never runs.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), asked.getComponent().getClassName());
        File photo = new File(a.getCacheDir(), "photo.png");
        // A few bytes in the activity's cache dir are enough, since only the file's path travels
        // in the ImageItem.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n'});
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The result code and extra key are the ones ImagePicker defines, so the screen handles
        // this as a real pick of one image.
        shadowOf(a).receiveResult(asked, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        idle();
    }

    private static View layout(View v) {
        // The width is exactly 1080 and the height at most 1920, so a RecyclerView creates only
        // the rows that fit and rows further down are not found.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        return v;
    }

    /** Opens a picker from a field and confirms its first item. */
    private static void pick(FragmentActivity a, int field) {
        // The click sits inside the waited condition, so the tap repeats until a BottomSheetPicker
        // shows, which covers fields whose items arrive later.
        waitUntil("the picker's items", () -> {
            a.findViewById(field).performClick();
            idle();
            return a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BottomSheetPicker);
        });
        BottomSheetPicker picker = dialog(a, BottomSheetPicker.class);
        picker.requireView().findViewById(R.id.tvConfirm).performClick();
        idle();
    }

    private static List<String> lastDialogTexts(FragmentActivity a) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Returns an empty list when no dialog has been shown or the latest one has been
        // dismissed.
        return d == null || !d.isShowing() ? List.of() : texts(d.getWindow().getDecorView());
    }

    private static View find(View v, String text) {
        // The search is depth-first in child order, and contentEquals compares the whole text, so
        // a TextView holding more than the text does not match.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list row that shows the given text. */
    private static void clickRow(RecyclerView list, String text) {
        // Lays the list out first so it has child views; only rows within the laid-out height are
        // searched.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first row whose texts include the text is tapped.
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // The failure message lists every text in the list, to show which rows were there.
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    @Test
    public void questionDescriptionStopsAt200Characters() {
        logIn("13900000002");
        clickRow(consultTab(), "问老师");
        ConsultQuestionActivity ask = next(ConsultQuestionActivity.class);
        android.widget.EditText content = ask.findViewById(R.id.etContent);
        // Fills the field to exactly 200 characters and puts the cursor at the end.
        content.setText("肺".repeat(200));
        content.setSelection(200);
        content.getText().append("炎");   // the 201st character, typed at the end
        // The appended character is dropped, because the field holds at most 200 characters.
        assertEquals("肺".repeat(200), content.getText().toString());
    }

    @Test
    public void bookReportDraftOpensAgainAsSaved() {
        logIn("13900000001");
        clickRow(consultTab(), "图书纠错");
        BookCorrectionActivity report = next(BookCorrectionActivity.class);
        waitUntil("the books", () -> text(report, R.id.tvBookName).equals("临床执业医师资格考试通关宝典"));
        report.findViewById(R.id.tvBookName).performClick();
        idle();
        BottomSheetPicker books = dialog(report, BottomSheetPicker.class);
        View wheel = books.requireView().findViewById(R.id.wheelView);
        // The wheel shows five rows, so row is one row's height; for example, a 500 px wheel gives
        // 100.
        float row = wheel.getHeight() / 5f;
        // Drags up by one row, from 2 × row to row, with events 1000 ms apart, so the wheel moves
        // to the next book.
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 2 * row, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 1000, android.view.MotionEvent.ACTION_MOVE, 10, row, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 2000, android.view.MotionEvent.ACTION_UP, 10, row, 0));
        // Gives the wheel 300 ms to settle before the choice is confirmed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        books.requireView().findViewById(R.id.tvConfirm).performClick();
        type(report, R.id.etContent, "第88页第2题答案有误。");   // no page number
        report.findViewById(R.id.ivBack).performClick();
        idle();
        // Leaving with unsaved input asks through CustomExitDialog, and 确定 saves the draft and
        // closes the screen.
        withText(dialog(report, com.quavonex.common.ui.CustomExitDialog.class).requireView(), "确定").performClick();
        waitUntil("the draft is saved", report::isFinishing);

        clickRow(consultTab(), "图书纠错");
        BookCorrectionActivity again = next(BookCorrectionActivity.class);
        // The new screen opens on the book chosen by the drag, restored from the draft.
        assertEquals("临床执业医师历年真题精析", text(again, R.id.tvBookName));
        // No page was typed, so the restored draft leaves the page field empty.
        assertEquals("", text(again, R.id.etPageIndex));
    }
}
