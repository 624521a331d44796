/*
 * Callback fired with a view when that view is attached.
 */
package app.feed.listeners2

import android.view.View

interface OnViewAttachListener {
    fun onViewAttached(view: View)
    }
