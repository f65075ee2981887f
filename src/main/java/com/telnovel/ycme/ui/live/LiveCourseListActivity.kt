/*
 * Puts the live course fragment on a screen of its own, opened through start, passing true to
 * newInstance.
 */
package com.telnovel.ycme.ui.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telnovel.ycme.R
import com.quavonex.common.BaseActivity

/**
 * The live-course list on its own screen: the screen's title bar replaces the fragment's title.
 */
class LiveCourseListActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LiveCourseListActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_course_list)
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, LiveCourseFragment.newInstance(true))
                .commit()
        }
    }
}
