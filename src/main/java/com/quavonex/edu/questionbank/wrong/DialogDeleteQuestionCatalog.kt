/*
 * A confirmation dialog that shows a message and runs a caller-supplied action when the user
 * confirms. The message travels through the arguments bundle: newInstance stores it under
 * "message", onCreate reads it back, and onViewCreated puts it into the text view. This lifecycle
 * order carries the text to the screen. onStart sizes the window after the dialog exists, so the
 * sizing applies to a window that is really shown.
 */
package com.quavonex.edu.questionbank.wrong

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.quavonex.edu.questionbank.databinding.DialogDeleteQuestionCatalogBinding
import kotlin.jvm.JvmStatic

class DialogDeleteQuestionCatalog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the key is missing or holds null, the field keeps its empty default.
            message = it.getString("message") ?: message
        }
    }

    private lateinit var binding: DialogDeleteQuestionCatalogBinding
    private var message = ""
    /**
     * Unlike the message, this callback is not kept in the arguments, so the caller assigns it
     * directly on the instance returned by newInstance.
     */
    var onConfirm: (() -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDeleteQuestionCatalogBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvMessage.text = message
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            // The callback runs before dismiss, while the fragment is still attached.
            onConfirm?.invoke()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val params = attributes
            // The margin is 16 dp times 6, which is 96 dp in total. On a 1080 px wide screen at
            // density 3, that is 288 px, leaving a width of 792 px.
            params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16.0f * 6)
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
            // A transparent window background means only the inflated layout's own drawing is
            // visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            message: String
        ): DialogDeleteQuestionCatalog {
            val fragment = DialogDeleteQuestionCatalog()
            val args = Bundle()
            args.putString("message", message)
            fragment.arguments = args
            return fragment
        }
    }
}
