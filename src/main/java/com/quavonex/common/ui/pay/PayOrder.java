/*
 * Read-only holder of payment parameters: there are no setters, so each instance keeps the field
 * values it was created with. timestamp is the only numeric value; every other parameter,
 * including sign, is kept as text.
 */
package com.quavonex.common.ui.pay;

/**
 * 支付参数：支付宝用 orderInfo，微信用其余字段
 */
public class PayOrder {

    private String orderInfo;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private long timestamp;
    private String packageValue;
    private String sign;

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
