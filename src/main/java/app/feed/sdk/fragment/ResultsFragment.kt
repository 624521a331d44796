package app.feed.sdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crypto.alert.CricketPaginationListener
import app.crypto.alert.CricketScheduleCallback
import app.feed.adapter.LiveMatchesAdapter
import app.repository.CricketApi

/**
 * The results page of the cricket home: finished matches, the latest first, a page more each time
 * the list nears its end.
 */
class ResultsFragment : Fragment() {

    /** The last page asked for. */
    var pageNumber = 1
    /**
     * The adapter is null until the view is created.
     */
    var liveMatchesAdapter: LiveMatchesAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        val layoutManager = LinearLayoutManager(requireContext())
        list.layoutManager = layoutManager
        // The list starts empty under the "past_matches" key.
        liveMatchesAdapter = LiveMatchesAdapter(arrayListOf(), null, "past_matches")
        list.adapter = liveMatchesAdapter
        // The pagination listener shares this layout manager, so it reads positions from the list
        // it watches.
        list.addOnScrollListener(CricketPaginationListener(this, layoutManager))
        // The page number isn't reset here, so a view recreated after paging asks for the page
        // last requested.
        CricketApi().getCricketSchedule("past_matches", CricketScheduleCallback(this), pageNumber)
        return list
    }
}
