package com.quavonex.task

import com.quavonex.task.network.Network
import com.quavonex.task.network.TaskApi

/**
 * Base view model that hands subclasses the TaskApi taken from Network.getInstance().
 */
open class BaseViewModel : com.quavonex.common.BaseViewModel() {

    /**
     * 进行请求api
     */
    protected val api: TaskApi = Network.getInstance().taskApi

}
