/*
 * Callback reporting a position change, with the affected view and its position.
 */
package app.feed.listeners2

import android.view.View

interface OnPositionChangeListener {
    fun onPositionChanged(view: View, position: Int)
    }
