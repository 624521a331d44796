/*
 * Hold callback for an item, passing the held view and its position.
 */
package app.feed.listeners2

import android.view.View

interface OnItemHoldListener {
    fun onItemHold(view: View, position: Int)
}
