package app.crypto.alert

import app.feed.cards.FeedCard

/**
 * What a podcast feed keeps while its pages load through PodcastResponseHandler: the request of
 * the page shown, the episodes so far, where the next ad goes and the list that shows them.
 */
interface PodcastFeedState {
    /**
     * currentUrl and currentTime are the request of the page shown; saveState sets them.
     */
    var currentUrl: String?
    var currentTime: Long
    var itemCount: Int
    val feedCards: ArrayList<FeedCard>
    var pageIndex: Int
    val adapter: Adapter?

    /** Keeps the request of the page shown before the next one replaces it. */
    fun saveState(url: String?, time: Long)

    /** The list that shows the feed's pages. */
    interface Adapter {
        // key names the feed, and page is the page index of cards.
        fun updateCards(cards: ArrayList<FeedCard>, key: String, page: Int, url: String?, time: Long)
    }
}
