/*
 * Callback contract for a start event; its single method takes no arguments.
 */
package app.feed.listeners2

interface OnStartListener {
    fun onStart()
}
