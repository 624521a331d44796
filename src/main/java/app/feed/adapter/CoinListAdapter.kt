/*
 * Shows coin rows whose layout and holder are chosen by cardType. The watchlist type gets
 * watchlist rows, the alert-select type gets rows that open a coin's alert, and the gainers type
 * gets price rows. Any other type, including null, gets price rows with a watchlist star. Every
 * row uses the same layout, so the view type is the layout id itself. onCreateViewHolder inflates
 * that id and picks a holder, and onBindViewHolder formats the prices and attaches click listeners
 * by holder type. updateItems replaces the whole list and redraws it.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.feed.AppConstants
import app.feed.CurrencyUtils
import app.feed.cards.FeedCard
import app.feed.cards.FeedEntry
import app.feed.databinding.ItemCryptoGainersBinding
import app.feed.databinding.ItemCryptoWatchlistBinding
import master.feed.news.video.R
import java.util.Locale

/**
 * Rows of coins, as the list's card type shows them: the watchlist card's rows, the gainers
 * card's rows, the coins to pick for a price alert, or the coin list with each coin's watchlist
 * star. A tap on a row opens the coin (on the alert screen: its target price).
 */
class CoinListAdapter(var coins: ArrayList<FeedEntry>, private val cardType: String?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A gainers card's row. */
    class CoinItem(val binding: ItemCryptoGainersBinding) : RecyclerView.ViewHolder(binding.root)

    /** A coin list's row, with the coin's watchlist star. */
    class CryptoViewHolder(val binding: ItemCryptoGainersBinding) : RecyclerView.ViewHolder(binding.root)

    /** A watchlist card's row. */
    class CryptoItemViewHolder(val binding: ItemCryptoWatchlistBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The given list is kept by reference, and every row is redrawn.
     */
    fun updateItems(items: ArrayList<FeedEntry>) {
        coins = items
        notifyDataSetChanged()
    }

    /**
     * Takes a copy, so later edits to the caller's watchlist don't change these rows until the
     * next update.
     */
    fun updateWatchList(newWatchlist: ArrayList<FeedEntry>) = updateItems(ArrayList(newWatchlist))

    override fun getItemCount() = coins.size

    /**
     * The view type is a layout resource id that onCreateViewHolder inflates directly. A null or
     * unknown cardType falls back to the gainers layout.
     */
    override fun getItemViewType(position: Int) = when (cardType) {
        WATCHLIST -> R.layout.item_crypto_watchlist
        ALERT_SELECT -> R.layout.item_alert_select
        else -> R.layout.item_crypto_gainers
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        // The binding's type is checked first, then cardType. The last two branches cast to
        // ItemCryptoGainersBinding, which requires the item_crypto_gainers layout. The alert
        // holder takes the generic binding as it is.
        return when {
            binding is ItemCryptoWatchlistBinding -> CryptoItemViewHolder(binding)
            cardType == ALERT_SELECT -> CryptoAlertAdapter.CryptoCardHolder(binding)
            cardType == GAINERS -> CoinItem(binding as ItemCryptoGainersBinding)
            else -> CryptoViewHolder(binding as ItemCryptoGainersBinding)
        }
    }

    /**
     * For example, with currency "usd" the value 1234.5 gives "$1,234.50".
     */
    private fun price(value: Double) = CurrencyUtils.currencySymbol() + String.format(Locale.US, "%,.2f", value)

    /**
     * The sign is always shown: 3.456 gives "+3.46%", and -1.2 gives "-1.20%".
     */
    private fun change(value: Double) = String.format(Locale.US, "%+.2f%%", value)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val coin = coins[position]
        when (holder) {
            is CryptoItemViewHolder -> {
                holder.binding.setEntry(coin)
                holder.binding.executePendingBindings()
                holder.binding.secondaryText.text = price(coin.current_price)
                holder.binding.tertiaryText.text = change(coin.priceChange24h)
                holder.itemView.setOnClickListener(CryptoCoinOpenListener(holder, coin))
            }
            is CryptoAlertAdapter.CryptoCardHolder -> {
                // This holder's binding is untyped, so the coin is set through setVariable with
                // the ITEM variable id.
                holder.binding.setVariable(ITEM, coin)
                holder.binding.executePendingBindings()
                // Only the coin's id, name and image are carried over into the FeedCard that the
                // alert screen opens.
                holder.itemView.setOnClickListener(
                    CryptoDetailClickListener(holder, FeedCard(coinId = coin.coinId, coinName = coin.coinName, imageLink = coin.imageLink))
                )
            }
            is CoinItem -> {
                holder.binding.setItem(coin)
                holder.binding.executePendingBindings()
                holder.binding.highValue.text = price(coin.current_price)
                holder.binding.lowValue.text = change(coin.priceChange24h)
                holder.itemView.setOnClickListener(CoinItemClickListener(holder, coins[position].coinId))
            }
            is CryptoViewHolder -> {
                holder.binding.setItem(coin)
                holder.binding.executePendingBindings()
                holder.binding.highValue.text = price(coin.current_price)
                holder.binding.lowValue.text = change(coin.priceChange24h)
                // The star shows whether the coin is in AppConstants.cryptoWatchlist at the time
                // the row is bound. Rebinding refreshes it after the watchlist changes.
                holder.binding.trendIcon.setImageResource(
                    if (AppConstants.cryptoWatchlist.containsKey(coin.coinId)) R.drawable.ic_crypto_selected else R.drawable.ic_crypto_not_selected
                )
                holder.binding.trendIcon.setOnClickListener(CryptoWatchlistClickListener(coin, holder))
                // The listener also receives this adapter, unlike the other rows' listeners.
                holder.itemView.setOnClickListener(CryptoCoinHolderClickListener(holder, coin, this))
            }
        }
    }

    companion object {
        const val WATCHLIST = "crypto_watchlist"
        const val GAINERS = "crypto_gainers"
        const val ALERT_SELECT = "crypto_alert_select"
        private const val ITEM = 7
    }
}
