/*
 * Wraps a child view inside a ViewPager2 page and decides, gesture by gesture, whether the pager
 * may take the touch stream. It never intercepts events itself: onInterceptTouchEvent only calls
 * requestDisallowInterceptTouchEvent on its parent, based on the pager's orientation, the drag
 * direction and whether the first child can scroll that way.
 */
package com.quavonex.exam.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * 父容器，进行事件拦截，规避滑动冲突问题
 *
 * 本方案的优点是：
 * 1、无嵌套，代码清晰
 * 2、左右上下滑动都可有效区分
 */
class PlayerViewParent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        // Clips drawing to the view's outline.
        clipToOutline = true
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX: Float = 0f
    private var initialY: Float = 0f

    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            // 直到找到ViewPager2或者到顶层
            v = (v.parent as? View)
        }
        return v as? ViewPager2
    }

    private fun getChild(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    // 横向时始终视为子View可滑动
    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The scroll direction is opposite to the finger: a drag with delta +10 (finger moving
        // down) asks canScrollVertically(-1), whether content above can come into view.
        val direction = -sign(delta).toInt()
        return when (orientation) {
            0 -> true
            1 -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleInterceptTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    private fun handleInterceptTouchEvent(ev: MotionEvent) {
        // Without a ViewPager2 ancestor nothing is requested; the ancestor walk repeats for every
        // event.
        val orientation = getParentViewPager()?.orientation ?: return

        // 假如子View两个方向都不能滑动，那不做处理
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) return

        if (ev.action == MotionEvent.ACTION_DOWN) {

            initialX = ev.x
            initialY = ev.y
            // 子View可以滑动，记录点击时坐标，此时请父布局不拦截事件
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {


            // 记录此刻坐标
            val dx = ev.x - initialX
            val dy = ev.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // 这里是相对ViewPager2的横纵滑动的角度
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f


            // 拿左右模式下，理想状态是我要上下滑动，而由于精准度问题x却偏了
            // 我们要修正这个偏移值，防止上下滑事件被左右滑截取
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // 与预期的滑动方向不符（比如MotionEvent为竖向滑动，而我们需要横向滑动）
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // 为了方便预期的动作，这里的 -1，1 和 dx, dy, 是对应的
                    // -1为dx或者y负值，1是为dx或者y正值
                    // 符合预期的动作，值为dx或者dy
                    if (canChildScroll(orientation, if (isVpHorizontal) dx else dy )) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }
}
