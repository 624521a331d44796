package app.feed.cards

/**
 * What a post shows: its title and text, its media (image or video addresses, first one shown),
 * its artwork in sizes, and for audio and video its length and short code.
 */
class FeedContent(
    var title: String? = null,
    var description: String? = null,
    var url: String? = null,
    var mediaList: List<String>? = null,
    var images: List<List<FeedImage>>? = null,
    var duration: String? = null,
    var shortCode: String? = null
)
