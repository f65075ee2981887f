/*
 * Builds a title bar from an inflated layout with a back icon, a title and an optional divider
 * line. Only the constructors that take attributes call init, which reads the show_line and title
 * attributes and wires the back click. setTitle later replaces the title text.
 */
package com.quavonex.common.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.quavonex.common.R

class TitleBar : FrameLayout {

    private var showLine = false
    private val ivBack: ImageView
    private val tvTitle: TextView
    private val line: View
    private var title = ""
    /**
     * When set, the back click calls this instead of finishing the hosting Activity.
     */
    var onBack: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.title_bar_layout, this)
        ivBack = findViewById(R.id.ivBack)
        tvTitle = findViewById(R.id.tvTitleBarTitle)
        line = findViewById(R.id.line)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.title_bar_layout, this)
        ivBack = findViewById(R.id.ivBack)
        tvTitle = findViewById(R.id.tvTitleBarTitle)
        line = findViewById(R.id.line)
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.title_bar_layout, this)
        ivBack = findViewById(R.id.ivBack)
        tvTitle = findViewById(R.id.tvTitleBarTitle)
        line = findViewById(R.id.line)
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        showLine = array.getBoolean(R.styleable.TitleBar_show_line, false)
        title = array.getString(R.styleable.TitleBar_title) ?: ""

        array.recycle()
        // INVISIBLE rather than GONE, so the hidden line still keeps its space in the layout.
        line.visibility = if (showLine) View.VISIBLE else View.INVISIBLE
        tvTitle.text = title

        // onBack is read at click time, so it may be set after construction. If it is null and the
        // context is not an Activity, the click does nothing.
        ivBack.setOnClickListener {
            if (onBack != null) {
                onBack?.invoke()
            } else {
                if (context is Activity) {
                    (context as Activity).finish()
                }
            }
        }
    }

    fun setTitle(t: String) {
        // Both the field and the view are updated so that they stay in step.
        title = t
        tvTitle.text = t
    }

}
