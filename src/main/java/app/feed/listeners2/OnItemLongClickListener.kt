/*
 * Long-click callback for an item, passing the view and its position.
 */
package app.feed.listeners2

import android.view.View

interface OnItemLongClickListener {
    fun onItemLongClick(view: View, position: Int)
    }
