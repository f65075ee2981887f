/*
 * Holds one lazily created Network and, once init has run, the ComputerExamApi that Retrofit
 * builds from the inherited retrofit instance.
 */
package com.quavonex.exam.network;

import com.quavonex.common.network.BaseNetwork;

public class Network extends BaseNetwork {
    private static Network instance;

    public Network() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every call
     * afterwards.
     */
    public static Network getInstance() {
        if (instance == null) {
            instance = new Network();
        }
        return instance;
    }

    @Override
    protected void init() {
        super.init();
        api = retrofit.create(ComputerExamApi.class);
    }

    private ComputerExamApi api;

    public ComputerExamApi getComputerExamApi() {
        return api;
    }
}
