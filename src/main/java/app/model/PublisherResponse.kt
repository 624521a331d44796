package app.model

import app.feed.cards.FeedEntry

/**
 * A publisher's page: the publisher (id, name, picture, whether the user follows it, and its
 * contact page as link) and its posts, newest first.
 */
class PublisherResponse(
    var publisher: FeedEntry? = null,
    var posts: ArrayList<PostDetailsModel.Post> = ArrayList()
)
