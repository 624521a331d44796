/*
 * Shows trends on the web screen for each RxJava emission, making the tab layout visible first.
 */
package app.feed.listeners

import android.view.View
import app.ads.RssFeed
import com.calvetec.newsfeedsdk.activity.WebActivity
import io.reactivex.rxjava3.functions.Consumer

class WebResultConsumer(val activity: WebActivity) : Consumer<Any> {
    public override fun accept(feed: Any) {
        // Throws ClassCastException for anything but an RssFeed.
        feed as RssFeed
        activity.binding?.tabLayout?.visibility = View.VISIBLE
        activity.showTrends(feed)
    }
}
