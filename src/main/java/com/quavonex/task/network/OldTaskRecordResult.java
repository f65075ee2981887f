/*
 * Gson wrapper whose list key holds the daily task records.
 */
package com.quavonex.task.network;

import java.util.List;

/**
 * 简介:
 * 每日任务-返回台账任务列表实体
 * 1. list -> 每日任务完成记录实体列表
 */
public class OldTaskRecordResult {

    private List<OldTaskData> list;

    public List<OldTaskData> getList() {
        return list;
    }
}
