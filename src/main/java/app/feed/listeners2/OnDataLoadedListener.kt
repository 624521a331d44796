package app.feed.listeners2

import app.feed.AppConstants
import app.model.FeedItem

/**
 * Delivers a loaded feed item together with its reaction type.
 */
interface OnDataLoadedListener {
    fun onDataLoaded(item: FeedItem, reactionType: AppConstants.ReactionType)
}
