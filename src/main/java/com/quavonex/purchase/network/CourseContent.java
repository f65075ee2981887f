/*
 * Holds one name read from a response; getName returns it unchanged.
 */
package com.quavonex.purchase.network;

/**
 * 结算商品包含的内容
 */
public class CourseContent {

    private String name;

    public String getName() {
        return name;
    }
}
