package app.feed.adapter

/**
 * The news feed's list adapter.
 */
class FeedAdapter
