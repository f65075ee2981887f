/*
 * Read-only order result: a trade number as text and a price as a double.
 */
package com.quavonex.common.ui.pay.consult;

/**
 * 下单结果：订单号及需支付的金额
 */
public class CreatOrder {

    private String tradeNo;
    private double price;

    public String getTradeNo() {
        return tradeNo;
    }

    public double getPrice() {
        return price;
    }
}
