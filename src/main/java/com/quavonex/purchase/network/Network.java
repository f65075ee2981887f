/*
 * Keeps one shared Network and the PurchaseApi proxy that init builds from retrofit; callers use
 * getInstance, then getPurchaseApi.
 */
package com.quavonex.purchase.network;

import com.quavonex.common.network.BaseNetwork;

public class Network extends BaseNetwork {

    private static Network instance;
    private PurchaseApi api;

    /**
     * Creates one shared instance on first call and returns it afterwards.
     */
    public static Network getInstance() {
        if (instance == null) {
            instance = new Network();
        }
        return instance;
    }

    /**
     * Base setup runs first, then retrofit builds the PurchaseApi proxy.
     */
    @Override
    protected void init() {
        super.init();
        // Placed after super.init so the base setup has run before the proxy is created.
        api = retrofit.create(PurchaseApi.class);
    }

    /**
     * Returns null until init has run.
     */
    public PurchaseApi getPurchaseApi() {
        return api;
    }
}
