/*
 * A two-button confirmation dialog: callers take newInstance, set the message and buttons, then
 * show it, and onViewCreated copies those values into the inflated dialog_confirm layout. onResume
 * sizes the window to its content over a transparent background, so only the layout's own shape is
 * drawn.
 */
package com.quavonex.exam.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.quavonex.exam.R

/**
 * Message, button texts and listeners live only in fields. They must be set before the view is
 * created, because onViewCreated reads them once. One that the system rebuilds has lost them and
 * closes at once; the exam screen asks again when the user repeats the step.
 */
class ConfirmDialog : DialogFragment() {

    companion object {
        fun newInstance() = ConfirmDialog().apply {
            arguments = Bundle()
        }
    }

    /**
     * Shown when setMessage is never called.
     */
    private var message: CharSequence = "提示"
    private var mPositiveButtonText: CharSequence? = null
    private var mPositiveButtonListener: View.OnClickListener? = null
    private var mNegativeButtonText: CharSequence? = null
    private var mNegativeButtonListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_confirm, container, false)
    }



    override fun onResume() {
        // Runs on every resume, so the size and background are reapplied each time the dialog
        // returns to the foreground.
        dialog?.window?.run {
            val params = attributes
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvMessage = view.findViewById<TextView>(R.id.tv_message)
        tvMessage.text = message

        view.findViewById<TextView>(R.id.negative_button).apply {
            // A null text hides the button with INVISIBLE, not GONE, so it keeps its space and the
            // other button stays where the layout puts it.
            mNegativeButtonText?.let { text = it } ?: run { visibility = View.INVISIBLE }
            // Clicking never dismisses the dialog by itself; a listener must call dismiss, and a
            // button with text but no listener does nothing.
            mNegativeButtonListener?.let { setOnClickListener(it) }
        }
        view.findViewById<TextView>(R.id.positive_button).apply {
            mPositiveButtonText?.let { text = it } ?: run { visibility = View.INVISIBLE }
            mPositiveButtonListener?.let { setOnClickListener(it) }
        }
    }

    /**
     * Text and listener are set together; passing null text hides this button.
     */
    fun setPositiveButton(
        text: CharSequence?,
        listener: View.OnClickListener?
    ) {
        mPositiveButtonText = text
        mPositiveButtonListener = listener
    }

    fun setNegativeButton(
        text: CharSequence?,
        listener: View.OnClickListener?
    ) {
        mNegativeButtonText = text
        mNegativeButtonListener = listener
    }

    fun setMessage(message: CharSequence) {
        this.message = message
    }
}
