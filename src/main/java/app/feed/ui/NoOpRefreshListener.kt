/*
 * A refresh listener for the news feed list that does nothing.
 */
package app.feed.ui

import com.calvetec.newsfeedsdk.customview.NewsFeedList

class NoOpRefreshListener : NewsFeedList.RefreshListener {
    override fun onRefresh() {
        // Do nothing
    }
}
