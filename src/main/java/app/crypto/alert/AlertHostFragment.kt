/*
 * Inflates the alert host layout, wraps its views in a HomeFragmentBinding, then wires the three
 * clickable views and fetches the user's price alerts into the list. onCreateView must run before
 * onViewCreated or getViewBinding, because the binding is lateinit and is set only there. The
 * alerts arrive once, through CryptoApi's success callback, which fills the adapter and settles
 * the loading and empty views.
 */
package app.crypto.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.feed.adapter.CryptoAlertAdapter
import app.feed.databinding.HomeFragmentBinding
import app.repository.CryptoApi
import master.feed.news.video.R

/**
 * The price alert screen's first page: the user's alerts, one card for each coin (a tap adds
 * another alert on the coin), and the button that picks a coin for a new alert.
 */
class AlertHostFragment : Fragment() {

    private lateinit var viewBinding: HomeFragmentBinding

    /**
     * Called before onCreateView, this throws, since the lateinit binding is not set yet.
     */
    fun getViewBinding() = viewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_alert_host, container, false)
        // The layout's root must be a RelativeLayout, or this cast throws.
        viewBinding = HomeFragmentBinding(
            view as RelativeLayout, view.findViewById(R.id.createAlert), view.findViewById(R.id.backBtn),
            view.findViewById(R.id.pbLoading), view.findViewById(R.id.pbSaving), view.findViewById(R.id.rvAlerts),
            view.findViewById(R.id.alertsTitle), view.findViewById(R.id.emptyText)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list starts empty; the alert cards are filled in later by updateCards in onSuccess.
        val adapter = CryptoAlertAdapter(emptyList())
        viewBinding.imageView.setOnClickListener(ActionClickListener.INSTANCE)
        viewBinding.actionButton.setOnClickListener(ReplaceFragmentClickListener(this))
        viewBinding.subtitleView.setOnClickListener(ForwardClickListener(this))
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        viewBinding.recyclerView.adapter = adapter
        // Only onSuccess is handled, so on a failure the progress bar stays shown and the list
        // stays empty.
        CryptoApi().getPriceAlerts(object : CryptoApi.CryptoDetailsCallback {
            override fun onSuccess(cryptoResponse: CryptoApi.CryptoResponse, url: String, newLastTimeStamp: Long) {
                adapter.updateCards(cryptoResponse.cards)
                viewBinding.progressBar.visibility = View.GONE
                // The subtitle view shows only when no alert cards came back: 0 cards gives
                // VISIBLE, 3 cards give GONE.
                viewBinding.subtitleView.visibility = if (cryptoResponse.cards.isEmpty()) View.VISIBLE else View.GONE
            }
        })
    }
}
