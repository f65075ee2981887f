/*
 * Process-wide holder for a project id that falls back to the id App reports until one is set.
 */
package com.quavonex.edu.questionbank;

import com.quavonex.common.app.App;

/**
 * 项目id存储，未设置时使用App中的项目id
*/
public class ProjectIdStore {
    private static ProjectIdStore instance;
    private Integer projectId;

    private ProjectIdStore() {
        projectId = null;
    }

    public static ProjectIdStore getInstance() {
        if (instance == null) {
            instance = new ProjectIdStore();
        }
        return instance;
    }

    /**
     * Passing null restores the fallback to App's project id.
     */
    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public int getProjectId() {
        return null == projectId?App.getInstance().getProjectId(): projectId;
    }
}
