/*
 * Reply wrapper whose only content is a VideoPlayParam, read through getResult.
 */
package com.quavonex.common.network.model;

import com.quavonex.common.ui.player.VideoPlayParam;

public class VideoPlayParamResult {

    private VideoPlayParam result;

    public VideoPlayParam getResult() {
        return result;
    }
}
