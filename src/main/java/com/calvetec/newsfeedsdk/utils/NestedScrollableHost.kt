package com.calvetec.newsfeedsdk.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.absoluteValue

/**
 * Holds a horizontal list inside a vertically scrolling feed: while the finger moves sideways and
 * the list can still scroll that way, the parents are asked not to take the gesture.
 */
class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val child = if (childCount > 0) getChildAt(0) else null
        if (child != null) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = e.x
                    initialY = e.y
                    // A new touch claims the gesture until its direction is known.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - initialX
                    val dy = e.y - initialY
                    // Within the touch slop no decision is made.
                    if (dx.absoluteValue > touchSlop || dy.absoluteValue > touchSlop) {
                        val sideways = dx.absoluteValue > dy.absoluteValue
                        // A finger moving left (dx < 0) scrolls the content toward its end,
                        // direction 1.
                        val canScroll = child.canScrollHorizontally(if (dx < 0) 1 else -1)
                        // A vertical move, or a list already at its edge, hands the gesture back
                        // to the parents.
                        parent.requestDisallowInterceptTouchEvent(sideways && canScroll)
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
