package com.quavonex.exam.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.quavonex.exam.R

/**
 * Asks the user to share before going on. Title, message and the positive action live in fields
 * and must be set before the dialog is shown; "取消" only closes it. One that the system rebuilds
 * has lost them and closes at once; the exam screen asks again when the user goes on.
 */
class ShareDialog : DialogFragment() {

    companion object {
        fun newInstance() = ShareDialog().apply {
            arguments = Bundle()
        }
    }

    private var title: CharSequence = ""
    private var message: CharSequence = ""
    private var positiveAction: (() -> Unit)? = null

    fun setTitle(title: CharSequence) {
        this.title = title
    }

    fun setMessage(message: CharSequence) {
        this.message = message
    }

    fun setPositiveButton(action: () -> Unit) {
        positiveAction = action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_exam_share, container, false)
    }

    override fun onResume() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_title).text = title
        view.findViewById<TextView>(R.id.tv_message).text = message
        view.findViewById<TextView>(R.id.negative_button).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.positive_button).setOnClickListener { positiveAction?.invoke() }
    }
}
