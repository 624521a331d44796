/*
 * Callback contract notified of a cancellation; its single method carries no data.
 */
package app.feed.listeners2

interface OnCancelListener {
    fun onCancel()
}
