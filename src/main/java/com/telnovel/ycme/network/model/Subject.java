/*
 * Holds a subject's numeric id and short name, readable only through getters, with no setters.
 */
package com.telnovel.ycme.network.model;

import java.io.Serializable;

/**
 * 一个可选科目（项目）
 */
public class Subject implements Serializable {

    private int id;
    private String shortName;

    public int getId() {
        return id;
    }

    public String getShortName() {
        return shortName;
    }
}
