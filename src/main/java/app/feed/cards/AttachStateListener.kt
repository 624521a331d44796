/*
 * Forwards a view's window attach and detach events, tagged with one fixed position, to two
 * optional callbacks: attach goes to onItemHold and detach to onItemDoubleClick, and a null
 * callback makes that event a no-op.
 */
package app.feed.cards

import android.view.View

import app.feed.listeners2.OnItemDoubleClickListener
import app.feed.listeners2.OnItemHoldListener

class AttachStateListener(
    private val attachListener: OnItemHoldListener?,
    private val position: Int,
    private val detachListener: OnItemDoubleClickListener?
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        attachListener?.onItemHold(v, position)
    }

    override fun onViewDetachedFromWindow(v: View) {
        detachListener?.onItemDoubleClick(v, position)
    }
}
