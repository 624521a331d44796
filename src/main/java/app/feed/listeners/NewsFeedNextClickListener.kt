/*
 * Moves from the current feed page to another entry in the shared feed list. It opens the native
 * detail screen or another feed page depending on the entry's type, then finishes the current
 * page.
 */
package app.feed.listeners

import android.content.Intent
import android.view.View
import app.feed.AppConstants
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity

 class NewsFeedNextClickListener internal constructor(private val activity: NewsFeedPageActivity) :
        View.OnClickListener {
        override fun onClick(view: View?) {

            // Nothing happens once currentPosition reaches the list size. Example: with 5 items
            // and currentPosition 3, the entry at index 2 is read and 2 is passed as position.
            if (AppConstants.feedList.size > activity.currentPosition) {
                // The entry must carry a post, because a null post throws here.
                val isNativePost = AppConstants.feedList[activity.currentPosition-1].post!!.isNative
                val next =
                    if(isNativePost) PostNativeDetailActivity::class.java else NewsFeedPageActivity::class.java
                val intent = Intent(activity, next)
                intent.putExtra("position", activity.currentPosition - 1)
                // already_exists and from_app are always set to true; the language is copied from
                // the current intent and falls back to "en" when it is missing.
                intent.putExtra("already_exists", true)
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
