/*
 * On close, stops the swipe-refresh spinner on the coin details screen; throws if the activity's
 * binding is null.
 */
package app.feed.listeners

import app.feed.listeners2.OnCloseListener
import com.calvetec.newsfeedsdk.activity.CryptoCoinDetailsActivity

class CryptoRefreshListener(private val activity: CryptoCoinDetailsActivity) : OnCloseListener{
    override fun onClose() {
        activity.binding!!.swipeRefresh.isRefreshing = false
    }
}
