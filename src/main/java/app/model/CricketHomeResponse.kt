package app.model

import app.feed.cards.FeedCard

/**
 * The cricket home page: its tabs card first, then the cards it opens with.
 */
class CricketHomeResponse(var cards: List<FeedCard> = ArrayList())
