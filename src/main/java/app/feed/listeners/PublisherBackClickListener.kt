/*
 * Handles the publisher page's back button by routing the click through onBackPressed, so the
 * activity's usual back handling applies.
 */
package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.PublisherPageActivity

 class PublisherBackClickListener internal constructor(private val activity: PublisherPageActivity) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            activity.onBackPressed()
        }
    }
