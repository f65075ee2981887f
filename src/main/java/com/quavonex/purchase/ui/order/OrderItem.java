/*
 * Holds one order as parsed from JSON by Gson, with field names remapped through SerializedName,
 * and derives its display state for an order list. Type 11 marks a group-buy order, whose nested
 * group status takes priority. Otherwise the pay tag decides, with 4 read as paid and 1 as unpaid.
 * getItemType lets a multi-type list pick a layout depending on whether the order carries a goods
 * list.
 */
package com.quavonex.purchase.ui.order;

import android.graphics.Color;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderItem implements MultiItemEntity {
    private int id;
    @SerializedName("tradeNo")
    private String number;
    private double price;
    @SerializedName("isPay")
    private int payTag;
    private int type;

    @SerializedName("url")
    private String courseCover;
    @SerializedName("name")
    private String courseName;
    @SerializedName("commodityPrices")
    private double goodsPrice;
    @SerializedName("groupPurchaseOrder")
    private GroupInfo groupInfo;

    private List<GoodsInfo> list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public List<GoodsInfo> getList() {
        return list;
    }

    public boolean hasPaid() {
        return payTag == 4;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public double getOrderPrice() {
        return price;
    }

    /**
     * For group buys with group info, statuses 0 to 3 map to the unpaid, grouping, group-failed
     * and success labels. Any other status, or missing group info, falls through to the pay tag,
     * so type 11 with status 5 and payTag 4 still yields the success label.
     */
    public String getOrderState() {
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
     * Success gets the highlight color, while unpaid and every other state share the same grey.
     */
    public int getStateTextColor() {
        if (dealSuccess()) {
            return Color.parseColor("#FFFF4620");
        } else if (orderUnpaid()) {
            return Color.parseColor("#FF5C6371");
        } else {
            return Color.parseColor("#FF5C6371");
        }
    }

    /**
     * A group-buy order counts as successful only when its group reached status 3, regardless of
     * the pay tag.
     */
    public boolean dealSuccess() {
        if (isGroupBuy()) {
            return groupInfo != null && groupInfo.status == 3;
        } else {
            return payTag == 4;
        }
    }

    public boolean orderUnpaid() {
        return payTag == 1;
    }

    public boolean isGroupBuy() {
        return type == 11;
    }

    public boolean isGrouping() {
        return type == 11 && groupInfo != null && groupInfo.getStatus() == 1;
    }

    /**
     * 0 stands for an order with no group info.
     */
    public int getGroupId() {
        if (groupInfo == null) return 0;
        return groupInfo.id;
    }

    @Override
    public int getItemType() {
        // Type 1 covers orders with a null or empty goods list; type 2 covers orders that list
        // goods.
        if (list == null || list.isEmpty()) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Nested group-buy record; its status drives the state methods above.
     */
    static class GroupInfo {
        private int id;
        private int status;

        int getStatus() {
            return status;
        }
    }
}
