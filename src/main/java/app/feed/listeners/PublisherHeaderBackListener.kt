/*
 * Sends a click on the publisher page header to onBackPressed, giving the same result as the
 * system back action.
 */
package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.PublisherPageActivity

 class PublisherHeaderBackListener internal constructor(private val activity: PublisherPageActivity) :
        View.OnClickListener {
        override fun onClick(view: View?) {

            activity.onBackPressed()
        }
    }
