package app.model

/**
 * One icon or sticker choice of a post.
 */
data class FeedPost(
    var type: String = "",
    var iconName: String = "",
    var isSelected: Boolean = false
)
