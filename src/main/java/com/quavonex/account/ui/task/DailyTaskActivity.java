/*
 * Shows the daily task screen: a header with a countdown and purchase offer, a strip of days, and
 * course and exam task lists for the selected day. loadData fetches the result on an io thread,
 * and showData fills the header on the main thread. showData also refills dayList, courseList and
 * examList in place and notifies their adapters, which hold those same list objects. Picking a day
 * stores its date in queryTime and reloads. Tapping a course records its section id in nodeId, so
 * that a later play-complete event for that node marks the task done and reloads. A RESULT_OK
 * return from settlement or practice also reloads.
 */
package com.quavonex.account.ui.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.account.R;
import com.quavonex.account.databinding.ActivityDailyTaskBinding;
import com.quavonex.account.network.Network;
import com.quavonex.account.ui.task.records.TaskRecordsActivity;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * @ClassName: DailyTaskActivity
 * @Description: 每日任务
 */
public class DailyTaskActivity extends BaseActivity {
  /**
   * The request codes let onActivityResult tell a settlement return from a practice return; both
   * reload on RESULT_OK.
   */
  private final int REQUEST_CODE_SETTLEMENT = 1243;
  private final int REQUEST_CODE_DO_PRACTICE = 123;
  private ActivityDailyTaskBinding binding;
  private CalendarAdapter calendarAdapter;
  /**
   * dayList, courseList and examList are handed to their adapters once and are only cleared and
   * refilled afterwards, so each adapter keeps seeing the same list object.
   */
  private List<DayItem> dayList = new ArrayList<>();
  /**
   * Index into dayList of the selected day, or -1 before any day is selected. It survives reloads
   * and is applied to each new day list in showData.
   */
  private int currentCalendarIndex = -1;
  private CourseTaskAdapter courseTaskAdapter;
  private List<CourseTask> courseList = new ArrayList<>();
  private ExamTaskAdapter examTaskAdapter;
  private List<ExamTask> examList = new ArrayList<>();
  /**
   * Header from the latest successful load. It is null before that, and while it is null the
   * purchase panel click does nothing.
   */
  private DailyTaskHeader data;
  /**
   * taskId comes from each load's task data and nodeId from the last course tapped; taskComplete
   * sends both.
   */
  private int taskId;
  private int nodeId;

  /**
   * Sent as the query date on every load. It starts as "now" and changes to the date of a tapped
   * day.
   */
  private String queryTime = "now"; //查询时间

  public static void start(Context context) {
    Intent intent = new Intent(context, DailyTaskActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityDailyTaskBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // The adapters are set up before loadData so that showData can notify them when the response
    // arrives.
    initRecyclerView();
    showLoading();
    setListener();
    loadData();
    // The event carries a node id. Only an event for the section opened from this screen triggers
    // completion, so plays of other sections are ignored.
    EventUtils.subscribe(this, "event_course_task_play_complete", new EventUtils.Callback<Integer>() {
      @Override
      public void onEvent(Integer nodeId) {
        if (DailyTaskActivity.this.nodeId == nodeId) {
          taskComplete();
        }
      }
    });
  }

  private void taskComplete() {
    // Reports the course task as complete and reloads on success so that scores and day states
    // reflect it; on failure the screen stays as it was.
    Network.getInstance().getAccountApi().taskComplete(taskId, nodeId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResultObserver<Object>() {
          @Override
          public void onSuccess(Object integerResult) {
            loadData();
          }

          @Override
          public void onFail(String msg) {

          }
        });
  }

  private void initRecyclerView() {
    calendarAdapter = new CalendarAdapter(dayList);
    binding.calendarRecyclerView.setAdapter(calendarAdapter);
    binding.calendarRecyclerView.setItemAnimator(null);
    calendarAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
      // Tapping the day that is already selected does nothing, so no extra reload is made.
      if (currentCalendarIndex == position)
        return;

      // The reload starts before the selection is updated, but it is asynchronous. By the time
      // showData runs, currentCalendarIndex already holds the new position and is reapplied to the
      // fresh list.
      queryTime = dayList.get(position).getDate();
      loadData();

      // The old day's highlight is cleared only if a day was selected. notifyItemChanged redraws
      // just the two affected items rather than the whole strip.
      if (currentCalendarIndex >= 0) {
        dayList.get(currentCalendarIndex).setSelected(false);
        calendarAdapter.notifyItemChanged(currentCalendarIndex);
      }
      currentCalendarIndex = position;
      dayList.get(position).setSelected(true);
      calendarAdapter.notifyItemChanged(currentCalendarIndex);
      // Shows the date and weekday at once; showData may later replace this with the time from the
      // task data.
      binding.tvSelectedDay.setText(String.format("%s %s", queryTime, dayList.get(position).getWeek()));

    });

    courseTaskAdapter = new CourseTaskAdapter(courseList);
    binding.courseRecyclerView.setAdapter(courseTaskAdapter);
    courseTaskAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
      // Stored before leaving the screen so that the play-complete event can be matched to this
      // section.
      nodeId = courseList.get(position).getSectionId();
      ActivityJumpUtil.jumpToVodCourse(courseList.get(position).getId(), courseList.get(position).getSectionId());
    });

    examTaskAdapter = new ExamTaskAdapter(examList);
    binding.examRecyclerView.setAdapter(examTaskAdapter);
    // Tapping an item and tapping the item's button open the same practice route with the same
    // extras, so both report back under REQUEST_CODE_DO_PRACTICE.
    examTaskAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
      ExamTask examTask = examList.get(position);
      ARouter.getInstance().build("/questionBank/doPractice")
          .withString("title", examTask.getTitle()) //标题
          .withInt("answer_mode", 2)           //回答模式
          .withInt("search_type", 1)           //查询类型
          .withInt("node_type", 6)         //节点类型
          .withInt("node_id", examTask.getId()) //节点id
          .withInt("record_id", examTask.getRecordId()) //记录id
          .withInt("submit_type", 6)
          .navigation(getActivity(), REQUEST_CODE_DO_PRACTICE);
    });
    // Child clicks are delivered only for ids registered here, which is why the listener below
    // checks for this one id.
    examTaskAdapter.addChildClickViewIds(R.id.item_exam_task_btn);
    examTaskAdapter.setOnItemChildClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
      if (view.getId() == R.id.item_exam_task_btn) {
        ExamTask examTask = examList.get(position);
        ARouter.getInstance().build("/questionBank/doPractice")
            .withString("title", examTask.getTitle()) //标题
            .withInt("answer_mode", 2)           //回答模式
            .withInt("search_type", 1)           //查询类型
            .withInt("node_type", 6)         //节点类型
            .withInt("node_id", examTask.getId()) //节点id
            .withInt("record_id", examTask.getRecordId()) //记录id
            .withInt("submit_type", 6)
            .navigation(getActivity(), REQUEST_CODE_DO_PRACTICE);
      }
    });
  }

  private void setListener() {
    binding.ivBack.setOnClickListener(view -> finish());

    throttleFirstClick(binding.customDailyTask, () -> {
      // Ignored until a load has succeeded, because settlement needs the header's id and purchase
      // type.
      if (data == null)
        return;

      ActivityJumpUtil.jumpToSettlement(getActivity(),
          data.getId(),
          4,
          data.getUsePointTag(),
          REQUEST_CODE_SETTLEMENT);
    });
    throttleFirstClick(binding.tvTaskRecords, () -> TaskRecordsActivity.start(getContext()));
  }

  @Override
  protected void loadData() {
    // Each call fetches the day in queryTime for the app's current project. hideLoading is called
    // on both success and failure, which ends the loading state set in onCreate.
    Network.getInstance().getAccountApi().getDailyTask(App.getInstance().getProjectId(), queryTime)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResultObserver<DailyTaskResult>() {
          @Override
          public void onSuccess(DailyTaskResult result) {
            // data is replaced even when the header is null, which turns the purchase click off
            // again.
            data = result.getHeaderData();
            showData(result);
            hideLoading();
          }

          @Override
          public void onFail(String msg) {
            hideLoading();
          }
        });
  }

  private void showData(DailyTaskResult result) {
    if (result == null)
      return;

    //标题/价格信息
    if (result.getHeaderData() != null) {
      // The title is wrapped in a countdown phrase. A non-null day list must hold at least three
      // strings, or get throws.
      binding.tvTitle.setText(String.format("距离 %s 还有", result.getHeaderData().getTitle()));
      //时间
      if (result.getHeaderData().getDays() != null) {
        binding.tvDayHundreds.setText(result.getHeaderData().getDays().get(0));
        binding.tvDayTens.setText(result.getHeaderData().getDays().get(1));
        binding.tvDay.setText(result.getHeaderData().getDays().get(2));
      }
      //开课日期
      binding.tvDate.setText(result.getHeaderData().getStartDate());
      //是否开通
      if (result.getHeaderData().hasPurchased()) {
        // A purchase hides the whole offer panel, so the price and join count are set only when
        // the panel is visible.
        binding.customDailyTask.setVisibility(View.GONE);
      } else {
        binding.customDailyTask.setVisibility(View.VISIBLE);
        //价格
        if (result.getHeaderData().getUsePointTag() == 1) {
          binding.tvPrice.setText(String.format("%s积分", result.getHeaderData().getPointsPrice()));
          binding.tvPrice.setTextColor(Color.parseColor("#F8C600"));
        } else {
          binding.tvPrice.setText(StringUtil.formatPrice("￥%s", result.getHeaderData().getPrice()));
          binding.tvPrice.setTextColor(Color.parseColor("#4ABFFB"));
        }
        binding.tvCount.setText(String.format("%s人加入", result.getHeaderData().getCount()));
      }
    }


    //时间选择
    if (result.getTaskData() != null)
      binding.tvSelectedDay.setText(result.getTaskData().getTime()); //选择时间
    // dayList is cleared even when the response has no days, which leaves the strip empty.
    dayList.clear();
    if (result.getDayList() != null) {
      //月历
      if (currentCalendarIndex <= -1) {
        for (int i = 0; i < result.getDayList().size(); i++) {
          if (Calendar.getInstance().get(Calendar.DATE) == result.getDayList().get(i).getDay()) {
            result.getDayList().get(i).setSelected(true);
            currentCalendarIndex = i;
            break;
          }
        }
      } else {
        // A kept selection is reapplied by index, because the new DayItem objects arrive
        // unselected.
        result.getDayList().get(currentCalendarIndex).setSelected(true);
      }
      dayList.addAll(result.getDayList());
    }
    calendarAdapter.notifyDataSetChanged();

    //任务
    binding.courseTaskLayout.setVisibility(View.GONE);
    binding.examTaskLayout.setVisibility(View.GONE);
    if (result.getTaskData() == null)
      return;

    taskId = result.getTaskData().getTaskId();
    //课程
    courseList.clear();
    if (result.getTaskData().getCourseTasks() != null) {
      binding.courseTaskLayout.setVisibility(View.VISIBLE);
      // Points are shown with a plus sign, so 20 appears as "+20".
      binding.tvCourseTaskScore.setText(String.format(Locale.CHINA, "+%d", result.getTaskData().getCoursePoints()));
      courseList.addAll(result.getTaskData().getCourseTasks());
    }
    courseTaskAdapter.notifyDataSetChanged();

    //考试
    examList.clear();
    if (result.getTaskData().getExamTasks() != null) {
      binding.examTaskLayout.setVisibility(View.VISIBLE);
      binding.tvExamTaskScore.setText(String.format(Locale.CHINA, "+%d", result.getTaskData().getExamPoints()));
      examList.addAll(result.getTaskData().getExamTasks());
    }
    examTaskAdapter.notifyDataSetChanged();

    // emptyView is shown when both lists end up empty, whether they were absent or came back
    // empty.
    if (courseList.isEmpty() && examList.isEmpty())
      binding.emptyView.setVisibility(View.VISIBLE);
    else
      binding.emptyView.setVisibility(View.GONE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only successful returns reload; a cancelled settlement or practice keeps the current data.
    if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SETTLEMENT) {
      loadData();
    }
    if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_DO_PRACTICE) {
      loadData();
    }
  }
}
