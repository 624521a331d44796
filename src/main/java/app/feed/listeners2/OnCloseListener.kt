/*
 * Callback contract notified of a close; its single method carries no arguments.
 */
package app.feed.listeners2

interface OnCloseListener {
    fun onClose()
    }
