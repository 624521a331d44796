package app.repository

/**
 * Loads the feed's pages.
 */
class FeedRepository {

    interface LoaderListener
}
