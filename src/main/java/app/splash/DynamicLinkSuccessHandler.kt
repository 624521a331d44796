/*
 * Reads the pending dynamic link, if any, copies its known query parameters into the splash
 * activity's fields, then calls the finished listener. A missing link or an exception still ends
 * in that call.
 */
package app.splash

import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import master.feed.news.video.ui.splash.SplashActivity

class DynamicLinkSuccessHandler(
    private val activity: SplashActivity,
    private val dataCallback: SplashActivity.OnFinishedListener
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        val pendingDynamicLinkData = result as PendingDynamicLinkData?

        var deepLink: Uri? = null

        try {
            if (pendingDynamicLinkData != null) {
                deepLink = pendingDynamicLinkData.link

                // Any exception here, such as a result without a link failing the !! check, skips
                // the remaining parameters but keeps those already copied.
                try {
                    // Each field is set only when its parameter is present, so absent ones keep
                    // their earlier values.
                    if (deepLink!!.getQueryParameter("feed_id") != null) {
                        activity.postId = (pendingDynamicLinkData.link?.getQueryParameter("feed_id"))!!
                    }

                    if (deepLink.getQueryParameter("covid_card") != null) {
                        activity.covidCard = (pendingDynamicLinkData.link?.getQueryParameter("covid_card"))!!
                    }

                    if (deepLink.getQueryParameter("podcast_id") != null) {
                        activity.podcastId = (deepLink.getQueryParameter("podcast_id"))!!
                    }

                    // filename and matchType are taken together, so a link with only filename=a
                    // sets neither.
                    if (deepLink.getQueryParameter("filename") != null && deepLink.getQueryParameter("matchType") != null) {
                        activity.filename = (deepLink.getQueryParameter("filename"))!!
                        activity.matchType = (deepLink.getQueryParameter("matchType"))!!
                    }

                    if (deepLink.getQueryParameter("matchesMode") != null) {
                        activity.matchesMode = (deepLink.getQueryParameter("matchesMode"))!!
                    }
                } catch (e: Exception) {
                }
                dataCallback.onFinished()
            } else dataCallback.onFinished()
        } catch (e: Exception) {
            e.printStackTrace()
            dataCallback.onFinished()
        }
    }

}
