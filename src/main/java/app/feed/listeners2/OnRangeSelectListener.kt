/*
 * Reports a chosen year range for a FeedCard; either bound may be null.
 */
package app.feed.listeners2

import app.feed.cards.FeedCard

interface OnRangeSelectListener {
    fun onRangeSelected(feedCard: FeedCard, startYear: Int?, endYear: Int?)
}
