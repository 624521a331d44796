package app.feed.listeners

import android.os.Handler
import android.os.Looper
import android.view.View
import com.calvetec.newsfeedsdk.activity.PodcastPlayerActivity

class PodcastPlayClickListener2(
    private val activity: PodcastPlayerActivity,
    private val shareTitle: String,
    private val shareText: String
    ) : View.OnClickListener{
    override fun onClick(view: View) {
        // The play icon is disabled before sharing; EnableButtonRunnable is posted to the main thread 1000
        // ms later.
        activity.binding?.playIcon!!.isEnabled = false
        Handler(Looper.getMainLooper()).postDelayed(EnableButtonRunnable(activity), 1000)
        activity.sharePodcast(activity, activity.postId, shareTitle, shareText, false, "")
    }
}
