package app.model

import app.feed.cards.FeedCard

/**
 * A list of cards (rankings, points table).
 */
class ApiResponseData(var cards: List<FeedCard> = ArrayList())
