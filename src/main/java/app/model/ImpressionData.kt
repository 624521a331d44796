package app.model

/**
 * One post seen in a feed: where and in which feed, the post's details, and for a video the
 * part watched (in seconds).
 */
data class ImpressionData(
    val country: String,
    val feedName: String?,
    val isVideo: Boolean?,
    val languageString: String?,
    val interests: String?,
    val postId: String?,
    val postSource: String?,
    val publisherId: String?,
    val shortVideo: Boolean,
    val source: String?,
    val adaptedStartVideoPos: Int?,
    val adaptedEndVideoPos: Int?
)
