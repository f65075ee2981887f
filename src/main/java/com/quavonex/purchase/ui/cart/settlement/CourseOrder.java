/*
 * Order result with an id, an order number and the amount due, read through getters only.
 */
package com.quavonex.purchase.ui.cart.settlement;

/**
 * 下单结果：订单 id、订单号及需支付的金额（0 表示无需支付）
 */
public class CourseOrder {

    private int id;
    private String orderNo;
    private double price;

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getPrice() {
        return price;
    }
}
