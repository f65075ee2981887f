/*
 * Serializable id and name pair for one community board, with getters only and no setters.
 */
package com.quavonex.forum.ui.community;

import java.io.Serializable;

/**
 * 社区板块
 */
public class PostTag implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
