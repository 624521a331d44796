/*
 * Shares the current podcast on click. It first disables the mute icon, then schedules
 * PodcastPlayerEnableRunnable on the main thread one second later.
 */
package app.feed.listeners

import android.os.Handler
import android.os.Looper
import android.view.View
import com.calvetec.newsfeedsdk.activity.PodcastPlayerActivity

 class PodcastPlayClickListener3 internal constructor(
        private val activity: PodcastPlayerActivity,
        private val shareTitle: String, private val shareText: String
    ) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            // The !! throws if the binding or the mute icon is null.
            activity.binding?.muteIcon!!.isEnabled =
                false
            Handler(Looper.getMainLooper()).postDelayed(
                PodcastPlayerEnableRunnable(activity),
                1000
            )
            // The post id and the two share texts come from this listener and the activity; the
            // true flag and empty string are passed unchanged.
            activity.sharePodcast(
                activity, activity.postId, shareTitle, shareText, true, ""
            )
        }
    }
