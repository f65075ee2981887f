/*
 * Hosts the course player and the catalog list, side by side in landscape and stacked in portrait.
 * onCreate inflates the binding, attaches a pad-mode player fragment, prepares the list, binds
 * observers, applies the split for the current orientation and then requests the catalog. The
 * shared changeScreenAction switches the player between full and small size, and rotates the
 * screen first when needed. Each configuration change reapplies the split.
 */
package com.quavonex.task.ui.course

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavonex.task.R
import com.quavonex.task.databinding.ActivityTaskCourseLandBinding

class TaskCourseLandActivity : TaskCourseActivity() {
    /**
     * Assigned in onCreate before bindViewModel and setLayoutParams read it, so both must run
     * after inflation.
     */
    private lateinit var binding: ActivityTaskCourseLandBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskCourseLandBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initPlayerFragment(
            VodPlayerFragment.newInstance().also { f -> f.setPadMode() },
            R.id.playerLayout
        )
        initRecyclerView(binding.recyclerView)
        bindViewModel()
        // Applies the split for the orientation the activity starts in; later changes come through
        // onConfigurationChanged.
        setLayoutParams(resources.configuration)

        viewModel.loadData(courseTaskId)
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // True expands the player to full size and false shrinks it back, each using the player
        // and list containers.
        playerActivityViewModel.changeScreenAction.observe(this) {
            if (it) {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    changeToFull(binding.playerLayout, binding.layout_2)
                } else {
                    // Outside landscape the orientation is requested first, and the resize is
                    // posted 50 ms later rather than run in the same pass as that request.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    binding.playerLayout.postDelayed({
                        changeToFull(binding.playerLayout, binding.layout_2)
                    }, 50)
                }
            } else {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    changeToSmall(binding.playerLayout, binding.layout_2)
                } else {
                    // Mirrors the full-screen case: request portrait, then shrink after the same
                    // 50 ms delay.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    binding.playerLayout.postDelayed({
                        changeToSmall(binding.playerLayout, binding.layout_2)
                    }, 50)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setLayoutParams(newConfig)
    }

    /**
     * Landscape gives the player 60% and the list 40% of the width, with both pinned to the parent
     * top. Portrait gives both the full width and puts the list under the player.
     */
    private fun setLayoutParams(config: Configuration) {
        val playerParams = binding.playerLayout.layoutParams as ConstraintLayout.LayoutParams
        val listParams = binding.layout_2.layoutParams as ConstraintLayout.LayoutParams
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            playerParams.matchConstraintPercentWidth = 0.6f
            // Setting UNSET on topToBottom removes the portrait below-player link, so the list can
            // sit beside the player.
            listParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            listParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
            listParams.matchConstraintPercentWidth = 0.4f
        } else {
            // A height of 0 with a 16:9 ratio lets ConstraintLayout derive the height from the
            // width, so a 1080 px wide player is about 607 px tall.
            playerParams.height = 0
            playerParams.dimensionRatio = "16:9"
            playerParams.matchConstraintPercentWidth = 1f
            listParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            listParams.topToBottom = binding.playerLayout.id
            listParams.matchConstraintPercentWidth = 1f
        }
        // Reassigning the params makes the views lay out again with the edited constraints.
        binding.layout_2.layoutParams = listParams
        binding.playerLayout.layoutParams = playerParams
    }
}
