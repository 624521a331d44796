package app.model

import app.feed.cards.FeedCard

/**
 * The matches of one list (live, upcoming or past), one card each.
 */
class CricketScheduleResponse(var cards: List<FeedCard> = ArrayList())
