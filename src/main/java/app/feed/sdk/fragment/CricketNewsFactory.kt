package app.feed.sdk.fragment

import androidx.fragment.app.Fragment
import app.crypto.alert.AlertFragment
import app.feed.cards.FeedCard
import com.calvetec.newsfeedsdk.customview.NewsFeedList

/** Makes the cricket home's news page: the news feed's page of the interest, pulled to refresh. */
class CricketNewsFactory {

    /**
     * Each call makes a new fragment for the interest, with the refresh listener it reports to.
     */
    fun create(
        interest: String, page: Int, posts: ArrayList<Any>, isVideo: Boolean,
        refreshListener: NewsFeedList.RefreshListener, homeCards: ArrayList<FeedCard>
    ): Fragment = AlertFragment.newInstance(interest, refreshListener)

    companion object {
        // One shared instance serves every caller; the class holds no state.
        val factory = CricketNewsFactory()
    }
}
