package app.model

import app.feed.cards.FeedEntry
import com.google.gson.annotations.SerializedName

/**
 * A post as the post pages show it: the answer to the post-details call, and the entry the pages
 * keep for each post they can move between (AppConstants.feedList).
 */
class PostDetailsModel(var post: Post? = null) {

    /**
     * Both read through post: post_id is null and isNative is false while post is null.
     */
    val post_id: String? get() = post?.post_id
    val isNative: Boolean get() = post?.isNative == true

    class Post {
        var post_id: String? = null
        var isNative: Boolean = false
        /**
         * Starts as an empty Content, so caption, description and media_list can be read without a
         * null check when the answer leaves content out.
         */
        var content: Content = Content()
        var publishedOn: String? = null
        var publisherId: String? = null
        var publisherName: String? = null
        var publisherProfilePic: String? = null
        var interests: List<String>? = null
        var language: String? = null
        var reactionCount: FeedEntry.ReactionsCount? = null
        /** The user's reaction ("like", "love", ...), "none" when there is none. */
        var reacted: String? = null
        var appComments: Int? = null
    }

    class Content {
        var caption: String = ""
        var description: String = ""
        @SerializedName("media_list")
        var media_list: List<String> = ArrayList()
        var url: String? = null
        var video_url: String? = null
    }
}
