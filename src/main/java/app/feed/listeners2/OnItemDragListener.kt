/*
 * Drag callback for an item, passing the dragged view and its position.
 */
package app.feed.listeners2

import android.view.View

interface OnItemDragListener {
    fun onItemDrag(view: View, position: Int)
}
