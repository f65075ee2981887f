/*
 * Holds one cart group: a campaign id, a subtitle shown as discount text, and the group's goods.
 * Getters return an empty list or string instead of null, and a non-zero campaign id marks the
 * group as discounted.
 */
package com.quavonex.purchase.ui.cart;

import java.util.ArrayList;
import java.util.List;

public class CartItem {
    private int campaignId;
    private String subtitle;
    private List<GoodsItem> list;

    public int getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(int campaignId) {
        this.campaignId = campaignId;
    }

    /**
     * Creates the list on first access and stores it, so repeated calls return the same mutable
     * list that adapters index into.
     */
    public List<GoodsItem> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }


    public void setList(List<GoodsItem> list) {
        this.list = list;
    }


    public boolean hasDiscount() {
        return campaignId != 0;
    }

    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }
}
