/*
 * Shows the course in a portrait layout, with the player fragment above the catalog list. It fills
 * the same steps as the landscape screen but leaves the player mode at its default. Resizing is
 * handed to updatePlayerViewMode with the player and list containers.
 */
package com.quavonex.task.ui.course

import android.content.res.Configuration
import android.os.Bundle
import com.quavonex.task.R
import com.quavonex.task.databinding.ActivityTaskCourseBinding

class TaskCoursePortActivity : TaskCourseActivity() {
    private lateinit var binding: ActivityTaskCourseBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initPlayerFragment(VodPlayerFragment.newInstance(), R.id.playerLayout)
        initRecyclerView(binding.recyclerView)
        bindViewModel()
        viewModel.loadData(courseTaskId)
    }

    /**
     * Runs on each focus gain, including the first after the window appears, so the player mode is
     * set once the views are on screen.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            updatePlayerViewMode(binding.playerLayout, binding.layout_2)
        }
    }

    /**
     * Recomputes the player mode after rotation or other configuration changes.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePlayerViewMode(binding.playerLayout, binding.layout_2)
    }
}
