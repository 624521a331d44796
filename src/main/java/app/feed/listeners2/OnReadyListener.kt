/*
 * Callback contract signalled on readiness; its single method carries no data.
 */
package app.feed.listeners2

interface OnReadyListener {
    fun onReady()
    }
