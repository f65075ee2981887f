/*
 * Response body for the cart list; getList returns the parsed list unchanged, which may be null.
 */
package com.quavonex.purchase.network;

import com.quavonex.purchase.ui.cart.CartItem;

import java.util.List;

/**
 * 购物车列表，按营销活动分组
 */
public class CartListResult {

    private List<CartItem> list;

    public List<CartItem> getList() {
        return list;
    }
}
