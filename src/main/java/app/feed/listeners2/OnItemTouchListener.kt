/*
 * Touch callback for an item, passing the touched view and its position.
 */
package app.feed.listeners2

import android.view.View

interface OnItemTouchListener {
    fun onItemTouch(view: View, position: Int)
    }
