/*
 * Holds one lazily created Network instance and, once init() has run, exposes a TaskApi built from
 * the inherited retrofit.
 */
package com.quavonex.task.network;

import com.quavonex.common.network.BaseNetwork;

/**
 * 简介:
 * Network 的 Objects
 * 1. getInstance() -> 获取 Network 的单例
 * 2. init() -> 初始化并创建网络请求接口
 */
public class Network extends BaseNetwork {

    private static Network instance;
    private TaskApi api;

    public static Network getInstance() {
        if (instance == null) {
            instance = new Network();
        }
        return instance;
    }

    protected void init() {
        super.init();
        api = retrofit.create(TaskApi.class);
    }

    public TaskApi getTaskApi() {
        // Returns null until init() has run.
        return api;
    }
}
