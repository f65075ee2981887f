/*
 * Shows a prompt with a message and up to two text buttons. The setters only store values in
 * fields, and onViewCreated copies those fields into the inflated layout. onResume then shrinks
 * the dialog window to its content and replaces the window background with a transparent one.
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
 * Message, button texts and listeners live only in fields, so the setters must run before the view
 * is created. One that the system rebuilds has lost them and closes at once; the exam screen asks
 * again when the user repeats the step.
 */
class SubmitDialog : DialogFragment() {
    /**
     * This text is shown when setMessage is never called before the view is created.
     */
    private var message: CharSequence = "提示"
    private var mPositiveButtonText: CharSequence? = null
    private var mPositiveButtonListener: View.OnClickListener? = null
    private var mNegativeButtonText: CharSequence? = null
    private var mNegativeButtonListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is non-null only when the system re-creates the fragment, so a
        // freshly shown dialog passes through unaffected.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_submit_qeustion, container, false)
    }

    override fun onResume() {
        // dialog is null when the fragment is not hosting a dialog window, and the safe call then
        // skips the window setup.
        dialog?.window?.let {
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_message).text = message

        view.findViewById<TextView>(R.id.negative_button).apply {
            // A null text leaves the button INVISIBLE rather than GONE, so it still takes its
            // space and the other button keeps its position.
            mNegativeButtonText?.let {
                text = it
            } ?: run {
                visibility = View.INVISIBLE
            }
            mNegativeButtonListener?.let {
                setOnClickListener(it)
            }
        }
        view.findViewById<TextView>(R.id.positive_button).apply {
            mPositiveButtonText?.let {
                text = it
            } ?: run {
                visibility = View.INVISIBLE
            }
            mPositiveButtonListener?.let {
                setOnClickListener(it)
            }
        }
    }

    companion object {
        /**
         * The arguments bundle is empty and carries no settings, so the message and buttons must
         * still come from the setters.
         */
        fun newInstance(
        ): SubmitDialog {
            val args = Bundle()
            val fragment = SubmitDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A null text hides this button. A null listener attaches no handler, and nothing here
     * dismisses the dialog, so closing it is up to the listener.
     */
    fun setPositiveButton(text: CharSequence?, listener: View.OnClickListener?) {
        mPositiveButtonText = text
        mPositiveButtonListener = listener
    }

    fun setNegativeButton(text: CharSequence?, listener: View.OnClickListener?) {
        mNegativeButtonText = text
        mNegativeButtonListener = listener
    }

    fun setMessage(message: CharSequence) {
        this.message = message
    }
}
