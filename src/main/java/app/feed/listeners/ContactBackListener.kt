/*
 * Click handler that routes a tap to the contact activity's back-press handling; the clicked view
 * is ignored.
 */
package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.ContactPublisherActivity

class ContactBackListener(val activity: ContactPublisherActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
