/*
 * Opens the report dialog for the player's current podcast, under the fragment tag
 * reportIssueFragment.
 */
package app.feed.listeners

import android.view.View
import app.crypto.alert.AlertDialogFragment
import app.feed.cards.FeedEntry
import com.calvetec.newsfeedsdk.activity.PodcastPlayerActivity

class PodcastReportClickListener(
    private val activity: PodcastPlayerActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Throws if podcastResponse is null or has no items, or if the first item is not a
        // FeedEntry.
        AlertDialogFragment.newInstance(activity.podcastResponse!!.items[0] as FeedEntry, 0, "podcasts")
            .show(activity.supportFragmentManager, "reportIssueFragment")
    }


}
