/*
 * Callback for a click on a child view, passing the view and its position.
 */
package app.feed.listeners2

import android.view.View

interface OnChildClickListener {
    fun onChildClick(view: View, position: Int)
    }
