/*
 * Callback contract for a dismissal; implementers supply onDismiss with no arguments.
 */
package app.feed.listeners2

interface Dismissable {
    fun onDismiss()
}
