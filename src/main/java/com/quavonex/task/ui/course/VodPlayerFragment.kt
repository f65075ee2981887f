/*
 * Supplies a player fragment whose play step calls playDefault on playerActivityViewModel;
 * newInstance attaches an empty arguments bundle.
 */
package com.quavonex.task.ui.course

import android.os.Bundle

class VodPlayerFragment : VideoPlayerFragment() {

    override fun play() {
        playerActivityViewModel.playDefault()
    }

    companion object {
        fun newInstance(): VodPlayerFragment {
            val args = Bundle()

            val fragment = VodPlayerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
