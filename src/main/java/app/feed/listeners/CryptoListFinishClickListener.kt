/*
 * Closes the held crypto list activity on a click, and does nothing when the activity is null.
 */
package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.CryptoListActivity

class CryptoListFinishClickListener(
    private val activity: CryptoListActivity?
) :
        View.OnClickListener {

    override fun onClick(view: View) {
            activity?.finish()
    }

}
