/*
 * Shares one lazily created Network whose init adds a QuestionApi proxy to the base setup; callers
 * reach the API through getInstance().getQuestionApi().
 */
package com.quavonex.edu.questionbank.network;

import com.quavonex.common.network.BaseNetwork;

public class Network extends BaseNetwork {

    private static Network instance;
    private QuestionApi api;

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
     * Base setup runs first, then retrofit builds the QuestionApi proxy.
     */
    @Override
    protected void init() {
        super.init();
        api = retrofit.create(QuestionApi.class);
    }

    /**
     * Returns null until init has run and stored the proxy.
     */
    public QuestionApi getQuestionApi() {
        return api;
    }
}
