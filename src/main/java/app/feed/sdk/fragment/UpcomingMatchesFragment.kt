/*
 * Shows the upcoming matches. onCreateView inflates the layout, keeps the binding in a field, sets
 * the switch from the saved flag and attaches the shared listener. It then asks for page 1 of the
 * upcoming list. The callback hides the progress bar whether the request succeeds or fails, and on
 * success it also fills the list.
 */
package app.feed.sdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.crypto.alert.CheckedRefreshListener
import app.feed.AppConstants
import app.feed.adapter.LiveMatchesAdapter
import app.feed.cards.FeedCard
import app.feed.databinding.UpcomingMatchesBinding
import app.model.CricketScheduleResponse
import app.repository.CricketApi

/**
 * The upcoming matches page of the cricket home, under the live-score notification switch.
 */
class UpcomingMatchesFragment : Fragment() {

    var binding: UpcomingMatchesBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = UpcomingMatchesBinding.inflate(inflater, container, false)
        this.binding = binding
        // The switch state is set before the listener is attached, so restoring the saved state
        // does not fire the listener.
        binding.notificationLayout.notificationSwitch.isChecked = AppConstants.cricketNotificationEnabled
        binding.notificationLayout.notificationSwitch.setOnCheckedChangeListener(CheckedRefreshListener.INSTANCE)
        binding.upcomingRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        CricketApi().getCricketSchedule("upcoming_matches", object : CricketApi.CricketScheduleCallback {
            override fun onSuccess(cricketScheduleResponse: CricketScheduleResponse) {
                binding.progressBar.visibility = View.GONE
                // The cast requires the response's cards to be an ArrayList at runtime. Any other
                // List type throws ClassCastException.
                binding.upcomingRecyclerView.adapter =
                    LiveMatchesAdapter(cricketScheduleResponse.cards as ArrayList<FeedCard>, null, "upcoming_matches")
            }

            override fun onFailure(error: Throwable) {
                binding.progressBar.visibility = View.GONE
            }
        }, 1)
        return binding.rootLayout
    }
}
