package app.feed.listeners

/**
 * A recent web search: the engine it went to ("google" or "bing") and what was searched.
 */
data class WebHistoryModel(val type: String, val query: String)
