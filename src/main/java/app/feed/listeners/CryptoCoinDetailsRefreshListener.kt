/*
 * Handles a swipe-to-refresh gesture by asking the held crypto coin details activity to refresh,
 * passing a callback bound to that same activity.
 */
package app.feed.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calvetec.newsfeedsdk.activity.CryptoCoinDetailsActivity

class CryptoCoinDetailsRefreshListener(
    private val activity: CryptoCoinDetailsActivity?
) :
        SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
            activity?.refresh(CryptoCoinDetailsRefreshCallback(activity))
    }

}
