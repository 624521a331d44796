/*
 * Tab click callback with the view and tab index; implementations here treat the index as
 * zero-based.
 */
package app.feed.listeners2

import android.view.View

interface OnTabClickListener {
    fun onTabClicked(v: View, position: Int)
}
