package app.feed.listeners

import android.content.Context
import android.util.Log
import android.widget.Toast

import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

import java.util.Locale

import master.feed.news.video.R

class FirebaseDynamicLinkListener(private val activity: PostNativeDetailActivity, private val context: Context) : OnSuccessListener<PendingDynamicLinkData> {

    /**
     * Opens the post named by the feed_id query parameter of the dynamic link, or of the activity's intent data.
     */
    override fun onSuccess(pendingDynamicLinkData: PendingDynamicLinkData?) {
        with(activity) {
            if (pendingDynamicLinkData != null) {
                // Logs the dynamic link; the routing below reads this link, falling back to the
                // activity's intent data when it is null.
                Log.d("Firebase", pendingDynamicLinkData.link.toString())
                val deepLink = pendingDynamicLinkData.link ?: intent.data
                // A null link or null intent data does nothing, leaving the activity open.
                if (deepLink != null) {
                    when {
                        // The check is on the lowercased URL, but the parameter is then read with
                        // the exact name "feed_id"; if that is absent, nothing is loaded.
                        deepLink.toString().lowercase(Locale.getDefault()).contains(
                            "feed_id",
                            false
                        ) -> {
                            if (deepLink.getQueryParameter("feed_id") != null) {
                                feedId =
                                    deepLink.getQueryParameter("feed_id")
                                loadPost(feedId!!)
                            }
                        }
                        else -> {
                            // Any link without feed_id shows an error toast and closes the screen.
                            Toast.makeText(
                                context,
                                getString(R.string.error_some_issue_occurred),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            finish()
                        }
                    }
                }
            }
        }
    }
}
