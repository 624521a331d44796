/*
 * Reports a toggle with the resulting active state as a boolean.
 */
package app.feed.listeners2

interface OnToggleListener {
    fun onToggled(isActive: Boolean)
}
