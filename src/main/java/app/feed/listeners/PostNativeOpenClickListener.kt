/*
 * Moves from the current detail screen to the previous entry of the shared AppConstants.feedList.
 * It opens that entry in the activity type that suits it and finishes this one.
 */
package app.feed.listeners

import android.content.Intent
import android.view.View
import app.feed.AppConstants
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity

class PostNativeOpenClickListener(
    private val activity : PostNativeDetailActivity
) : View.OnClickListener{

    override fun onClick(view: View?) {
        // This only runs when a previous entry exists. For example, position 3 in a list of 5
        // opens index 2, while position 0 does nothing.
        if(activity.position > 0 && AppConstants.feedList.size > activity.position){
            val intent = when {
                // Native posts reopen PostNativeDetailActivity; others open NewsFeedPageActivity.
                // The entry's post must be non-null.
                AppConstants.feedList[activity.position-1].post!!.isNative  -> Intent(
                    activity,
                    PostNativeDetailActivity::class.java
                )
                else -> Intent(activity, NewsFeedPageActivity::class.java)
            }
            intent.putExtra(
                "position",
                activity.position-1
            )
            intent.putExtra("already_exists", true)
            // post_id carries the current activity's postId, not the previous entry's.
            intent.putExtra("post_id", activity.postId)
            intent.putExtra(
                "language",
                activity.intent.getStringExtra("language") ?: "en"
            )
            intent.putExtra("from_app", true)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
