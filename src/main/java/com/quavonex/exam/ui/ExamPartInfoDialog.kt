/*
 * Shows a one-button notice whose text comes from the fragment arguments, reusing the confirm
 * layout with its negative button hidden. newInstance stores the text under "info" and
 * onViewCreated reads it back, so the text comes back whenever the fragment is rebuilt from its
 * arguments.
 */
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
 * Shows the description of the current question part, with one button that closes it.
 */
class ExamPartInfoDialog : DialogFragment() {

    companion object {
        fun newInstance(info: String) = ExamPartInfoDialog().apply {
            arguments = Bundle().apply { putString("info", info) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_confirm, container, false)
    }

    override fun onResume() {
        // Runs on every resume, clearing the window background so only the layout's own background
        // shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the "info" key are absent, getString yields null and the message
        // shows empty.
        view.findViewById<TextView>(R.id.tv_message).text = arguments?.getString("info")
        view.findViewById<TextView>(R.id.negative_button).visibility = View.GONE
        view.findViewById<TextView>(R.id.positive_button).apply {
            text = "我知道了"
            setOnClickListener { dismiss() }
        }
    }
}
