package app.feed.cards

/**
 * One page of a feed: its cards, the page's index and whether more pages follow.
 */
class FeedsResponse(
    var cards: ArrayList<FeedCard> = ArrayList(),
    var page: Int = 0,
    var hasMore: Boolean = false
)
