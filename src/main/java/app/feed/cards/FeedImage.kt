package app.feed.cards

/**
 * One size of a post's artwork.
 */
class FeedImage(var url: String? = null)
