package app.feed.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.feed.AppConstants
import app.feed.cards.BoundListAdapter
import app.feed.cards.FeedCard
import app.feed.databinding.CoinDetailBinding
import app.feed.databinding.BaseLiveMatchBinding
import app.feed.databinding.ItemBinding
import app.feed.databinding.LiveMatchBaseBinding
import app.feed.databinding.PlayerRankingBinding
import app.feed.listeners2.OnMatchActionListener
import app.feed.listeners2.OnSwipeListener
import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity
import com.calvetec.newsfeedsdk.activity.PWACricketActivity
import master.feed.news.video.R
import java.util.Locale

/**
 * The cards of a cricket list (key "live_matches", "past_matches", "upcoming_matches", or a
 * rankings list), each drawn by its card type. A tap on a match opens it: its web page when the
 * match has one, else its commentary and scorecard; an action listener, when given, gets the tap
 * instead.
 */
class LiveMatchesAdapter(
    private var cards: ArrayList<FeedCard>,
    private val actionListener: OnMatchActionListener?,
    private val key: String,
    private val interest: String? = null,
    private val postSource: String? = null
) : RecyclerView.Adapter<LiveMatchesAdapter.CardHolder>(), OnSwipeListener {

    /**
     * binding is null only for the empty row.
     */
    class CardHolder(val binding: ViewDataBinding?, view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = cards.size

    /**
     * The cricket types come first; key() lowercases the enum names with Locale.ROOT to match.
     */
    override fun getItemViewType(position: Int): Int = when (val type = cards[position].cardType?.lowercase(Locale.ROOT)) {
        key(AppConstants.FeedCacheKeys.CRICKET_MATCHES_LIVE) -> R.layout.item_live_match
        key(AppConstants.FeedCacheKeys.CRICKET_MATCHES_PAST) -> R.layout.item_past_match
        key(AppConstants.FeedCacheKeys.CRICKET_MATCHES) -> R.layout.item_upcoming_match
        "player_ranking" -> R.layout.row_player_ranking_view
        "team_ranking", "points_table" -> R.layout.item_table_title
        // The feed's other cards (explore's sections, a hashtag's posts) as the news feed draws them.
        else -> FeedAdapter.LAYOUTS[type] ?: R.layout.item_empty
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The empty row is inflated without data binding, so its holder has no binding and binding
        // is skipped for it.
        if (viewType == R.layout.item_empty) return CardHolder(null, inflater.inflate(viewType, parent, false))
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
        return CardHolder(binding, binding.root)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val card = cards[position]
        when (val binding = holder.binding) {
            is CoinDetailBinding -> {
                binding.setItem(card)
                binding.setPosition(position)
                binding.setAlert(this)
            }
            is BaseLiveMatchBinding -> {
                binding.setItem(card)
                binding.setPosition(position)
                binding.setChannel(this)
            }
            is LiveMatchBaseBinding -> {
                binding.setLiveMatch(card)
                binding.setPosition(position)
                binding.setMatchHandler(this)
            }
            is PlayerRankingBinding -> binding.setViewModel(card)
            is ItemBinding -> binding.setItem(card)
            else -> {
                binding?.setVariable(BoundListAdapter.CARD, card)
                binding?.setVariable(BoundListAdapter.POSITION, position)
                // The feed's post cards take their taps as the news feed's do.
                if (holder.itemViewType in FeedAdapter.ACTION_LAYOUTS) binding?.setVariable(BoundListAdapter.LISTENER, actionListener ?: CryptoAlertAdapter(cards))
            }
        }
        // The empty row has no binding to apply.
        holder.binding?.executePendingBindings()
    }

    /** Shows these cards in place of the ones shown. */
    fun updateItems(items: ArrayList<FeedCard>) {
        // The list is taken as given, not copied, so later changes the caller makes to it show
        // here.
        cards = items
        notifyDataSetChanged()
    }

    /** A page of a feed screen (FeedsActivity): the first page replaces the cards, later pages add theirs. */
    fun updateItems(items: ArrayList<Any>, interest: String?, page: Int, url: String?, timestamp: Long) {
        // Items that are not FeedCards are dropped. Page 0 replaces the cards; a later page is
        // added to a new list.
        val added = items.filterIsInstance<FeedCard>()
        cards = if (page == 0) ArrayList(added) else ArrayList(cards + added)
        notifyDataSetChanged()
    }

    /** Adds a further page of matches after the ones shown. */
    fun updateMatches(items: ArrayList<FeedCard>, key: String, page: Int) {
        val start = cards.size
        // The shown list is copied before adding, so a list handed in earlier is never changed.
        // For example, with 5 shown and 3 added, rows 5 to 7 are inserted.
        cards = ArrayList(cards).apply { addAll(items) }
        notifyItemRangeInserted(start, items.size)
    }

    /** A live match's card was tapped. */
    override fun onSwipeStart(view: View, position: Int) = open(view, position)

    /** A finished match's card was tapped. */
    override fun onSwipeEnd(view: View, position: Int) = open(view, position)

    private fun open(view: View, position: Int) {
        // A stale or out-of-range position opens nothing.
        val card = cards.getOrNull(position) ?: return
        // An action listener takes every match tap, and nothing is opened here.
        if (actionListener != null) {
            actionListener.onShowDetails(view, position, card)
            return
        }
        val match = card.items.firstOrNull() ?: return
        val context = view.context
        // Without a postSource, the list's key names the source.
        val source = postSource ?: key
        // A match with a link opens its web page, otherwise its scorecard. Both get the match
        // file, the list's key and the source.
        val intent = if (!match.link.isNullOrEmpty()) {
            Intent(context, PWACricketActivity::class.java).putExtra("link", match.link)
        } else {
            Intent(context, DetailsScoreCardActivity::class.java)
        }
        context.startActivity(
            intent.putExtra("filename", match.matchfile)
                .putExtra("matchType", key)
                .putExtra("post_source", source)
        )
    }

    private fun key(type: AppConstants.FeedCacheKeys) = type.toString().lowercase(Locale.ROOT)
}
