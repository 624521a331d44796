/*
 * Click callback for a list item, passing the clicked view and its position.
 */
package app.feed.listeners2

import android.view.View

interface OnItemClickListener {
    fun onItemClick(view: View, position: Int)
    }
