/*
 * Shows a daily-task screen with a countdown header, a category picker, a day calendar and, for
 * the chosen day, a course card and a practice card. Data loads as a chain through
 * DailyTaskViewModel. loadData asks for the countdown and the categories, the category observer
 * picks a category and requests its calendar, the calendar observer picks a day and requests that
 * day's tasks, and the task observer fills the cards. categoryList, selectedCategoryIndex,
 * currentCalendarIndex and queryTime are the shared state each step reads to build the next
 * request. Returning from the course, settlement or practice screens restarts the chain at
 * different points.
 */
package com.quavonex.task.ui.task

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.quavonex.common.BaseActivity
import com.quavonex.common.dialog.BottomSheetPicker
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.task.R
import com.quavonex.task.databinding.ActivityDailyTaskBinding
import com.quavonex.task.network.CountDownInfo
import com.quavonex.task.network.DailyTaskCategory
import com.quavonex.task.network.DailyTaskData
import com.quavonex.task.ui.course.TaskCourseActivity
import com.quavonex.task.ui.task.records.TaskRecordsActivity
import java.util.Calendar

class DailyTaskActivity : BaseActivity() {

    companion object {
        /**
         * Starts the screen with a plain intent and no extras.
         */
        fun start(context: Context){
            context.startActivity(Intent(context, DailyTaskActivity::class.java))
        }
    }

    private lateinit var binding: ActivityDailyTaskBinding
    private lateinit var viewModel: DailyTaskViewModel
    private lateinit var calendarAdapter: CalendarAdapter
    /**
     * Set to null whenever a new category list arrives, so showPiker rebuilds it with the new
     * titles.
     */
    private var picker: BottomSheetPicker? = null
    /**
     * Index into categoryList; the click handlers clamp it before use in case the list has shrunk.
     */
    private var selectedCategoryIndex = 0
    /**
     * Stays 0 until showTaskData receives a day's data; it is passed to the course screen and to
     * checkQuestionTask.
     */
    private var dailyTaskId = 0
    /**
     * The practice task of the day last shown; the hasQuestion observer reads it to choose where
     * to navigate.
     */
    private var examTask: ExamTask? = null
    private val REQUEST_CODE_SETTLEMENT = 1243
    private val REQUEST_CODE_DO_PRACTICE = 123

    /**
     * -1 means no calendar day is selected yet, which makes showCalendar pick today's entry.
     */
    private var currentCalendarIndex = -1
    private var queryTime = ""
    private val categoryList = ArrayList<DailyTaskCategory>()
    /**
     * Used when the course screen is opened; a RESULT_OK return reloads only the selected day's
     * tasks.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            loadTaskData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDailyTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before any calendar data is shown, because showCalendar uses the lateinit
        // calendarAdapter.
        initRecyclerView()
        bindViewModel()
        // The loading state is cleared only in the countdown observer, not when categories or
        // tasks arrive.
        showLoading()
        setListener()
        loadData()
    }

    private fun initRecyclerView() {
        calendarAdapter = CalendarAdapter()
        binding.calendarRecyclerView.adapter = calendarAdapter
        binding.calendarRecyclerView.itemAnimator = null
        calendarAdapter.setOnItemClickListener { _, _, position ->
            if (currentCalendarIndex == position) {
                return@setOnItemClickListener
            }
            queryTime = calendarAdapter.getItem(position).date
            // Clears the old highlight first; the guard skips this while no day has been selected.
            if (currentCalendarIndex >= 0) {
                calendarAdapter.getItem(currentCalendarIndex).isSelected = false
                calendarAdapter.notifyItemChanged(currentCalendarIndex)
            }
            currentCalendarIndex = position
            calendarAdapter.getItem(currentCalendarIndex).isSelected = true
            calendarAdapter.notifyItemChanged(currentCalendarIndex)
            loadTaskData()
        }
    }

    private fun bindViewModel(){
        viewModel = ViewModelProvider(this).get(DailyTaskViewModel::class.java)
        // Observers only update views or state. Each data step triggers the next request from its
        // own show or set method.
        viewModel.countDownInfo.observe(this){
            showData(it)
            hideLoading()
        }
        viewModel.categoryList.observe(this){
            setCategory(it)
        }
        viewModel.calendarList.observe(this){
            showCalendar(it)
        }
        viewModel.dailyTaskData.observe(this){
            showTaskData(it)
        }
        // The emitted value is not read; every emission navigates using examTask, and nothing
        // happens while it is null.
        viewModel.hasQuestion.observe(this){
            examTask?.let {
                // A completed task opens the review screen without a request code, so returning
                // from it reloads nothing.
                if (it.hasCompleted()) {
                    ARouter.getInstance().build("/questionBank/review")
                        .withString("title", it.title)
                        .withInt("answer_mode", 1)
                        .withInt("search_type", 1)
                        .withInt("node_type", 6)
                        .withInt("node_id", it.id)
                        .withInt("record_id", it.recordId)
                        .withInt("is_reset", 0)
                        .withInt("is_analysis", 1)
                        .navigation(activity)
                } else {
                    // An unfinished task opens the practice screen with REQUEST_CODE_DO_PRACTICE,
                    // so onActivityResult refreshes the calendar when it returns OK.
                    ARouter.getInstance().build("/questionBank/doPractice")
                        .withString("title", it.title)
                        .withInt("answer_mode", 2)
                        .withInt("search_type", 1)
                        .withInt("node_type", 6)
                        .withInt("node_id", it.id)
                        .withInt("record_id", it.recordId)
                        .withInt("submit_type", 6)
                        .navigation(activity, REQUEST_CODE_DO_PRACTICE)
                }
            }
        }
        viewModel.message.observe(this){
            ToastUtil.showToast(it)
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.customDailyTask.throttleFirstClick {
            if (categoryList.isEmpty()) {
                return@throttleFirstClick
            }
            // Clamps a stale index. For example, index 4 with only 3 categories becomes 2.
            selectedCategoryIndex = if (selectedCategoryIndex >= categoryList.size) {
                categoryList.size - 1
            } else {
                selectedCategoryIndex
            }
            val category = categoryList[selectedCategoryIndex]
            val isInte = category.IsInte
            // Only categories whose IsInte is not 3 go to settlement, with null courseId, buyType
            // or IsInte sent as 0. Otherwise a toast is shown instead.
            if (isInte != 3) {
                ActivityJumpUtil.jumpToSettlement(
                    activity,
                    category.courseId?:0,
                    category.buyType?:0,
                    isInte?:0,
                    REQUEST_CODE_SETTLEMENT
                )
            } else {
                ToastUtil.showToast("不可单独购买")
            }
        }
        // Opens the records screen for the selected category, using the same clamping as the
        // purchase button.
        binding.tvTaskRecords.throttleFirstClick {
            if (categoryList.isEmpty()) {
                return@throttleFirstClick
            }
            selectedCategoryIndex = if (selectedCategoryIndex >= categoryList.size) {
                categoryList.size - 1
            } else {
                selectedCategoryIndex
            }
            TaskRecordsActivity.start(context, categoryList[selectedCategoryIndex].id)
        }
        binding.tvTaskCategory.throttleFirstClick {
            showPiker()
        }
        // The card and its button both open the course screen for the current dailyTaskId through
        // launcher.
        binding.courseLayout.throttleFirstClick {
            TaskCourseActivity.start(context, launcher, dailyTaskId)
        }
        binding.btnStudy.throttleFirstClick {
            TaskCourseActivity.start(context, launcher, dailyTaskId)
        }
        // The card and its button both only ask the view model to check the task. Navigation waits
        // for hasQuestion.
        binding.practiceLayout.throttleFirstClick {
            viewModel.checkQuestionTask(dailyTaskId)
        }
        binding.btnDoPractice.throttleFirstClick {
            viewModel.checkQuestionTask(dailyTaskId)
        }
    }

    /**
     * Restarts the whole chain: countdown, then categories, then calendar, then day tasks.
     */
    override fun loadData() {
        viewModel.loadData()
        viewModel.loadCategoryList()
    }

    private fun showPiker() {
        if (categoryList.isEmpty()) {
            return
        }
        // The picker is built once per category list load, with its items from categoryList. Later
        // opens just move it to the current selection.
        if (picker == null) {
            val tempPicker = BottomSheetPicker.newInstance("切换任务")
            // Confirming stores the chosen position and reloads the calendar for that category.
            tempPicker.setConfirmListener({ _, currentPosition ->
                selectedCategoryIndex = currentPosition
                switchTaskCategory()
            })
            val items = categoryList.map { it.title?:""}
            tempPicker.setItems(items)
            picker = tempPicker
        }
        picker?.setCurrentPosition(selectedCategoryIndex)
        picker?.show(supportFragmentManager, "picker")
    }

    /**
     * Indexes categoryList directly; the picker only lists entries from that list.
     */
    private fun switchTaskCategory() {
        val category = categoryList[selectedCategoryIndex]
        binding.tvActivityTitle.text = "每日任务-${category.title}"
        if (category.needPurchase) {
            binding.customDailyTask.visibility = View.VISIBLE
        } else {
            binding.customDailyTask.visibility = View.GONE
        }
        // Resetting to -1 makes the new category's calendar select today's entry again.
        currentCalendarIndex = -1
        loadTaskCalendar()
    }

    private fun loadTaskCalendar() {
        if (categoryList.isNotEmpty()) {
            viewModel.loadTaskCalendar(categoryList[selectedCategoryIndex].id)
        }
    }

    private fun loadTaskData() {
        if (categoryList.isNotEmpty()) {
            viewModel.loadDailyTaskData(categoryList[selectedCategoryIndex].id, queryTime)
        }

    }

    /**
     * A null value is ignored and leaves the previous header in place.
     */
    private fun showData(data: CountDownInfo?) {
        data ?: return
        binding.tvTitle.text = String.format("距离 %s 还有", data.title)
        // Takes the first three entries as the hundreds, tens and units digits of the day count.
        if (data.list.isNotEmpty()){
            binding.tvDayHundreds.text = data.list[0]
            binding.tvDayTens.text = data.list[1]
            binding.tvDay.text = data.list[2]
        }
        binding.tvDate.text = data.startDate
    }

    /**
     * Replaces the list in place, because categoryList is the same object the click handlers and
     * picker read.
     */
    private fun setCategory(list: List<DailyTaskCategory>){
        categoryList.clear()
        categoryList.addAll(list)
        picker = null
        if (categoryList.isEmpty()) {
            binding.customDailyTask.visibility = View.GONE
            return
        }
        // The first category with isBuy == 1 is preferred, falling back to the first entry. Any
        // earlier picker choice is replaced.
        val currentCategory = categoryList.find { it.isBuy == 1 } ?: categoryList[0]
        selectedCategoryIndex = categoryList.indexOf(currentCategory)
        binding.tvActivityTitle.text = "每日任务-${currentCategory.title}"
        if (currentCategory.needPurchase) {
            binding.customDailyTask.visibility = View.VISIBLE
        } else {
            binding.customDailyTask.visibility = View.GONE
        }
        loadTaskCalendar()
    }

    /**
     * An empty list clears the calendar without requesting any day's tasks.
     */
    private fun showCalendar(list: List<DayItem>){
        if (list.isNotEmpty()) {
            if (currentCalendarIndex <= -1) {
                for (index in list.indices) {
                    // Matches only the day of the month against the current date, not the month or
                    // year.
                    if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == list[index].day) {
                        list[index].isSelected = true
                        currentCalendarIndex = index
                        break
                    }
                }
                // No entry matches today, so the first entry is selected.
                if (currentCalendarIndex <= -1) {
                    currentCalendarIndex = 0
                    list[0].isSelected = true
                }
            } else {
                // Keeps a previous selection across a reload, such as after returning from
                // practice, by marking the same index again.
                list[currentCalendarIndex].isSelected = true
            }
            // The selected entry's date becomes queryTime for this and later task requests.
            queryTime = list[currentCalendarIndex].date
            loadTaskData()
        }
        calendarAdapter.setList(list)
    }

    /**
     * A null value is ignored and leaves the previous cards in place.
     */
    private fun showTaskData(data: DailyTaskData?){
        data ?: return
        binding.tvSelectedDay.text = data.week ?: ""
        // Both cards are hidden first, so a day missing either task does not keep the previous
        // day's card.
        binding.courseTaskLayout.visibility = View.GONE
        binding.examTaskLayout.visibility = View.GONE
        dailyTaskId = data.taskId
        val courseTask = data.courseTask
        if (courseTask != null) {
            binding.courseTaskLayout.visibility = View.VISIBLE
            binding.tvCourseTaskScore.text = StringUtil.formatPrice("+%s", courseTask.point)
            val completedCount = courseTask.completedCount ?: 0
            val courseTaskInfo = StringUtil.format(
                "共%d节，已完成%d节",
                courseTask.totalCount,
                completedCount
            )
            // Highlights the completed count, which follows the last character of the format. For
            // "共12节，已完成5节" the span starts just after "成" and covers 1 character, the "5".
            val start = courseTaskInfo.indexOf("成") + 1
            val highlightLength = completedCount.toString().length
            val spannableString = SpannableString(courseTaskInfo)
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.colorTheme
                    )
                ), start, start + highlightLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvCourseTaskInfo.text = spannableString
            if (courseTask.hasCompleted) {
                binding.btnStudy.visibility = View.GONE
                binding.ivCourseTaskState.visibility = View.VISIBLE
            } else {
                binding.btnStudy.visibility = View.VISIBLE
                binding.ivCourseTaskState.visibility = View.GONE
            }
        }
        val questionTask = data.questionTask
        if (questionTask != null) {
            binding.examTaskLayout.visibility = View.VISIBLE
            binding.tvExamTaskScore.text = StringUtil.formatPrice("+%s", questionTask.point)
            binding.tvQuestionTaskName.text = questionTask.title
            // Integer percentage that truncates. 3 answered of 8 gives 300 / 8 = 37. A zero total
            // leaves the bar at its previous value.
            if (questionTask.totalCount > 0) {
                binding.questionTaskProgress.progress =
                    questionTask.answeredCount * 100 / questionTask.totalCount
            }
            binding.tvQuestionCount.text = StringUtil.format(
                "%d/%d道",
                questionTask.answeredCount,
                questionTask.totalCount
            )
            binding.tvQuestionAccuracy.text = StringUtil.format(
                "正确率%d%%",
                questionTask.accuracy
            )
            if (questionTask.hasCompleted()) {
                // INVISIBLE rather than GONE keeps the button's space in the practice card.
                binding.btnDoPractice.visibility = View.INVISIBLE
                binding.ivQuestionTaskState.visibility = View.VISIBLE
            } else {
                binding.btnDoPractice.visibility = View.VISIBLE
                binding.ivQuestionTaskState.visibility = View.INVISIBLE
            }
        }
        // Keep the course card as tall as the practice card
        binding.courseLayout.post {
            val courseLayoutParams = binding.courseLayout.layoutParams
            courseLayoutParams.height = binding.practiceLayout.height
            binding.courseLayout.layoutParams = courseLayoutParams
        }
        // Set after the views are filled, so the next hasQuestion emission uses this day's task or
        // null.
        examTask = questionTask
        if (courseTask == null && questionTask == null) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }
    }

    /**
     * Handles the two screens launched with request codes; course-screen results go through
     * launcher instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful purchase reloads everything, because category purchase state can change.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SETTLEMENT) {
            loadData()
        }
        // After practice only the calendar reloads. currentCalendarIndex is kept, so the same day
        // is reselected and its tasks reload.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_DO_PRACTICE) {
            loadTaskCalendar()
        }
    }
}
