/*
 * Closes the podcasts category screen on click by finishing the activity given at construction,
 * with no other work here.
 */
package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.PodcastsCategoryActivity

 class PodcastsCategoryBackClickListener internal constructor(private val activity: PodcastsCategoryActivity) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            activity.finish()
        }
    }
