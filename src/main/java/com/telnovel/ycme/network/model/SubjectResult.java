/*
 * Holds a list of Subject entries, a seconds count and a URL, exposed through getters without
 * setters.
 */
package com.telnovel.ycme.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * 选择科目弹窗的数据：可选科目、弹窗自动关闭的秒数、商城链接
 */
public class SubjectResult implements Serializable {

    private List<Subject> list;
    private int showSeconds;
    private String webUrl;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Subject> getList() {
        return list;
    }

    public int getShowSeconds() {
        return showSeconds;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
