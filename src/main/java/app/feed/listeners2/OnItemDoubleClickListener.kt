/*
 * Double-click callback for an item, passing the view and its position.
 */
package app.feed.listeners2

import android.view.View

interface OnItemDoubleClickListener {
    fun onItemDoubleClick(view: View, position: Int)
}
