/*
 * Scrolls the news feed list to the position held in the shared IntRef, read at run time so later
 * changes count.
 */
package app.feed.ui

import com.calvetec.newsfeedsdk.customview.NewsFeedList
import kotlin.jvm.internal.Ref

class NewsFeedDelayedScroll(
    private val newsFeedList: NewsFeedList,
    private val position: Ref.IntRef
):Runnable {
    override fun run() {
        newsFeedList.recyclerView?.scrollToPosition(position.element)
    }
}
