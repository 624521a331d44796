package app.feed.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.feed.AppConstants.FeedCacheKeys
import app.feed.cards.BoundListAdapter
import app.feed.cards.FeedCard
import app.feed.databinding.CryptoCardBinding
import app.feed.listeners2.OnMatchActionListener
import app.feed.listeners2.OnViewAttachListener
import app.feed.listeners2.OnViewDetachListener
import com.calvetec.newsfeedsdk.activity.AddInterestsActivity
import com.calvetec.newsfeedsdk.activity.FeedLanguageActivity
import master.feed.news.video.R
import java.util.Locale

/**
 * The news feed's list adapter: every card is drawn through the data-binding layout of its type
 * (an unknown type as an empty row), with the card, its position and the listener its layout
 * takes. Post cards report their taps to cardActions (a CryptoAlertAdapter also gets their
 * comment icon and long press); match cards open their match; the interests card opens the
 * add-interests screen and the languages card the feed's language screen.
 */
class FeedAdapter(
    var cards: ArrayList<FeedCard>,
    private val cardActions: OnMatchActionListener? = null,
    private val adUnit: String? = null,
    val postSource: String? = null
) : RecyclerView.Adapter<FeedAdapter.CardHolder>(), OnViewAttachListener, OnViewDetachListener {

    /**
     * One holder serves every layout; its binding's class depends on the view type.
     */
    class CardHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Shows a page of cards: the first page (0) takes the place of what the list showed, a later
     * one follows it.
     */
    fun insertElements(newCards: List<FeedCard>, page: Int) {
        /**
         * Page 0 clears the caller's own list and redraws everything.
         */
        if (page == 0) {
            cards.clear()
            cards.addAll(newCards)
            notifyDataSetChanged()
        } else {
            // Later pages notify only the new range. For example, with 20 shown and 10 added, rows
            // 20 to 29 are inserted.
            val start = cards.size
            cards.addAll(newCards)
            notifyItemRangeInserted(start, newCards.size)
        }
    }

    override fun getItemCount() = cards.size

    /**
     * Lowercasing with Locale.ROOT makes "MEDIA_IMAGE" match in every locale. A null or unknown
     * type becomes an empty row, not a crash.
     */
    override fun getItemViewType(position: Int): Int =
        LAYOUTS[cards[position].cardType?.lowercase(Locale.ROOT)] ?: R.layout.item_empty

    /**
     * viewType is the layout id returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val binding = holder.binding
        binding.setVariable(BoundListAdapter.CARD, cards[position])
        binding.setVariable(BoundListAdapter.POSITION, position)
        when (holder.itemViewType) {
            // The interests and language cards take this adapter as their listener; its attach and
            // detach callbacks are their taps.
            R.layout.item_interests_card, R.layout.item_language_card -> binding.setVariable(BoundListAdapter.LISTENER, this)
            R.layout.item_ad_layout, R.layout.item_ad_layout_large -> binding.setVariable(AD_UNIT, adUnit)
            // The match cards open with their match type, as the cricket lists' do; the alerts card opens the alerts screen.
            R.layout.item_live_match, R.layout.item_upcoming_match, R.layout.item_past_match -> {
                val matchType = when (holder.itemViewType) { R.layout.item_live_match -> "live_matches"; R.layout.item_past_match -> "past_matches"; else -> "upcoming_matches" }
                // Each bind makes a LiveMatchesAdapter over this list with no action listener, so
                // it opens the match itself.
                binding.setVariable(BoundListAdapter.LISTENER, LiveMatchesAdapter(cards, null, matchType, postSource = postSource))
            }
            R.layout.item_crypto_alert_list -> holder.itemView.setOnClickListener(CryptoAlertClickListener(holder))
            // Pending bindings are applied first, so the watchlist card holds its card before its
            // taps are bound.
            R.layout.layout_crypto_watchlist -> binding.executePendingBindings().also {
                // The cast assumes the watchlist layout's binding is a CryptoCardBinding.
                CryptoAlertAdapter.bindWatchlist(CryptoAlertAdapter.AlertViewHolder(binding as CryptoCardBinding))
            }
            in ACTION_LAYOUTS -> {
                binding.setVariable(BoundListAdapter.LISTENER, cardActions)
                // The layouts bind neither the comment icon nor a long press (the reactions).
                (cardActions as? CryptoAlertAdapter)?.let { actions ->
                    holder.itemView.findViewById<View>(R.id.ivComment)?.setOnClickListener { actions.showComments(it, holder.bindingAdapterPosition) }
                    // Returning true consumes the long press, so no click follows it.
                    holder.itemView.setOnLongClickListener { actions.showReactions(it, holder.bindingAdapterPosition); true }
                }
            }
        }
        // Bindings are applied now, not on the next frame, so a recycled row never briefly shows
        // its old card.
        binding.executePendingBindings()
    }

    /** A tap on an interest of the interests card: the user adds interests. */
    override fun onViewAttached(view: View) {
        view.context.startActivity(Intent(view.context, AddInterestsActivity::class.java))
    }

    /** A tap on a language of the languages card: the user picks the feed's languages. */
    override fun onViewDetached(view: View) {
        view.context.startActivity(Intent(view.context, FeedLanguageActivity::class.java))
    }

    /**
     * LiveMatchesAdapter reads LAYOUTS and ACTION_LAYOUTS too, so a change here also changes the
     * cricket and explore lists.
     */
    companion object {
        /** The variable of the ad layouts that names their ad unit. */
        private const val AD_UNIT = 1

        /** Each card type's layout, by the lowercased type the backend sends. */
        val LAYOUTS = mapOf(
            FeedCacheKeys.MEDIA_IMAGE.name.lowercase(Locale.ROOT) to R.layout.item_feed_big,
            "news_small" to R.layout.item_news_feed_small,
            "media_article" to R.layout.item_media_image,
            "media_video" to R.layout.item_feed_video,
            FeedCacheKeys.MEDIA_VIDEO_BIG.name.lowercase(Locale.ROOT) to R.layout.item_video_big,
            "media_podcast" to R.layout.item_media_podcast,
            "ad" to R.layout.item_ad_layout,
            "ad_large" to R.layout.item_ad_layout_large,
            "interests" to R.layout.item_interests_card,
            "languages" to R.layout.item_language_card,
            FeedCacheKeys.FEED_PUBLISHERS.name.lowercase(Locale.ROOT) to R.layout.item_popular_account_card,
            "feed_hashtags" to R.layout.item_feed_hashtags,
            "hashtags_platforms" to R.layout.item_hashtags_circle,
            "feed_posts_category" to R.layout.item_feed_posts_category_card,
            "feed_videos" to R.layout.item_feed_videos_horizontal_card,
            "feed_reels" to R.layout.item_feed_reels_card,
            "trending_posts" to R.layout.item_trending_posts,
            "covid_card" to R.layout.item_feed_covid_tracker,
            "rating" to R.layout.item_rating_card,
            "share" to R.layout.item_share_card,
            "title" to R.layout.item_title,
            "title_icon" to R.layout.item_title_icon,
            "description" to R.layout.item_description,
            "points_table" to R.layout.item_table_title,
            FeedCacheKeys.CRICKET_MATCHES.name.lowercase(Locale.ROOT) to R.layout.item_upcoming_match,
            FeedCacheKeys.CRICKET_MATCHES_LIVE.name.lowercase(Locale.ROOT) to R.layout.item_live_match,
            FeedCacheKeys.CRICKET_MATCHES_PAST.name.lowercase(Locale.ROOT) to R.layout.item_past_match,
            "player_ranking" to R.layout.row_player_ranking_view,
            "crypto_gainers" to R.layout.layout_crypto_gainers,
            "crypto_watchlist" to R.layout.layout_crypto_watchlist,
            "crypto_overview" to R.layout.item_coin_overview,
            "crypto_links" to R.layout.item_coin_links,
            "crypto_alerts" to R.layout.item_crypto_alert_list,
            "crypto_podcasts" to R.layout.item_crypto_podcasts,
            "search_big" to R.layout.item_search_feed_big,
            "search_small" to R.layout.item_search_feed_small
        )

        /** The layouts whose listener variable takes the post and match actions. */
        val ACTION_LAYOUTS = setOf(
            R.layout.item_feed_big, R.layout.item_news_feed_small, R.layout.item_media_image, R.layout.item_feed_video, R.layout.item_video_big,
            R.layout.item_media_podcast, R.layout.item_hashtags_circle, R.layout.item_rating_card, R.layout.item_share_card,
            R.layout.item_title, R.layout.item_title_icon, R.layout.item_crypto_podcasts, R.layout.item_search_feed_big,
            R.layout.item_search_feed_small
        )
    }
}
