/*
 * Handles a tab click on a COVID card: it marks the tab as selected and fills mainView with the
 * matching stats. Tab 0 uses the entry at covidInitialStateIndex, and every other tab uses
 * covidCountryIndex.
 */
package app.feed.cards

import android.view.View

import app.feed.adapter.ScrollAdapter
import app.feed.listeners2.OnTabClickListener

import kotlin.jvm.internal.Ref

class TabClickListener(
    private val tabsAdapter: Ref.ObjectRef<ScrollAdapter?>,
    private val mainView: View,
    private val covidItem: FeedEntry
) : OnTabClickListener {
    override fun onTabClicked(v: View, position: Int) {
        // The shared adapter slot may be empty; the tab highlight is then skipped, but the stats
        // below still update.
        if (tabsAdapter.element != null) {
            tabsAdapter.element!!.selectTab(position)
        }
        if (position == 0) {
            FeedCard.setCovidData(
                mainView,
                (covidItem.covidData[covidItem.covidInitialStateIndex] as FeedEntry.CovidStats)
            )
        } else {
            FeedCard.setCovidData(
                mainView,
                (covidItem.covidData[covidItem.covidCountryIndex] as FeedEntry.CovidStats)
            )
        }
    }
}
