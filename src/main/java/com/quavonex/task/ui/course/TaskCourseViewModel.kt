/*
 * Runs the course screen's network calls and exposes their results as LiveData. Each request
 * subscribes on the io scheduler without observeOn, so callbacks may arrive off the main thread,
 * and results are published with postValue, which is allowed from any thread. Failures either stay
 * silent, post null, or post a text to the shared message LiveData, depending on the call.
 */
package com.quavonex.task.ui.course

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.aliyun.player.source.VidSts
import com.quavonex.common.network.BaseNetwork
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.ui.player.ProgressParams
import com.quavonex.task.BaseViewModel
import com.quavonex.task.network.CourseTaskNode
import com.quavonex.task.network.VideoParams
import io.reactivex.schedulers.Schedulers

class TaskCourseViewModel : BaseViewModel() {
    private val _list = MediatorLiveData<List<CourseTaskNode>>()
    val list: LiveData<List<CourseTaskNode>>
        get() = _list
    /**
     * The player source paired with a saved progress; null means no playable video is available.
     */
    private val _videoParams = MediatorLiveData<Pair<VidSts, Double>?>()
    val videoParams: LiveData<Pair<VidSts, Double>?>
        get() = _videoParams
    private val _taskComplete = MediatorLiveData<Int>()
    val taskComplete: LiveData<Int>
        get() = _taskComplete
    private val _uploadResult = MutableLiveData<Boolean>()
    val uploadResult: LiveData<Boolean>
        get() = _uploadResult

    fun loadData(taskId: Int) {
        api.getCourseCatalog(taskId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<CourseTaskNode>>() {
                override fun onSuccess(data: List<CourseTaskNode>?) {
                    // A null payload becomes an empty list, so observers always receive a non-null
                    // list.
                    _list.postValue(data ?: arrayListOf())
                }

                // On failure the list keeps its previous value and no message is posted.
                override fun onFail(msg: String) {

                }
            })
    }

    fun loadVideoParams(taskId: Int, nodeId: Int) {
        api.getVideoParams(taskId, nodeId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<VideoParams>() {
                override fun onSuccess(data: VideoParams?) {
                    if (data == null) {
                        _videoParams.postValue(null)
                        return
                    }
                    // Copies the temporary credentials into the player's source object; a missing
                    // progress becomes 0.0.
                    val vid = VidSts()
                    vid.vid = data.vid
                    vid.accessKeyId = data.accessKeyId
                    vid.accessKeySecret = data.accessKeySecret
                    vid.securityToken = data.securityToken
                    _videoParams.postValue(vid to (data.progress ?: 0.0))
                }

                override fun onFail(msg: String) {
                    // Observers get null for both an empty reply and a failure; only a failure
                    // also posts a message.
                    _videoParams.postValue(null)
                    message.postValue(msg)
                }
            })
    }

    fun taskComplete(taskId: Int, nodeId: Int) {
        api.taskComplete(taskId, nodeId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    // Posts the node id rather than a flag, so the observer can tell which node
                    // finished.
                    _taskComplete.postValue(nodeId)
                }

                override fun onFail(msg: String) {
                    message.postValue(msg)
                }
            })
    }

    fun uploadProgress(courseId: Int, sectionId: Int, params: ProgressParams, finish: Boolean) {
        // This local api shadows the view model's api, so the upload goes through the base network
        // client.
        val api = BaseNetwork.getInstance().baseApi
        api.uploadProgress(
            courseId,
            sectionId,
            params.progress,
            1,
            params.seconds,
            "APP"
        )
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    // The finish flag is echoed on both success and failure, so the observer sees
                    // the same outcome whatever the upload result.
                    _uploadResult.postValue(finish)
                }

                override fun onFail(msg: String) {
                    _uploadResult.postValue(finish)
                }
            })
    }
}
