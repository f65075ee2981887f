/*
 * Mutable group-buy tier: scale and discountPrice are kept as strings, beside a selection flag
 * that starts false.
 */
package com.quavonex.purchase.ui.campaign;

/**
 * 拼团档位：scale 成团人数，discountPrice 拼团价
 */
public class GroupScaleInfo {

    private String scale;
    private String discountPrice;
    private boolean isSelected;

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Sets only this tier's flag; clearing the flag on other tiers is left to the caller.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
