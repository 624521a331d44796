/*
 * Refresh trigger plus a result callback carrying status and message strings.
 */
package app.feed.listeners2

interface RefreshListener {
    fun onRefresh()
    fun onResult(status: String, message: String)
}
