/*
 * Renders one TaskData per row, with its time, state icon and two nested lists of course tasks and
 * exam tasks. Each nested list gets its own adapter on every bind, and its section stays hidden
 * unless the matching task list is non-null. LoadMoreModule lets the hosting screen page in more
 * records through this adapter.
 */
package com.quavonex.account.ui.task.records;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.account.R;
import com.quavonex.account.ui.task.CourseTask;
import com.quavonex.account.ui.task.CourseTaskAdapter;
import com.quavonex.account.ui.task.ExamTask;
import com.quavonex.account.ui.task.ExamTaskAdapter;
import com.quavonex.account.ui.task.TaskData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TaskRecordAdapter extends BaseQuickAdapter<TaskData, BaseViewHolder> implements LoadMoreModule {
    public TaskRecordAdapter(List<TaskData> data) {
        super(R.layout.item_task_records, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskData item) {
        holder.setText(R.id.tvSelectedDay, item.getTime());
        holder.setImageResource(R.id.item_calendar_state, item.getIcon());

        // A new list and adapter are built on each bind, so a recycled holder never keeps rows
        // from the item it showed before.
        List<CourseTask> courseTaskList = new ArrayList<>();
        CourseTaskAdapter courseTaskAdapter = new CourseTaskAdapter(courseTaskList);
        RecyclerView courseRecyclerView = holder.getView(R.id.courseRecyclerView);
        courseRecyclerView.setAdapter(courseTaskAdapter);
        courseTaskList.clear();
        // Hidden by default so that a recycled row loses the section of its previous item. A
        // non-null but empty list still shows the section with its points header.
        holder.setGone(R.id.courseTaskLayout, true);
        if (item.getCourseTasks() != null) {
            holder.setGone(R.id.courseTaskLayout, false);
            holder.setText(R.id.tvCourseTaskScore, String.format(Locale.CHINA, "+%d", item.getCoursePoints()));
            courseTaskList.addAll(item.getCourseTasks());
        }
        courseTaskAdapter.notifyDataSetChanged();

        List<ExamTask> examTaskList = new ArrayList<>();
        // Passing false hides the action button on every exam row inside the records list.
        ExamTaskAdapter examTaskAdapter = new ExamTaskAdapter(examTaskList, false);
        RecyclerView examRecyclerView = holder.getView(R.id.examRecyclerView);
        examRecyclerView.setAdapter(examTaskAdapter);
        // Clicks on the exam button are routed as child clicks of this inner adapter, not of the
        // outer records adapter.
        examTaskAdapter.addChildClickViewIds(R.id.item_exam_task_btn);
        examTaskList.clear();
        holder.setGone(R.id.examTaskLayout, true);
        if (item.getExamTasks() != null) {
            holder.setGone(R.id.examTaskLayout, false);
            holder.setText(R.id.tvExamTaskScore, String.format(Locale.CHINA, "+%d", item.getExamPoints()));
            examTaskList.addAll(item.getExamTasks());
        }
        examTaskAdapter.notifyDataSetChanged();
    }
}
