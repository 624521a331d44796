/*
 * Two per-item callbacks, action and move, each given the view and position.
 */
package app.feed.listeners2

import android.view.View

interface OnItemActionListener {
    fun onItemAction(view: View, position: Int)
    fun onItemMove(view: View, position: Int)
}
