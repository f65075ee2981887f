/*
 * Reply wrapper whose only content is the course video params, read through getParams.
 */
package com.quavonex.common.network.model;

import com.quavonex.common.bean.CourseVideoParams;

public class VideoParamsResult {

    private CourseVideoParams params;

    public CourseVideoParams getParams() {
        return params;
    }
}
