/*
 * Reloads the whole news feed each time the list's refresh listener fires.
 */
package app.feed.ui

import com.calvetec.newsfeedsdk.customview.NewsFeedList

class NewsFeedRefreshListener(private val newsFeedList : NewsFeedList) : NewsFeedList.RefreshListener {
    override fun onRefresh() {
        newsFeedList.reloadFeed()
    }
}
