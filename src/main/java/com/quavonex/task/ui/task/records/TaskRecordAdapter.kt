/*
 * Binds one day of task records, each holding an optional course-task section and an optional
 * exam-task section shown in nested lists. Every bind builds fresh child adapters, so their click
 * handlers capture the current day's item. Course clicks and practice-button clicks are handed out
 * through the two callback properties. Tapping a completed exam opens its review page directly.
 * LoadMoreModule adds paging to the outer list.
 */
package com.quavonex.task.ui.task.records

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.task.R
import com.quavonex.task.ui.task.CourseTask
import com.quavonex.task.ui.task.CourseTaskAdapter
import com.quavonex.task.ui.task.ExamTask
import com.quavonex.task.ui.task.ExamTaskAdapter
import com.quavonex.task.ui.task.TaskData
import com.chad.library.adapter.base.BaseQuickAdapter

class TaskRecordAdapter : BaseQuickAdapter<TaskData, BaseViewHolder>(R.layout.item_task_records),
        LoadMoreModule {

    // 点击课程跳转回调，传递任务ID
    var onCourseClick: ((taskId: Int) -> Unit)? = null

    // 点击练习按钮回调，传递ARouter路由
    var onPracticeClick: ((params: Postcard) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: TaskData) {
        holder.setText(R.id.tvSelectedDay, item.time)
        holder.setImageResource(R.id.item_calendar_state, item.icon)

        // A new adapter is attached on every bind, replacing whatever a recycled holder's nested
        // list showed before.
        val courseList = ArrayList<CourseTask>()
        val courseAdapter = CourseTaskAdapter()
        holder.getView<RecyclerView>(R.id.courseRecyclerView).adapter = courseAdapter
        courseList.clear()
        // A null courseTasks hides the whole course section. Otherwise the points text and the
        // rows are filled in.
        if (item.courseTasks != null) {
            holder.setGone(R.id.courseTaskLayout, false)
            holder.setText(R.id.tvCourseTaskScore, StringUtil.formatPrice("+%s", item.coursePoints))
            courseList.addAll(item.courseTasks!!)
        } else {
            holder.setGone(R.id.courseTaskLayout, true)
        }
        // Any course row passes the parent day's taskId, not the row's own data. If no callback is
        // set, the click does nothing.
        courseAdapter.setOnItemClickListener { _, _, _ ->
            onCourseClick?.invoke(item.taskId)
        }
        courseAdapter.setList(courseList)

        val examList = ArrayList<ExamTask>()
        val examAdapter = ExamTaskAdapter(true)
        holder.getView<RecyclerView>(R.id.examRecyclerView).adapter = examAdapter
        examAdapter.setOnItemClickListener { _, view, position ->
            val data = examAdapter.getItem(position)
            // Only completed exams react to a row tap, opening the review in answer mode 1 with
            // their record id. Tapping an unfinished row does nothing here.
            if (data.hasCompleted()) {
                ARouter.getInstance().build("/questionBank/review")
                        .withString("title", data.title)
                        .withInt("answer_mode", 1)
                        .withInt("search_type", 1)
                        .withInt("node_type", 6)
                        .withInt("node_id", data.id)
                        .withInt("record_id", data.recordId)
                        .withInt("is_reset", 0)      // 是否可以重做  1:可以  0:不可以
                        .withInt("is_analysis", 1)    // 是否直接解析  1:展开解析 0：隐藏解析
                        .navigation(context)
            }
        }
        // The button must be registered as a child click view, or the child click listener below
        // never fires for it.
        examAdapter.addChildClickViewIds(R.id.item_exam_task_btn)
        examAdapter.setOnItemChildClickListener { _, _, position ->
            val data = examAdapter.getItem(position)
            // 点击练习按钮，构建练习页面路由
            val postcard = ARouter.getInstance().build("/questionBank/doPractice")
                    .withString("title", data.title)
                    .withInt("answer_mode", 2)
                    .withInt("search_type", 1)
                    .withInt("node_type", 6)
                    .withInt("node_id", data.id)
                    .withInt("record_id", data.recordId)
                    .withInt("submit_type", 6)
            // The postcard is not navigated here; the owner of the callback decides how to open
            // it.
            onPracticeClick?.invoke(postcard)
        }
        examList.clear()
        // examTask is a single value, so this list holds zero or one entry.
        if (item.examTask != null) {
            holder.setGone(R.id.examTaskLayout, false)
            holder.setText(R.id.tvExamTaskScore, StringUtil.formatPrice("+%s", item.examTask.point))
            examList.add(item.examTask!!)
        } else {
            holder.setGone(R.id.examTaskLayout, true)
        }
        examAdapter.setList(examList)
    }
}
