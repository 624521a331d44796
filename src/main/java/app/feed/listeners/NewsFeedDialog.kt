/*
 * Full-screen dialog whose back press first hides the activity's comments when they are showing,
 * then closes as usual.
 */
package app.feed.listeners

import android.app.Dialog
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity

class NewsFeedDialog(private val activity: NewsFeedPageActivity?) :
        Dialog(activity!!, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    override fun onBackPressed() {
        if (activity?.commentsVisible!!)
            activity.hideComments()
        super.onBackPressed()
    }

}
