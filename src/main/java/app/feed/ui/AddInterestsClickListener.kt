/*
 * Opens the add-interests screen on tap, starting the activity from the context of the news feed
 * list it was given.
 */
package app.feed.ui

import android.content.Intent
import android.view.View
import com.calvetec.newsfeedsdk.activity.AddInterestsActivity
import com.calvetec.newsfeedsdk.customview.NewsFeedList

class AddInterestsClickListener(
    private val newsFeedList: NewsFeedList
): View.OnClickListener {
    override fun onClick(view: View?) {
        newsFeedList.context.startActivity(
            Intent(
                newsFeedList.context, AddInterestsActivity::class.java
            )
        )
    }
}
