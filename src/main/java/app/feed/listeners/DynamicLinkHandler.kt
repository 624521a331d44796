/*
 * Handles the resolved pending dynamic link for the feed page. When link data exists, it logs the
 * resolved link, then reads feed_id from the activity's own intent data and asks the activity to
 * load that feed. Intent data without feed_id shows an error toast and closes the activity.
 */
package app.feed.listeners

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import master.feed.news.video.R
import java.util.Locale

internal class DynamicLinkHandler(private val activity: NewsFeedPageActivity, private val context: Context):
    OnSuccessListener<PendingDynamicLinkData?> {

    override fun onSuccess(pendingDynamicLinkData: PendingDynamicLinkData?) {
        var deepLink: Uri?
        if (pendingDynamicLinkData != null) {
            deepLink = pendingDynamicLinkData.link
            Log.d("Firebase", deepLink.toString())
            // From here on, the activity's launch URI is parsed rather than the resolved link.
            deepLink = activity.intent.data
            if (deepLink != null) {
                val deepLinkString = deepLink.toString()
                // The match is case-insensitive on the whole URI, but the lookup below is
                // exact-case, e.g. a URI holding only FEED_ID passes here yet loads nothing.
                if (deepLinkString.lowercase(Locale.getDefault()).contains("feed_id")) {
                    if (deepLink.getQueryParameter("feed_id") !=
                        null
                    ) {
                        activity.feedId = deepLink.getQueryParameter("feed_id")
                        activity.loadFeed(activity.feedId!!)
                    }
                } else {
                    Toast.makeText(
                        context,
                        activity.getString(R.string.error_some_issue_occurred),
                        Toast.LENGTH_SHORT
                    ).show()
                    activity.finish()
                }
            }
        }
    }
}
