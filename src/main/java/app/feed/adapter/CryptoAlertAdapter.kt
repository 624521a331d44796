package app.feed.adapter

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.crypto.alert.CommentsSheet
import app.feed.AppConstants
import app.feed.AppConstants.ReactionType
import app.feed.AppConstants2
import app.feed.cards.BoundListAdapter
import app.feed.cards.CryptoWatchListListener
import app.feed.cards.FeedCard
import app.feed.cards.FeedEntry
import app.feed.databinding.CryptoCardBinding
import app.feed.databinding.ItemVideoBigBinding
import app.feed.listeners2.OnDataLoadedListener
import app.feed.listeners2.OnItemDragListener
import app.feed.listeners2.OnItemLongClickListener
import app.feed.listeners2.OnMatchActionListener
import app.feed.showReactionsPopup
import app.model.FeedCommentResponseWrapper
import app.model.PostDetailsModel
import app.repository.CommentPoster
import app.repository.PublisherFollowManager
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity
import com.calvetec.newsfeedsdk.activity.PublisherPageActivity
import com.calvetec.newsfeedsdk.activity.ReelsActivity
import master.feed.news.video.R

/**
 * The crypto cards: the watchlist (its coins, all coins and price alerts), the day's gainers, a
 * coin's alerts (a tap adds one), a coin's overview and its links. Cards of other types are not
 * shown.
 *
 * It also takes the taps of the post cards of a list of feed cards (cards, as that list shows
 * them): open the post (openExtras go with it), like, the reactions, the comments, share, follow
 * and the publisher's page.
 */
class CryptoAlertAdapter(private val listed: List<FeedCard>, private val openExtras: Bundle = Bundle()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnMatchActionListener, OnDataLoadedListener {

    /** The watchlist card. */
    class AlertViewHolder(val binding: CryptoCardBinding) : RecyclerView.ViewHolder(binding.root)

    /** Any other crypto card, or a coin to set an alert on. */
    class CryptoCardHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /** A card video's holder. */
    class PlayerHolder(val binding: ItemVideoBigBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Only card types in LAYOUTS are kept, which is what lets getItemViewType use !!. The
     * post-card taps index listed, not cards, because their positions come from the list that
     * shows listed.
     */
    private var cards: List<FeedCard> = listed.filter { LAYOUTS.containsKey(it.cardType) }

    /** Set while a tap opens a post; ClearFlagRunnable lets the next one through. */
    var isClickable = false

    /** Set while a like or a reaction is taken; ClearFlagRunnable2 and ClearFlagRunnableTwo let the next through. */
    var isProcessingLike = false

    /** Where the reactions popup was opened: the card's view and position. */
    private var reactionsAnchor: Pair<View, Int>? = null

    fun updateCards(newCards: List<FeedCard>) {
        cards = newCards.filter { LAYOUTS.containsKey(it.cardType) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = cards.size

    /**
     * The view type is the layout id itself, which onCreateViewHolder inflates directly.
     */
    override fun getItemViewType(position: Int) = LAYOUTS[cards[position].cardType]!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        // The watchlist layout's binding is a CryptoCardBinding; every other layout gets the
        // general holder.
        return if (binding is CryptoCardBinding) AlertViewHolder(binding) else CryptoCardHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = cards[position]
        when (holder) {
            is AlertViewHolder -> {
                holder.binding.setItem(card)
                holder.binding.executePendingBindings()
                bindWatchlist(holder)
            }
            is CryptoCardHolder -> {
                holder.binding.setVariable(BoundListAdapter.CARD, card)
                holder.binding.executePendingBindings()
                // Only alert cards take a tap on the whole row.
                if (card.cardType == ALERT) {
                    holder.itemView.setOnClickListener(CryptoDetailClickListener(holder, card))
                }
            }
        }
    }

    // The post cards' taps

    /** The post a card at position shows. */
    private fun postAt(position: Int): FeedEntry? = listed.getOrNull(position)?.items?.firstOrNull()?.takeIf { it.postId != null }

    override fun onShowLive(view: View, position: Int) {
        val post = postAt(position) ?: return
        // The post is checked before the flag, so a tap on a card with no post does not block the
        // next tap.
        if (isClickable) return
        isClickable = true
        // ClearFlagRunnable clears the flag after TAP_DELAY (500 ms), so two quick taps open one
        // page.
        view.postDelayed(ClearFlagRunnable(this), TAP_DELAY)
        // The pages get every listed card's first entry that has a post id, in list order. post is
        // one of them, so openPost finds its index.
        openPost(view.context, listed.mapNotNull { it.items.firstOrNull()?.takeIf { entry -> entry.postId != null } }, post, openExtras)
    }

    /** Like, or take back the like or reaction the user gave. */
    override fun onShowCommentary(view: View, position: Int, matchItem: FeedCard) {
        val post = matchItem.items.firstOrNull() ?: return
        if (isProcessingLike) return
        isProcessingLike = true
        view.postDelayed(ClearFlagRunnable2(this), TAP_DELAY)
        // No reaction, an empty one or "none" becomes a like. Any other reaction, such as "love",
        // is taken back, not turned into a like.
        react(post, if (post.reacted.isNullOrEmpty() || post.reacted.equals("none", true)) ReactionType.LIKE else ReactionType.NONE)
        // A video's own like icon changes alone, so its video plays on.
        if (view is ImageView) FeedCard.setLikedVideo(view, post.reacted) else redraw(view, position)
    }

    /** The reactions popup over the card; the reaction picked comes to onDataLoaded. */
    fun showReactions(view: View, position: Int) {
        val post = postAt(position) ?: return
        // onDataLoaded gets only the entry, so the view and position are kept here for the redraw.
        // Each popup replaces the anchor.
        reactionsAnchor = view to position
        view.showReactionsPopup(post, this, true, view)
    }

    override fun onDataLoaded(item: FeedEntry?, reactionType: ReactionType) {
        val post = item ?: return
        // Without an anchor, a reaction is dropped and nothing is sent.
        val (view, position) = reactionsAnchor ?: return
        if (isProcessingLike) return
        isProcessingLike = true
        view.postDelayed(ClearFlagRunnableTwo(this), TAP_DELAY)
        react(post, reactionType)
        redraw(view, position)
    }

    /** Share the post's short link; isOpen shares it to WhatsApp. */
    override fun onShowSummary(view: View, position: Int, matchItem: FeedCard, isOpen: Boolean) {
        val post = matchItem.items.firstOrNull() ?: return
        // With an empty title the shared text is the link alone; otherwise it is "title", a blank
        // line, then the link.
        val title = post.content?.title.orEmpty()
        NewsFeedPageActivity.shortLink(view.context, NewsFeedPageActivity.postLink(post.postId, post.languageString), title)
            .addOnSuccessListener(ShareLinkSuccessListener(if (title.isEmpty()) "" else "$title\n\n", view, isOpen))
            .addOnFailureListener(ShareFailureListener(isOpen, view))
    }

    /** Follow the post's publisher, or stop following it. */
    override fun onAction(view: View, position: Int) {
        val post = postAt(position) ?: return
        // A post with no publisher id returns here, so nothing is sent and the follow state does
        // not change.
        PublisherFollowManager().followPublisher(AppConstants2.userId, post.publisherId ?: return)
        // The state flips without waiting for the backend; null counts as not following, so it
        // becomes true.
        post.isFollowingPublisher = post.isFollowingPublisher != true
        redraw(view, position)
    }

    /** The publisher's page. */
    override fun onShowNews(view: View, position: Int) {
        val post = postAt(position) ?: return
        view.context.startActivity(Intent(view.context, PublisherPageActivity::class.java)
            .putExtra("publisher_id", post.publisherId)
            .putExtra("publisher_name", post.publisherName)
            .putExtra(AppConstants.SCREEN_TYPE, openExtras.getString(AppConstants.SCREEN_TYPE)))
    }

    /** The post's comments; a comment written there goes to the backend and counts on the card. */
    fun showComments(view: View, position: Int) {
        val post = postAt(position) ?: return
        // The view's context may be a wrapper, so its base contexts are searched for the
        // FragmentActivity. If none is found, nothing is shown.
        val activity = generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<FragmentActivity>().firstOrNull() ?: return
        // A redraw replaces the tapped view, so each comment redraws through the list.
        val list = listHolding(view)
        // lateinit lets the listener add the new comment to the very sheet it belongs to.
        lateinit var sheet: CommentsSheet
        sheet = CommentsSheet(post.postId, object : NewsFeedPageActivity.CommentsListener {
            override fun onCommentSubmitted(comment: String?) {
                // A null comment posts nothing. postAt only returns posts with a post id, so !!
                // holds.
                CommentPoster().postComment(AppConstants2.userId, post.postId!!, "text", comment ?: return, object : CommentPoster.CommentResponseListener {
                    override fun onSuccess(response: FeedCommentResponseWrapper) {
                        // A null count counts as 0, so the first comment makes it 1.
                        post.appComments = (post.appComments ?: 0) + 1
                        response.result?.comment?.let { sheet.addComment(it) }
                        // position is the one at the tap; if rows move while the sheet is open,
                        // another row may be redrawn.
                        list?.adapter?.notifyItemChanged(position)
                    }
                })
            }

            override fun onCommentsDismissed() {}
        })
        sheet.show(activity.supportFragmentManager, "comments")
    }

    /**
     * These actions do nothing for crypto and post cards.
     */
    override fun onShowStatus(view: View, position: Int, matchItem: FeedCard, status: String) {}
    override fun onShowDetails(view: View, position: Int, feedCard: FeedCard) {}
    override fun onShowScorecard(view: View, position: Int, matchItem: FeedCard) {}
    override fun onShowSquad(view: View, position: Int) {}
    override fun onShowHighlights(view: View, position: Int) {}

    /** The big search card's share: the post's short link. */
    override fun onOpenStats(view: View, feedCard: FeedCard, position: Int) = onShowSummary(view, position, feedCard, false)

    /** The user's reaction (NONE takes it back) on the card and on the backend. */
    private fun react(post: FeedEntry, reaction: ReactionType) {
        // Missing counts are created and stored on the post, so the card shows the new numbers.
        val counts = post.reactionsCount ?: FeedEntry.ReactionsCount().also { post.reactionsCount = it }
        // The old reaction's count goes down before the new one's goes up. For example, like to
        // love gives likeCount −1 and loveCount +1. NONE matches no count, so taking back only
        // subtracts.
        count(counts, post.reacted, -1)
        post.reacted = reaction.name.lowercase()
        count(counts, post.reacted, 1)
        // reacted was set just above, so !! holds.
        NewsFeedPageActivity.sendReaction(post.postId, post.reacted!!)
    }

    /**
     * A null or unknown reaction changes no count.
     */
    private fun count(counts: FeedEntry.ReactionsCount, reaction: String?, by: Int) = when (reaction?.lowercase()) {
        "like" -> counts.likeCount += by
        "love" -> counts.loveCount += by
        "wow" -> counts.wowCount += by
        "sad" -> counts.sadCount += by
        "angry" -> counts.angryCount += by
        "laugh" -> counts.laughCount += by
        else -> Unit
    }

    /** Draws the card at position again, in the list that holds view. */
    private fun redraw(view: View, position: Int) {
        listHolding(view)?.adapter?.notifyItemChanged(position)
    }

    /**
     * This is the nearest RecyclerView above the view; a view outside any list gives null, and the
     * redraw is skipped.
     */
    private fun listHolding(view: View) = generateSequence(view.parent) { it.parent }.filterIsInstance<RecyclerView>().firstOrNull()

    /** The rows of a card's inner list (explore's reels and videos): a reel opens among the row's reels, a video its post. */
    class RowOpener(private val items: List<FeedEntry>) : OnItemDragListener, OnItemLongClickListener {
        override fun onItemDrag(view: View, position: Int) {
            // The reels screen reads its cards from cardsMap["reels"], which each drag replaces.
            // Each entry becomes its own big-video card, and position picks the first one shown.
            AppConstants.cardsMap["reels"] = ArrayList(items.map { FeedCard(AppConstants.FeedCacheKeys.MEDIA_VIDEO_BIG.name.lowercase(), listOf(it)) })
            view.context.startActivity(Intent(view.context, ReelsActivity::class.java).putExtra("position", position))
        }

        override fun onItemLongClick(view: View, position: Int) {
            // A position outside items opens nothing.
            openPost(view.context, items, items.getOrNull(position) ?: return, Bundle())
        }
    }

    companion object {
        const val ALERT = "crypto_alert"

        /**
         * The watchlist card's taps: the whole watchlist, the price alerts; the card hears the
         * watchlist change. The news feed's adapter draws the card too.
         */
        fun bindWatchlist(holder: AlertViewHolder) {
            // The whole card opens the watchlist; the inner card view opens the alerts.
            holder.binding.rootLayout.setOnClickListener(WatchlistClickListener(holder))
            holder.binding.cardView.setOnClickListener(CryptoAlertClickListener(holder))
            (holder.binding.recyclerView.adapter as? CoinListAdapter)?.let {
                // Only the last bound watchlist card hears changes, and only when its inner list
                // is a CoinListAdapter.
                AppConstants.cryptoWatchListListener = CryptoWatchListListener(it)
            }
        }

        /** A second tap within this many milliseconds is not taken. */
        private const val TAP_DELAY = 500L

        /**
         * Opens post on its page; the pages move between posts (AppConstants.feedList), in the
         * order the list shows them.
         */
        fun openPost(context: Context, posts: List<FeedEntry>, post: FeedEntry, extras: Bundle) {
            // feedList is replaced on every open. "position" is the post's index in it, or −1 when
            // post is not in posts.
            AppConstants.feedList = ArrayList(posts.map { PostDetailsModel(postOf(it)) })
            // Native posts open their own page; all others open the news feed page.
            context.startActivity(Intent(context, if (post.isNative) PostNativeDetailActivity::class.java else NewsFeedPageActivity::class.java)
                .putExtras(extras)
                .putExtra("position", posts.indexOf(post))
                .putExtra("from_app", true)
                .putExtra("post_id", post.postId)
                .putExtra("language", post.languageString))
        }

        /**
         * Missing content fields become empty strings and lists, so the post page never gets null
         * for them.
         */
        private fun postOf(entry: FeedEntry) = PostDetailsModel.Post().apply {
            post_id = entry.postId
            isNative = entry.isNative
            content.caption = entry.content?.title.orEmpty()
            content.description = entry.content?.description.orEmpty()
            content.media_list = entry.content?.mediaList.orEmpty()
            publishedOn = entry.publishedOn
            publisherId = entry.publisherId
            publisherName = entry.publisherName
            publisherProfilePic = entry.publisherProfilePic
            language = entry.languageString
            reactionCount = entry.reactionsCount
            reacted = entry.reacted
            appComments = entry.appComments
        }

        /**
         * Types are matched exactly here, without lowercasing; a type outside this map is dropped
         * from cards.
         */
        private val LAYOUTS = mapOf(
            CoinListAdapter.WATCHLIST to R.layout.layout_crypto_watchlist,
            CoinListAdapter.GAINERS to R.layout.layout_crypto_gainers,
            ALERT to R.layout.item_crypto_alert_list,
            "coin_overview" to R.layout.item_coin_overview,
            "coin_links" to R.layout.item_coin_links
        )
    }
}
