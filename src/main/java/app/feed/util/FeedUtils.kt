package app.feed.util

import app.feed.listeners2.OnToggleListener

/**
 * The feed's shared helpers.
 */
object FeedUtils {

    /** The expandable lists of the feed cards (their "show more"), by the group their entries open. */
    val toggleListeners = HashMap<String, OnToggleListener>()
}
