/*
 * Model for the plan price response. The @SerializedName annotations map the server keys onto the
 * names the screen reads, and list holds the selectable plans.
 */
package com.telnovel.ycme.ui.vip;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipItemBean {

    public Double price;
    @SerializedName("bondedPrice")
    public Double deductionPrice;
    public int id;
    @SerializedName("amountPayable")
    public Double finalPrice;
    @SerializedName("integral")
    public double integralCount;
    public List<VipTypeBean> list;

   public static class VipTypeBean {
        public String name;
        public int id;
        public Double price;
        /**
         * Set by PayVipActivity for the chosen plan; VipTypeAdapter mirrors it into the row
         * image's selected state.
         */
        public boolean isSelected;
    }
}
