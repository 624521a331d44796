/*
 * Callback fired with a view when that view is detached.
 */
package app.feed.listeners2

import android.view.View

interface OnViewDetachListener {
    fun onViewDetached(view: View)
    }
