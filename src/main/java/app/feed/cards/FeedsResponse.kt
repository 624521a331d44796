package app.feed.cards

/**
 * A page of a feed as the backend sends it: its cards in order.
 */
class FeedsResponse(
    var cards: ArrayList<FeedCard> = ArrayList()
)
