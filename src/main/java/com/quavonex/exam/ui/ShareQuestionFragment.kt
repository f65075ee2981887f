/*
 * A bottom-anchored share dialog for one question node: newInstance stores the node id and a URL
 * in arguments, onCreate reads them back, and each share button reports the share, hands the URL
 * to ShareUtils, closes the dialog and then calls the optional listener. The listener is kept only
 * in a field, so a dialog the system recreates has none and that last call is skipped.
 */
package com.quavonex.exam.ui

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.share.ShareUtils
import com.quavonex.exam.databinding.FragmentShareQuestionBinding
import com.quavonex.exam.network.Network
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.fragment.app.DialogFragment

class ShareQuestionFragment : DialogFragment() {

    private lateinit var binding: FragmentShareQuestionBinding

    private var nodeId = 0
    private var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing arguments leave nodeId at 0 and url empty.
            nodeId = it.getInt("node_id")
            url = it.getString("url", "")
        }
    }

    private var onShareListener: (() -> Unit)? = null

    fun setOnShareListener(l: () -> Unit) {
        onShareListener = l
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentShareQuestionBinding.inflate(inflater, container, false).also {
            // binding is assigned here and read in onViewCreated, which runs after this method.
            binding = it
        }.root
    }

    override fun onResume() {
        dialog?.window?.run {
            val params = attributes
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            // Portrait spans the full width while landscape wraps the content; both sit at the
            // bottom edge.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT
            }
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            tvQQ.setOnClickListener {
                upload()
                // Sharing runs before dismiss while the fragment is attached, as requireActivity
                // throws once it is not; the report runs alongside and is not awaited.
                ShareUtils.getInstance().shareToQQ(requireActivity(), "", url, "", "")
                dismiss()
                onShareListener?.invoke()
            }
            tvWeiChat.setOnClickListener {
                upload()
                ShareUtils.getInstance().shareToWechat(requireActivity(), "", url, "", "")
                dismiss()
                onShareListener?.invoke()
            }
        }
    }

    private fun upload() {
        // The reply is observed on the main thread but both callbacks are empty, so a failed
        // report is silent, and the subscription is not kept, so dismissing does not cancel it.
        Network.getInstance().computerExamApi.uploadQuestionShare(nodeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<Any>() {
                override fun onFail(msg: String) {

                }

                override fun onSuccess(data: Any?) {

                }

            })
    }

    companion object {
        fun newInstance(nodeId: Int, url: String): ShareQuestionFragment {
            val args = Bundle()
            args.putInt("node_id", nodeId)
            args.putString("url", url)
            val fragment = ShareQuestionFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
