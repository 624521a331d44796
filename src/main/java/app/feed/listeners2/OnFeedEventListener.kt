/*
 * Separate feed-loaded and feed-updated callbacks, each receiving a single FeedPost value.
 */
package app.feed.listeners2

import app.model.FeedPost

interface OnFeedEventListener {
    fun onFeedLoaded(posts: FeedPost)
    fun onFeedUpdated(posts: FeedPost)
}
