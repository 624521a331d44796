package app.feed.sdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.feed.ui.CricketPointsTableView
import app.feed.ui.PointsTableAdView

/**
 * A rankings page of the cricket home: the player rankings (type 0) or the team rankings with the
 * points table (type 1).
 */
class RankingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        if (requireArguments().getInt(TYPE) == PLAYERS) PointsTableAdView(requireContext()) else CricketPointsTableView(requireContext())

    companion object {
        private const val TYPE = "type"
        private const val PLAYERS = 0

        // The type travels in the arguments, so it survives the fragment being recreated.
        fun newInstance(type: Int) = RankingFragment().apply { arguments = Bundle().apply { putInt(TYPE, type) } }
    }
}
