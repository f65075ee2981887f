/*
 * Wraps the list of TaskData records that Gson reads from the list key.
 */
package com.quavonex.task.ui.task.records;

import com.quavonex.task.ui.task.TaskData;

import java.util.List;

public class TaskRecordResult {
    private List<TaskData> list;

    public List<TaskData> getList() {
        return list;
    }
}
