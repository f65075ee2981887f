/*
 * Read-only price breakdown for a consultation: the amounts are doubles and the point count is an
 * int. There are no setters and no arithmetic between the values here.
 */
package com.quavonex.common.ui.pay.consult;

/**
 * 咨询费用：price 咨询价格，point 可用积分，deductionPrice 积分抵扣金额，realityPrice 实付金额
 */
public class ConsultPriceBean {

    private double price;
    private int point;
    private double deductionPrice;
    private double realityPrice;

    public double getPrice() {
        return price;
    }

    public int getPoint() {
        return point;
    }

    public double getDeductionPrice() {
        return deductionPrice;
    }

    public double getRealityPrice() {
        return realityPrice;
    }
}
