/*
 * Mutable holder for one podcast item: post and publisher IDs, title, image URL or loaded bitmap,
 * feed position, interest and language labels, feed type, source, and presentation time and URL.
 */
package app.ads

import android.graphics.Bitmap

data class PodcastMediaCard(
    var url: String = "",
    var postId: String = "",
    var title: String = "",
    var publisherName: String = "",
    var publisherId: String = "",
    var imageUrl: String = "",
    var imageBitmap: Bitmap? = null,
    var position: Int = 0,
    var interest: String = "unknown",
    var languageString: String? = null,
    var interestString: String? = null,
    var feedType: String = "unknown",
    var postSource: String = "unknown",
    var presentTimeStamp: Long = 0L,
    var presentUrl: String = ""
)
