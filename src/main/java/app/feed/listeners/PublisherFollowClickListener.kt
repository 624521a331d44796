/*
 * Toggles following of the publisher shown on the page. A click marks the launching screen in the
 * refresh flags and flips the follow state based on the button label. It then mirrors the new
 * state into the cached explore sections and sends a follow request for the current user and
 * publisher.
 */
package app.feed.listeners

import android.view.View
import app.feed.AppConstants
import app.feed.AppConstants.FeedCacheKeys
import app.feed.AppConstants2
import app.repository.PublisherFollowManager
import com.calvetec.newsfeedsdk.activity.PublisherPageActivity
import java.util.Locale

 class PublisherFollowClickListener internal constructor(private val activity: PublisherPageActivity) :
        View.OnClickListener {
        override fun onClick(v: View?) {

            // The screenType extra names the key set to true in refreshFlags; any exception here
            // is only logged and the click goes on.
            try {
                if (activity.intent.hasExtra("screenType"))
                    AppConstants2.refreshFlags[activity.intent.getStringExtra("screenType")!!] = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The current label sets the direction: the text "Follow" leads to setFollow(true),
            // and any other text turns following off.
            if (activity.binding?.titleText!!.text == "Follow") {
                activity.setFollow(true)

            } else {
                activity.setFollow(false)
            }
            // Nothing to mirror while the explore page has no sections cached.
            AppConstants.sections["explore"]?.let {
                for ((i, section) in it.withIndex()) {
                    // Sections are matched by comparing cardType with the FEED_PUBLISHERS key in
                    // lowercase.
                    if (section.cardType == FeedCacheKeys.FEED_PUBLISHERS.toString()
                            .lowercase(Locale.getDefault())
                    ) {
                        val pubList = section.items
                        // Only the first card of the publishers section is checked.
                        for (card in pubList) {
                            if (card.publisherId == activity.publisherId) {
                                // Inverting the cached flag throws if it is null; when the first
                                // card's id does not match, the cache is left as it is.
                                card.isFollowingPublisher = !card.isFollowingPublisher!!
                                AppConstants.sections["explore"]!![i].items[0].isFollowingPublisher =
                                    card.isFollowingPublisher
                            }
                            break
                        }

                    }
                }
            }
            // The same call is made whether following was turned on or off; only the user id and
            // publisher id are passed, not the new state.
            var publisherFollowManager = PublisherFollowManager()
            publisherFollowManager.followPublisher(AppConstants2.userId, activity.publisherId)
        }
    }
