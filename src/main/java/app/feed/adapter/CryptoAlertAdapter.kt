package app.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.feed.AppConstants
import app.feed.cards.BoundListAdapter
import app.feed.cards.CryptoWatchListListener
import app.feed.cards.FeedCard
import app.feed.databinding.CryptoCardBinding
import master.feed.news.video.R

/**
 * The crypto cards: the watchlist (its coins, all coins and price alerts), the day's gainers, a
 * coin's alerts (a tap adds one), a coin's overview and its links. Cards of other types are not
 * shown.
 */
class CryptoAlertAdapter(cards: List<FeedCard>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The watchlist card. */
    class AlertViewHolder(val binding: CryptoCardBinding) : RecyclerView.ViewHolder(binding.root)

    /** Any other crypto card, or a coin to set an alert on. */
    class CryptoCardHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private var cards: List<FeedCard> = cards.filter { LAYOUTS.containsKey(it.cardType) }

    fun updateCards(newCards: List<FeedCard>) {
        cards = newCards.filter { LAYOUTS.containsKey(it.cardType) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = cards.size

    override fun getItemViewType(position: Int) = LAYOUTS[cards[position].cardType]!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return if (binding is CryptoCardBinding) AlertViewHolder(binding) else CryptoCardHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = cards[position]
        when (holder) {
            is AlertViewHolder -> {
                holder.binding.setItem(card)
                holder.binding.executePendingBindings()
                holder.binding.rootLayout.setOnClickListener(WatchlistClickListener(holder))
                holder.binding.cardView.setOnClickListener(CryptoAlertClickListener(holder))
                (holder.binding.recyclerView.adapter as? CoinListAdapter)?.let {
                    AppConstants.cryptoWatchListListener = CryptoWatchListListener(it)
                }
            }
            is CryptoCardHolder -> {
                holder.binding.setVariable(BoundListAdapter.CARD, card)
                holder.binding.executePendingBindings()
                if (card.cardType == ALERT) {
                    holder.itemView.setOnClickListener(CryptoDetailClickListener(holder, card))
                }
            }
        }
    }

    companion object {
        const val ALERT = "crypto_alert"

        private val LAYOUTS = mapOf(
            CoinListAdapter.WATCHLIST to R.layout.layout_crypto_watchlist,
            CoinListAdapter.GAINERS to R.layout.layout_crypto_gainers,
            ALERT to R.layout.item_crypto_alert_list,
            "coin_overview" to R.layout.item_coin_overview,
            "coin_links" to R.layout.item_coin_links
        )
    }
}
