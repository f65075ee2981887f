package com.quavonex.common.app;

/**
 * 全局常量
 */
public class Constants {
    /**
     * 选择优惠券时显示优惠合计
     */
    public static final boolean showSelectedCoupon = true;
}
