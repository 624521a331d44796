/*
 * Receives a possibly null FeedEntry paired with an AppConstants.ReactionType value.
 */
package app.feed.listeners2

import app.feed.AppConstants
import app.feed.cards.FeedEntry

interface OnDataLoadedListener {
    fun onDataLoaded(item: FeedEntry?, reactionType: AppConstants.ReactionType)
}
