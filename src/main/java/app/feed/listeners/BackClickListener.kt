/*
 * Closes the matches screen when the attached view is clicked, by finishing the activity passed
 * in.
 */
package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.MatchesActivity

 class BackClickListener internal constructor(private val activity: MatchesActivity) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            activity.finish()
        }
    }
