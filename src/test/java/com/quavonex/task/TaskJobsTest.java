/*
 * Drives the daily-task board and the points screens under Robolectric for one seeded user. main()
 * writes preferences and the project id before it builds MainActivity. board() opens the board
 * from the Home tile and waits for its summary. watchVideoTask, switchToPaidPlan and pointsScreen
 * are steps shared by the tests. backTo hands the board a closed screen's result by hand. The
 * assertions read shown texts and the user record from the test server, where the balance starts
 * at 120 and a finished video task brings it to 125.
 */
package com.quavonex.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.quavonex.account.ui.balance.CoinBalanceActivity;
import com.quavonex.common.app.App;
import com.quavonex.common.dialog.BottomSheetPicker;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.view.wheelview.WheelView;
import com.quavonex.edu.questionbank.result.AnswerResultActivity;
import com.quavonex.edu.questionbank.answer.practice.QuestionPracticeActivity;
import com.quavonex.edu.questionbank.answer.review.QuestionReviewActivity;
import com.quavonex.purchase.ui.settlement.CourseSettlementActivity;
import com.quavonex.task.ui.course.TaskCourseLandActivity;
import com.quavonex.task.ui.course.TaskCoursePortActivity;
import com.quavonex.task.ui.task.DailyTaskActivity;
import com.quavonex.task.ui.task.records.TaskRecordsActivity;
import com.telnovel.ycme.AppTestCase;
import com.telnovel.ycme.MainActivity;
import com.telnovel.ycme.R;
import com.telnovel.ycme.ui.course.CourseJobsTest;
import com.telnovel.ycme.ui.home.HomeFragment;
import com.telnovel.ycme.ui.person.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

/**
 * Daily-task and points jobs: the study-task board from the Home tile, its paid plan bought, a video task,
 * an exam task, the task records, and the points balance and history from the Mine tab (where a finished task's
 * points show).
 */
public class TaskJobsTest extends AppTestCase {

    /**
     * Every test logs in as this user, so the balances asserted below all refer to one record.
     */
    private static final String USER = "13900000002";
    /** The first section of the paid plan's task today: the plan's two days alternate from its start, 2024-01-01. */
    private static final String PAID_SECTION = ChronoUnit.DAYS.between(LocalDate.of(2024, 1, 1), LocalDate.now()) % 2 == 0 ? "心力衰竭" : "高血压";

    /** MainActivity of project 1 for the logged-in user. */
    private static MainActivity main() {
        // The two flags are written false before MainActivity is built, so the values are in place
        // when it starts.
        logIn(USER);
        SPUtils.putBoolean("is_first_set_major", false);
        SPUtils.putBoolean("show_select_subject", false);
        App.getInstance().setProjectId(1);
        // setup runs create, start and resume, so the tab fragments and their views exist for
        // tab().
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        // findFirst().get() throws when no fragment of the type is added, and requireView throws
        // when its view is not yet created.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get().requireView();
    }

    /** The board as the Home tile opens it, showing today's tasks. */
    private static DailyTaskActivity board() {
        tab(main(), HomeFragment.class).findViewById(R.id.tvDailyTask).performClick();
        DailyTaskActivity board = next(DailyTaskActivity.class);
        // A text starting with "共" is the task summary, which loads asynchronously.
        waitUntil("the day's tasks", () -> texts(board).stream().anyMatch(t -> t.startsWith("共")));
        return board;
    }

    private static View row(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Plays the day's video task (its first section) to the end from the board's study button, and goes back. */
    private static void watchVideoTask(DailyTaskActivity board) {
        board.findViewById(R.id.btnStudy).performClick();
        TaskCoursePortActivity course = next(TaskCoursePortActivity.class);
        waitUntil("the task's sections", () -> texts(course).contains("肺炎"));
        withText(course.getWindow().getDecorView(), "点击播放").performClick();
        waitUntil("playing", () -> CourseJobsTest.playing(course));
        // 70 seconds of looper time are taken as enough for the first section to play to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        idle();
        course.findViewById(R.id.arrowBack).performClick();
        backTo(board, course);
    }

    /** A screen the board started for a result closes: its result goes back to the board as Android hands it. */
    private static void backTo(FragmentActivity board, FragmentActivity screen) {
        waitUntil("the screen closing", screen::isFinishing);
        // The screen's own Intent, result code and result data are passed back, matching what the
        // board started it with.
        shadowOf(board).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** Turns the board's category picker to the second plan (the paid one) and confirms. */
    private static void switchToPaidPlan(DailyTaskActivity board) {
        board.findViewById(R.id.tvTaskCategory).performClick();
        idle();
        // After the click, idle lets the picker's show transaction commit, so it can be found by
        // its tag.
        BottomSheetPicker picker = (BottomSheetPicker) board.getSupportFragmentManager().findFragmentByTag("picker");
        WheelView wheel = picker.requireView().findViewById(R.id.wheelView);
        // The wheel's items are set with index 1 selected, so confirming picks the second, paid
        // plan.
        wheel.setItems(List.of("每日打卡", "考前冲刺计划"), 1);
        picker.requireView().findViewById(R.id.tvConfirm).performClick();
        waitUntil("the paid plan", () -> texts(board).contains("每日任务-考前冲刺计划"));
    }

    @Test
    public void boardShowsTodaysTasksAndSellsPaidCategory() {
        DailyTaskActivity board = board();
        List<String> shown = texts(board);
        assertTrue(shown.toString(), shown.containsAll(List.of("每日任务-每日打卡", "共1节，已完成0节", "0/5道", "呼吸系统综合")));
        assertTrue(shown.stream().anyMatch(t -> t.matches("距离 \\d{4}年临床执业医师资格考试 还有")));
        assertEquals(View.GONE, board.findViewById(R.id.customDailyTask).getVisibility());
        // another day of the month's calendar
        LocalDate day = LocalDate.now().withDayOfMonth(LocalDate.now().getDayOfMonth() == 1 ? 2 : 1);
        RecyclerView calendar = board.findViewById(R.id.calendarRecyclerView);
        // Calendar position is the day of the month minus one. On the 1st the test picks the 2nd
        // (position 1); on any other day it picks the 1st (position 0).
        calendar.getLayoutManager().findViewByPosition(day.getDayOfMonth() - 1).performClick();
        // In March, for example, day 1 gives "3月1日", which a line of that day's tasks begins with.
        String week = day.getMonthValue() + "月" + day.getDayOfMonth() + "日";
        waitUntil("that day's tasks", () -> texts(board).stream().anyMatch(t -> t.startsWith(week)));
        // switch to the paid plan and buy it
        switchToPaidPlan(board);
        // The buy banner shows only for the unbought paid plan and leads to checkout.
        board.findViewById(R.id.customDailyTask).performClick();
        CourseSettlementActivity settle = next(CourseSettlementActivity.class);
        waitUntil("the plan's order", () -> texts(settle).contains("考前冲刺计划"));
    }

    @Test
    public void videoTaskCompletesWhenWatched() {
        DailyTaskActivity board = board();
        watchVideoTask(board);
        waitUntil("the course task done", () -> texts(board).contains("共1节，已完成1节"));
        assertEquals(View.VISIBLE, board.findViewById(R.id.ivCourseTaskState).getVisibility());
    }

    @Test
    public void unboughtPlansVideoIsRefused() {
        DailyTaskActivity board = board();
        switchToPaidPlan(board);
        // The paid plan's day has two sections, neither done.
        waitUntil("the plan's day", () -> texts(board).contains("共2节，已完成0节"));
        board.findViewById(R.id.btnStudy).performClick();
        TaskCoursePortActivity course = next(TaskCoursePortActivity.class);
        waitUntil("the task's sections", () -> texts(course).contains(PAID_SECTION));
        row(course.getWindow().getDecorView(), PAID_SECTION).performClick();
        waitUntil("the refusal", () -> "请先购买该任务".equals(ShadowToast.getTextOfLatestToast()));
        // Even after 70 seconds the refused section must not be playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertFalse(CourseJobsTest.playing(course));
        // The balance stays at the starting 120, since nothing was earned or spent.
        assertTrue(server("__test/user", "phone", USER).contains("\"points\":120"));
    }

    /** The paid plan bought from the board with points: back on the board the plan shows and its videos play. */
    @Test
    public void boughtPlanOpensOnTheBoardWithItsTasks() {
        // This gives 120 + 300 = 420 points; after the plan's 299, the balance is 121, as asserted
        // below.
        server("__test/addPoints", "phone", USER, "points", "300");   // 420 points; the plan takes 299
        DailyTaskActivity board = board();
        switchToPaidPlan(board);
        board.findViewById(R.id.customDailyTask).performClick();
        CourseSettlementActivity settle = next(CourseSettlementActivity.class);
        TextView price = settle.findViewById(R.id.tvFinalPrice);
        waitUntil("the plan's price", () -> "￥29.9".contentEquals(price.getText()));
        ((CompoundButton) settle.findViewById(R.id.switchButton)).setChecked(true);
        // Turning on the points switch covers the whole ￥29.9, so nothing is left to pay.
        waitUntil("all paid with points", () -> "￥0".contentEquals(price.getText()));
        settle.findViewById(R.id.btnSettlement).performClick();
        // Checkout was started by the board for a result, so the board must receive it to reload
        // the plan.
        backTo(board, settle);
        waitUntil("the bought plan", () -> texts(board).containsAll(List.of("每日任务-考前冲刺计划", "共2节，已完成0节")));
        // The buy banner is hidden once the plan is owned.
        assertEquals(View.GONE, board.findViewById(R.id.customDailyTask).getVisibility());
        assertTrue(server("__test/user", "phone", USER).contains("\"points\":121"));
        board.findViewById(R.id.btnStudy).performClick();
        TaskCoursePortActivity course = next(TaskCoursePortActivity.class);
        waitUntil("the task's sections", () -> texts(course).contains(PAID_SECTION));
        row(course.getWindow().getDecorView(), PAID_SECTION).performClick();
        waitUntil("playing", () -> CourseJobsTest.playing(course));
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void padVideoTaskListsSectionsBesideThePlayer() {
        DailyTaskActivity board = board();
        board.findViewById(R.id.btnStudy).performClick();
        TaskCourseLandActivity course = next(TaskCourseLandActivity.class);
        waitUntil("the task's sections", () -> texts(course).contains("肺炎"));
        View player = course.findViewById(R.id.playerLayout);
        assertTrue(player.getHeight() > 0);
        View list = (View) course.findViewById(R.id.recyclerView).getParent();
        // The list's container starts at or past the player's right edge, so it sits beside the
        // player.
        assertTrue(list.getLeft() >= player.getRight());
        row(list, "肺炎").performClick();
        waitUntil("playing", () -> CourseJobsTest.playing(course));
    }

    @Test
    public void examTaskIsPractisedAndHandedIn() {
        DailyTaskActivity board = board();
        board.findViewById(R.id.btnDoPractice).performClick();
        QuestionPracticeActivity practice = next(QuestionPracticeActivity.class);
        ViewPager2 pager = practice.findViewById(R.id.viewPager);
        waitUntil("the questions", () -> pager.getAdapter() != null);
        assertEquals(5, pager.getAdapter().getItemCount());
        // answers each question with its first option, then hands in
        for (int q = 0; q < 5; q++) {
            // ViewPager2's first child is its internal RecyclerView; the page shown is the view at
            // the current item.
            View page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
            ((RecyclerView) page.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(0).performClick();
            idle();
            // At most two taps are made. The loop stops as soon as the pager leaves question q or
            // the submit dialog exists, so no tap lands on the next question.
            for (int tap = 0; tap < 2 && pager.getCurrentItem() == q && practice.getSupportFragmentManager().findFragmentByTag("submit") == null; tap++) {
                practice.findViewById(R.id.tvAction).performClick();
                idle();
            }
        }
        ((DialogFragment) practice.getSupportFragmentManager().findFragmentByTag("submit")).getDialog()
                .findViewById(R.id.positive_button).performClick();
        next(AnswerResultActivity.class);
        // Practice closes after handing in, and its result goes to the board so the board
        // refreshes the exam task.
        backTo(board, practice);
        // All five questions are now counted as done.
        waitUntil("the exam task done", () -> texts(board).contains("5/5道"));
        assertEquals(View.VISIBLE, board.findViewById(R.id.ivQuestionTaskState).getVisibility());
        // a finished practice opens for review, with its answers
        board.findViewById(R.id.practiceLayout).performClick();
        QuestionReviewActivity review = next(QuestionReviewActivity.class);
        ViewPager2 pages = review.findViewById(R.id.viewPager);
        waitUntil("the answered questions", () -> pages.getAdapter() != null);
        assertEquals(5, pages.getAdapter().getItemCount());
        assertTrue(texts(review).containsAll(List.of("正确答案", "我的答案")));
    }

    @Test
    public void recordsListTheDaysAndLeadToTheirTasks() {
        DailyTaskActivity board = board();
        board.findViewById(R.id.tvTaskRecords).performClick();
        TaskRecordsActivity records = next(TaskRecordsActivity.class);
        // LocalDate.toString gives the ISO year-month-day form, which is how today's record line
        // starts.
        String today = LocalDate.now().toString();
        waitUntil("the records", () -> texts(records).stream().anyMatch(t -> t.startsWith(today)));
        View day = row(records.getWindow().getDecorView(), texts(records).stream().filter(t -> t.startsWith(today)).findFirst().get());
        // The day's row holds the +5 points, the course and section names, the practice name and
        // its progress.
        assertTrue(texts(day).containsAll(List.of("+5", "内科学精讲", "肺炎", "呼吸系统综合", "0/5道")));
        row(day, "肺炎").performClick();
        TaskCoursePortActivity course = next(TaskCoursePortActivity.class);
        // The records screen's views still respond after the course screen has started, so the
        // same day row opens practice too.
        withText(day, "去练习").performClick();
        QuestionPracticeActivity practice = next(QuestionPracticeActivity.class);
        // The practice carries the task's title, and its node id must equal the course task id.
        assertEquals("呼吸系统综合", practice.getIntent().getStringExtra("title"));
        // both lead to today's task
        assertEquals(course.getIntent().getIntExtra("course_task_id", 0), practice.getIntent().getIntExtra("node_id", -1));
    }

    /** The points screen as the Mine tab's points row opens it. */
    private static CoinBalanceActivity pointsScreen(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The tab at index 4 is the one holding MineFragment.
        tabs.selectTab(tabs.getTabAt(4));
        idle();
        tab(main, MineFragment.class).findViewById(R.id.myPointLayout).performClick();
        return next(CoinBalanceActivity.class);
    }

    @Test
    public void pointsBalanceFromMineTabLeadsToEarnMore() {
        CoinBalanceActivity points = pointsScreen(main());
        // 120 is the seeded balance with no task finished.
        waitUntil("the balance", () -> texts(points).contains("120"));
        assertTrue(texts(points.findViewById(R.id.dailyTask)).contains("赚积分"));
        points.findViewById(R.id.dailyTask).performClick();
        next(DailyTaskActivity.class);
    }

    @Test
    public void finishedTasksAddTheirPointsToBalanceAndHistory() {
        DailyTaskActivity board = board();
        watchVideoTask(board);
        // main() builds a fresh MainActivity to reach the Mine tab after the board.
        CoinBalanceActivity points = pointsScreen(main());
        // 125 is the starting 120 plus the video task's 5.
        waitUntil("the balance", () -> texts(points).contains("125"));
        // The history title is "每日任务：", today's ISO date and " 课程任务".
        View record = row(points.getWindow().getDecorView(), "每日任务：" + LocalDate.now() + " 课程任务");
        assertTrue(texts(record).contains("+5"));
    }

    /** Back on the points screen from the board after the history's second page: no record is listed twice. */
    @Test
    public void pointsHistoryIsListedOnceAfterComingBack() {
        // Twenty-five single-point records fill more than one 20-row page, so the history has a
        // second page.
        for (int i = 0; i < 25; i++) server("__test/addPoints", "phone", USER, "points", "1");
        CoinBalanceActivity points = pointsScreen(main());
        RecyclerView list = points.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> history = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil("the first page", () -> history.getData().size() == 20);
        // Scrolling to the last row makes the adapter load the next page.
        list.scrollToPosition(history.getItemCount() - 1);
        waitUntil("the second page", () -> history.getData().size() > 20);
        int all = history.getData().size();
        list.scrollToPosition(0);
        points.findViewById(R.id.dailyTask).performClick();
        next(DailyTaskActivity.class);
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming the points screen mirrors coming back from the board, and the
        // resume reloads the history.
        host.callActivityOnPause(points);
        host.callActivityOnResume(points);
        waitUntil("the history again", () -> history.getData().size() != all);
        // After the reload the list holds at most the earlier row count, so no record was appended
        // twice.
        assertTrue(history.getData().size() + " rows for " + all + " records", history.getData().size() <= all);
    }
}
