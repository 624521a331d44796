/*
 * Reports an id change; the old id arrives as Int, the new as Long.
 */
package app.feed.listeners2

interface OnIdChangeListener {
    fun onIdChanged(oldId: Int, newId: Long)
}
