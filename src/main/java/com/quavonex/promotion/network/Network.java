/*
 * Holds one lazily created Network whose init builds the PromotionApi Retrofit proxy used by the
 * promotion screens.
 */
package com.quavonex.promotion.network;

import com.quavonex.common.network.BaseNetwork;

public class Network extends BaseNetwork {

    private static Network instance;

    private PromotionApi api;

    public static Network getInstance() {
        if (instance == null) {
            instance = new Network();
        }
        return instance;
    }

    @Override
    protected void init() {
        super.init();

        // Runs after super.init(), since this line reads the inherited retrofit field.
        api = retrofit.create(PromotionApi.class);
    }

    public PromotionApi getPromotionApi() {
        return api;
    }
}
