/*
 * Asks for the next page of video feeds whenever the endless scroll helper wants more, reading
 * paging state from the feeds activity. The language tag string is rebuilt only on page 0, and
 * later pages reuse it. Results go to a success callback built on the same activity.
 */
package app.feed.listeners

import androidx.recyclerview.widget.LinearLayoutManager

import com.calvetec.newsfeedsdk.activity.FeedsActivity

import app.ads.EndlessScrollListener
import app.feed.AppConstants2
import app.feed.AppConstants
import app.repository.VideoFeedLoader

import java.util.Locale

class FeedsScrollListener(
    private val activity: FeedsActivity,
    manager: LinearLayoutManager
) :
    EndlessScrollListener(manager) {

    override fun onScrollStarted() {

    }

    override fun onScrollEnded() {

    }

    override fun onLoadMore(i: Int) {
        with(activity) {
            if (pageNumber == 0) {
                tags = ""
                // Joins the lowercased language ids with commas and no trailing comma, so ids EN
                // and HI give "en,hi". An empty language list leaves tags null.
                AppConstants2.languages.forEachIndexed { index, item ->
                    if (index < AppConstants2.languages.size - 1) tags =
                        tags + item.id.lowercase(Locale.getDefault()) + "," else tags =
                        tags + item.id.lowercase(Locale.getDefault())
                }
                if (tags == "") tags = null
            }
            VideoFeedLoader().getVideoFeeds(
                AppConstants2.userId,
                AppConstants2.countryCode ?: "in",
                AppConstants.feedType, tags, pageNumber, categoryId, true, false,
                FeedsSuccessCallback(this)
            )
        }
    }
}
