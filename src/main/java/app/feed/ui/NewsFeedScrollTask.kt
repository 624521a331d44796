package app.feed.ui

import com.calvetec.newsfeedsdk.customview.NewsFeedList
import kotlin.jvm.internal.Ref

/**
 * Scrolls to the position held in the ref when the task runs, not when it is built.
 */
class NewsFeedScrollTask(
    private val newsFeedList: NewsFeedList,
    private val position: Ref.IntRef
) : Runnable {
    override fun run() {
        // Does nothing if the list has no interest strip yet.
        newsFeedList.interestsRecyclerView?.scrollToPosition(position.element)
    }
}
