/*
 * Reports an item's selection change with its view, position and selected flag.
 */
package app.feed.listeners2

import android.view.View

interface OnItemSelectListener {
    fun onItemSelected(view: View, position: Int, selected: Boolean)
}
