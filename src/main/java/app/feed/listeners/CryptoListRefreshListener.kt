/*
 * Passes a swipe-to-refresh gesture to the held crypto list activity with a callback bound to it,
 * and does nothing when the activity is null.
 */
package app.feed.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calvetec.newsfeedsdk.activity.CryptoListActivity

class CryptoListRefreshListener(private val activity: CryptoListActivity?) :
        SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
            activity?.refresh(CryptoListRefreshCallback(activity))
    }

}
