/*
 * Paired callbacks for the start and end of a swipe on an item.
 */
package app.feed.listeners2

import android.view.View

interface OnSwipeListener {
    fun onSwipeStart(view: View, position: Int)
    fun onSwipeEnd(view: View, position: Int)
    }
