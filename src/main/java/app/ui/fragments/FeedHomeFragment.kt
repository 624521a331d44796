/*
 * Shows the main feed, choosing by a flavour literal between a cricket layout with CricketView and
 * the general layout with NewsFeedList. It lets callers refresh every AlertFragment held in
 * whichever feed was found. The layout chosen in onCreateView and the view looked up in
 * onViewCreated rest on the same comparison, so the two stay in step.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.calvetec.newsfeedsdk.customview.CricketView
import com.calvetec.newsfeedsdk.customview.NewsFeedList

import app.crypto.alert.AlertFragment

import master.feed.news.video.R

class FeedHomeFragment : Fragment() {

    /**
     * True only after onViewCreated took the cricket path; it decides which feed refreshFeedItems
     * walks.
     */
    var isCricketLayout = false
    /**
     * Null until onViewCreated finds the view; until then refreshFeedItems does nothing for that
     * feed.
     */
    var cricketFeed: CricketView? = null
    var newsFeed: NewsFeedList? = null

    /**
     * Other page types in fragmentList are skipped; an error while walking the list is printed and
     * ends the walk.
     */
    fun refreshFeedItems() {
        if (isCricketLayout) {
            cricketFeed?.apply {
                try {
                    fragmentList.forEach {
                        if (it is AlertFragment) {
                            it.refresh()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            newsFeed?.apply {
                try {
                    fragmentList.forEach {
                        if (it is AlertFragment) {
                            it.refresh()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // "masterFeedFlavour" is not "cricketFlavour", so fragment_home is inflated.
        return if ("masterFeedFlavour" == "cricketFlavour") {
            inflater.inflate(R.layout.fragment_feed_home_cricket, container, false)
        } else {
            inflater.inflate(R.layout.fragment_home, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if ("masterFeedFlavour" == "cricketFlavour") {
            cricketFeed = view.findViewById(R.id.cricketFeed)
            isCricketLayout = true
        }else{
            newsFeed = view.findViewById(R.id.newsFeed)
        }

    }


}
