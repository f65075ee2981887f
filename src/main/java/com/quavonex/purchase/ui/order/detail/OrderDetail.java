/*
 * Models the full order detail returned by the server, parsed by Gson with SerializedName mapping.
 * It turns that data into values for a detail screen: state text, icon and background, group size,
 * deal time and expiry. Every state method checks in the same order. For a type-11 group-buy order
 * with group info, group status 0 to 3 decides; otherwise, or for any other status, the pay tag
 * decides, with 4 treated as paid. String getters turn a missing value into an empty string so
 * callers can display it directly.
 */
package com.quavonex.purchase.ui.order.detail;

import com.google.gson.annotations.SerializedName;
import com.quavonex.purchase.R;
import com.quavonex.purchase.ui.order.GoodsInfo;

import java.util.List;

public class OrderDetail {

    @SerializedName("tradeNo")
    private String orderNo;
    private double price;
    @SerializedName("overTime")
    private String expriyTime;

    @SerializedName("url")
    private String goodsCover;
    @SerializedName("name")
    private String goodsName;
    @SerializedName("commodityPrices")
    private double goodsTotalPrice;

    @SerializedName("isPay")
    private int payTag;

    @SerializedName("payTime")
    private String paymentTime;

    /**
     * Navigation target id, paired with jumpTag, which comes from the indexType field.
     */
    @SerializedName("skipId")
    private int jumpId;

    @SerializedName("indexType")
    private int jumpTag;

    @SerializedName("reductionPrice")
    private double specialDiscount;

    @SerializedName("couponDeductionPrice")
    private double deductedFromCoupon;

    private int type;

    private List<GoodsInfo> list;

    @SerializedName("groupPurchaseOrder")
    private GroupInfo groupInfo;

    public String getGoodsCover() {
        return goodsCover;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    /**
     * Returns the same price field as getPrice.
     */
    public double getOrderPrice() {
        return price;
    }

    public double getPrice() {
        return price;
    }

    public double getSpecialDiscount() {
        return specialDiscount;
    }

    public double getDeductedFromCoupon() {
        return deductedFromCoupon;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPaymentTime() {
        return paymentTime == null ? "" : paymentTime;
    }

    public int getType() {
        return type;
    }

    public int getJumpTag() {
        return jumpTag;
    }

    public int getJumpId() {
        return jumpId;
    }

    public List<GoodsInfo> getList() {
        return list;
    }

    /**
     * Group size comes from the groupCondition field; 0 when the order has no group info.
     */
    int getGroupScale() {
        if (groupInfo == null) return 0;
        return groupInfo.getGroupScale();
    }

    int getGroupId() {
        if (groupInfo == null)
            return 0;
        return groupInfo.id;
    }

    /**
     * Returns an empty string both when there is no group info and when the group has no deal
     * time.
     */
    String getDealTime() {
        if(groupInfo == null) {
            return "";
        } else {
            return groupInfo.getDealTime();
        }
    }

    boolean isGroupBuy() {
        return type == 11;
    }

    /**
     * Only group-buy orders with group info can be in grouping; a normal order returns false here
     * whatever its pay tag.
     */
    boolean inGrouping() {
        return isGroupBuy() && groupInfo != null && groupInfo.status == 1;
    }

    boolean groupingFail() {
        return isGroupBuy() && groupInfo != null && groupInfo.status == 2;
    }

    boolean orderUnpaid() {
        return payTag == 1;
    }

    String getExpiryTime() {
        return expriyTime == null ? "" : expriyTime;
    }

    /**
     * Same rule as the list item: group status 3 for group buys, pay tag 4 otherwise.
     */
    boolean dealSuccess() {
        if (isGroupBuy()) {
            return groupInfo != null && groupInfo.status == 3;
        } else {
            return payTag == 4;
        }
    }

    /**
     * Yields the same labels, in the same order of checks, as OrderItem.getOrderState, so list and
     * detail show the same wording for the same data.
     */
    String getStateText() {
        if (type == 11) {
            if (groupInfo != null) {
                if (groupInfo.getStatus() == 0) {
                    return "订单未支付";
                } else if (groupInfo.getStatus() == 1) {
                    return "拼团中";
                } else if (groupInfo.getStatus() == 2) {
                    return "拼团失败";
                } else if (groupInfo.getStatus() == 3) {
                    return "交易成功";
                }
            }
        }
        if (payTag == 4) {
            return "交易成功";
        } else {
            return "订单未支付";
        }
    }

    /**
     * Statuses 0 and 1 share the grouping icon. On the fallback path, any pay tag other than 4
     * gets the failure icon.
     */
    int getStateIcon() {
        if (type == 11) {
            if (groupInfo != null) {
                if (groupInfo.getStatus() == 0) {
                    return R.drawable.ic_in_grouping;
                } else if (groupInfo.getStatus() == 1) {
                    return R.drawable.ic_in_grouping;
                } else if (groupInfo.getStatus() == 2) {
                    return R.drawable.ic_group_fail;
                } else if (groupInfo.getStatus() == 3) {
                    return R.drawable.ic_order_success;
                }
            }
        }
        if (payTag == 4) {
            return R.drawable.ic_order_success;
        } else {
            return R.drawable.ic_group_fail;
        }
    }

    /**
     * Mirrors getStateIcon, except that the fallback for a pay tag other than 4 uses the
     * in-grouping background rather than the failure one.
     */
    int getStateBg() {
        if (type == 11) {
            if (groupInfo != null) {
                if (groupInfo.getStatus() == 0) {
                    return R.drawable.order_in_grouping;
                } else if (groupInfo.getStatus() == 1) {
                    return R.drawable.order_in_grouping;
                } else if (groupInfo.getStatus() == 2) {
                    return R.drawable.order_group_fail_bg;
                } else if (groupInfo.getStatus() == 3) {
                    return R.drawable.order_success_bg;
                }
            }
        }
        if (payTag == 4) {
            return R.drawable.order_success_bg;
        } else {
            return R.drawable.order_in_grouping;
        }
    }

    /**
     * Nested group-buy record whose status values 0 to 3 drive the state methods above.
     */
    static class GroupInfo {
        private int id;
        private int status;
        @SerializedName("groupCondition")
        private int groupScale;
        @SerializedName("turnoverTime")
        private String dealTime;

        int getStatus() {
            return status;
        }

        public int getGroupScale() {
            return groupScale;
        }

        public String getDealTime() {
            return dealTime == null ? "" : dealTime;
        }
    }
}
