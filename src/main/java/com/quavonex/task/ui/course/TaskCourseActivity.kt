/*
 * Plays the video nodes of one course task from a list and reports watch progress and completion
 * for them. Tapping a node asks the view model for play parameters, and the videoParams observer
 * passes the result to parseParams. That moves the highlight with switchNode if needed, then plays
 * a downloaded local copy if one exists, otherwise the online VidSts source. When under ten
 * seconds remain, the selected node is reported complete once, with uploadingIds preventing
 * repeats. initRecyclerView must run before list data arrives, because the list observer uses the
 * adapter it creates.
 */
package com.quavonex.task.ui.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.alivcplayerexpand.util.database.DatabaseManager
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo
import com.aliyun.player.source.UrlSource
import com.aliyun.player.source.VidSts
import com.blankj.utilcode.util.FileUtils
import com.quavonex.common.app.App
import com.quavonex.common.ui.download.DownloadManager
import com.quavonex.common.ui.player.PlayerActivityViewModel
import com.quavonex.common.ui.player.PlayerControllerViewModel
import com.quavonex.common.ui.player.ProgressParams
import com.quavonex.common.ui.player.activity.BaseVideoPlayerActivity
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.quavonex.task.network.CourseTaskNode
import kotlin.Pair

open class TaskCourseActivity : BaseVideoPlayerActivity() {

    /**
     * Node ids whose completion report has been sent but not yet confirmed. The taskComplete
     * observer removes an id once confirmed, so repeated remainTime ticks don't send the same
     * report again.
     */
    private val uploadingIds = ArrayList<Int>()

    protected var courseTaskId = 0
    protected lateinit var viewModel: TaskCourseViewModel
    private lateinit var adapter: CourseTaskNodeAdapter
    private lateinit var playerController: PlayerControllerViewModel
    protected lateinit var playerActivityViewModel: PlayerActivityViewModel

    private var selectedIndex = 0
    private var playState = 0

    /**
     * Node whose play parameters were last requested. It differs from selectedNode only until the
     * parameters arrive and switchNode runs.
     */
    private var clickedNode: CourseTaskNode? = null
    private var selectedNode: CourseTaskNode? = null
    /**
     * Node that progress uploads are attributed to. It is set to the outgoing node before the
     * highlight moves, so its final progress isn't credited to the new node.
     */
    private var uploadNode: CourseTaskNode? = null

    /**
     * True while a parameter request is outstanding. Taps arriving during it are dropped, not
     * queued.
     */
    private var isLoadingParams = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when the extra is missing; start always supplies it.
        courseTaskId = intent.getIntExtra("course_task_id", 0)
    }

    protected fun initRecyclerView(recyclerView: RecyclerView) {
        adapter = CourseTaskNodeAdapter()
        recyclerView.adapter = adapter
        // With no item animator, the notifyItemChanged calls for selection changes redraw rows
        // without change animations.
        recyclerView.itemAnimator = null
        adapter.setOnItemClickListener { _, _, position ->
            // 3: playing, 4: paused
            if (position == selectedIndex && playState == 3) return@setOnItemClickListener
            if (position == selectedIndex && playState == 4) {
                resume()
                return@setOnItemClickListener
            }
            if (isLoadingParams) return@setOnItemClickListener
            val node = adapter.getItem(position)
            clickedNode = node
            isLoadingParams = true
            showLoading()
            viewModel.loadVideoParams(courseTaskId, node.nodeId)
        }
    }

    protected open fun bindViewModel() {
        playerController = ViewModelProvider(this)[PlayerControllerViewModel::class.java]

        viewModel = ViewModelProvider(this)[TaskCourseViewModel::class.java]
        viewModel.list.observe(this) {
            adapter.setList(it)
            if (adapter.data.isNotEmpty()) {
                // Picks the first unfinished node, else the first node. For example, with nodes
                // [done, open, open] the second is chosen; with all done, the first.
                selectedNode = adapter.data.firstOrNull {
                    !it.isTaskComplete
                } ?: adapter.data.first()

                clickedNode = selectedNode
                uploadNode = selectedNode
                selectedIndex = adapter.getItemPosition(selectedNode)
                selectedNode!!.setSelected(true)
                playerController.setCover(selectedNode!!.cover)
                adapter.notifyItemChanged(selectedIndex)
            }
        }

        viewModel.videoParams.observe(this) {
            if (it != null) {
                parseParams(it)
            }
            // Cleared even when the parameters are null, so a failed load doesn't block later
            // taps.
            isLoadingParams = false
            hideLoading()
        }
        viewModel.taskComplete.observe(this) {
            if (adapter.data.isEmpty()) return@observe
            // The emitted value is the completed node's id; nodes not in the current list are
            // ignored.
            val item = adapter.data.firstOrNull { node -> node.nodeId == it }
            if (item != null) {
                item.status = 1
                uploadingIds.remove(it)
                adapter.notifyItemChanged(adapter.getItemPosition(item))
                // Tells the launching screen that at least one node was completed.
                setResult(RESULT_OK)
            }
        }
        viewModel.uploadResult.observe(this) {
            progressUploaded()
            if (it) {
                finish()
            }
        }
        viewModel.message.observe(this) {
            ToastUtil.showToast(it)
        }

        playerActivityViewModel = ViewModelProvider(this)[PlayerActivityViewModel::class.java]
        playerActivityViewModel.run {
            playDefaultAction.observe(this@TaskCourseActivity) {
                this@TaskCourseActivity.playDefault()
            }
            playState.observe(this@TaskCourseActivity) {
                this@TaskCourseActivity.playState = it
            }
            remainTime.observe(this@TaskCourseActivity) {
                // Reports only near the end. For example, a remainTime of 12000 returns early,
                // while 9000 reports the node, unless it is already complete or its report is
                // pending.
                if (it > 10 * 1000 || selectedNode == null || selectedNode!!.isTaskComplete)
                    return@observe
                else if (uploadingIds.contains(selectedNode!!.nodeId))
                    return@observe

                uploadingIds.add(selectedNode!!.nodeId)
                viewModel.taskComplete(courseTaskId, selectedNode!!.nodeId)
            }
            uploadProgress.observe(this@TaskCourseActivity) {
                // A progress of zero or less has nothing to upload. It only re-points uploadNode
                // and still honours the finish flag.
                if (it.first.progress <= 0) {
                    progressUploaded()
                    if (it.second) {
                        finish()
                    }
                } else {
                    this@TaskCourseActivity.uploadProgress(it.first, it.second)
                }
            }
        }
    }

    private fun playDefault() {
        if (adapter.data.isNotEmpty()) {
            showLoading()
            viewModel.loadVideoParams(
                courseTaskId,
                adapter.getItem(selectedIndex).nodeId
            )
        }
    }

    /**
     * The Double is passed unchanged as the second argument to the player's play calls.
     */
    private fun parseParams(it: Pair<VidSts, Double>) {
        if (it.first.vid.isNullOrEmpty()) {
            ToastUtil.showToast("视频参数错误")
            return
        }
        // After a list load or playDefault, clickedNode equals selectedNode, so no switch happens.
        if (clickedNode != selectedNode) {
            switchNode()
        }
        startPlay(it)
    }

    private fun startPlay(it: Pair<VidSts, Double>) {
        if (clickedNode == null) return
        val vid = it.first.vid
        val localPath = findLocalPath(vid)
        val existLocalVideo = !TextUtils.isEmpty(localPath)
        val localFileExists = FileUtils.isFileExists(localPath)

        // The download list names a path but the file is gone, so completed database records for
        // this vid are deleted and playback falls through to the online source.
        if (existLocalVideo && !localFileExists) {
            deleteLocalFile(vid)
        }
        if (existLocalVideo && localFileExists) {
            val params = UrlSource()
            params.uri = localPath
            params.title = clickedNode!!.name
            playerController.playLocalVideo(params, it.second)
        } else if (!TextUtils.isEmpty(it.first.vid)) {
            playerController.play(it.first, it.second)
        }
    }

    private fun resume() {
        playerController.resume()
    }

    private fun switchNode() {
        // Asks for the outgoing node's progress before the highlight moves. The result returns
        // through the uploadProgress observer and is charged to uploadNode.
        selectedNode?.run {
            uploadNode = selectedNode
            uploadProgress()
            setSelected(false)
            adapter.notifyItemChanged(adapter.getItemPosition(this))
        }

        clickedNode?.run {
            selectedNode = clickedNode
            selectedIndex = adapter.getItemPosition(this)
            setSelected(true)
            adapter.notifyItemChanged(adapter.getItemPosition(this))
        }
    }

    private fun findLocalPath(vid: String): String? {
        // First record with a matching vid wins; returns null when none matches.
        val list = DownloadManager.getInstance().selectAll()
        for (info in list) {
            if (TextUtils.equals(vid, info.vid)) {
                return info.savePath
            }
        }
        return null
    }

    private fun deleteLocalFile(vid: String) {
        if (TextUtils.isEmpty(vid)) return
        try {
            // Failures while reading or deleting records are caught and ignored, so playback
            // continues.
            val downloadList = DatabaseManager.getInstance().selectAll()
            for (info in downloadList) {
                if (info.status != AliyunDownloadMediaInfo.Status.Complete) continue
                if (!TextUtils.equals(vid, info.vid)) continue
                DatabaseManager.getInstance().delete(info)
            }
        } catch (e: Exception) {
        }
    }

    private fun progressUploaded() {
        // After an upload, later uploads are credited to the node now selected.
        if (selectedNode != null) {
            uploadNode = selectedNode
        }
    }

    private fun uploadProgress() {
        playerActivityViewModel.getProgress()
    }

    private fun uploadProgress(it: ProgressParams, finish: Boolean) {
        // With no uploadNode, both ids are sent as 0.
        val courseId = uploadNode?.courseId ?: 0
        val nodeId = uploadNode?.nodeId ?: 0
        viewModel.uploadProgress(courseId, nodeId, it, finish)
    }

    companion object {
        /**
         * Launches one of the two subclasses, chosen by Utils.isPad, through the caller's launcher
         * so that setResult reaches it.
         */
        fun start(context: Context, launcher: ActivityResultLauncher<Intent>, taskId: Int) {
            val intent = Intent(
                context,
                if (Utils.isPad(App.getInstance())) {
                    TaskCourseLandActivity::class.java
                } else {
                    TaskCoursePortActivity::class.java
                }
            ).apply {
                putExtra("course_task_id", taskId)
            }
            launcher.launch(intent)
        }
    }
}
