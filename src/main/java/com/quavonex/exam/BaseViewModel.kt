/*
 * A base view model that gives every subclass the exam API client taken from the shared Network
 * instance.
 */
package com.quavonex.exam

import com.quavonex.exam.network.ComputerExamApi
import com.quavonex.exam.network.Network

open class BaseViewModel : com.quavonex.common.BaseViewModel(){
    protected val api: ComputerExamApi = Network.getInstance().computerExamApi
}
