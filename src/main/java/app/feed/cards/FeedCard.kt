package app.feed.cards

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.nativead.NativeAdUtils
import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.adapter.CoinListAdapter
import app.feed.adapter.CryptoAlertAdapter
import app.feed.adapter.HashtagsAdapter
import app.feed.adapter.InterestAdapter
import app.feed.core.ads.ReactionIconHelper
import app.feed.listeners.HashtagClickListener
import app.feed.listeners2.OnIdChangeListener
import app.feed.listeners2.OnItemDoubleClickListener
import app.feed.listeners2.OnItemHoldListener
import app.feed.listeners2.OnViewAttachListener
import app.feed.listeners2.OnViewDetachListener
import app.model.PlayerRankingData
import app.feed.adapter.FeedPostAdapter
import app.feed.adapter.TrendingPostAdapter
import com.calvetec.newsfeedsdk.customview.PlayerRankingView
import coil.ImageLoader
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.flexbox.FlexboxLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import de.hdodenhof.circleimageview.CircleImageView
import master.feed.news.video.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref

/**
 * A card of the feed: its type and its items (for most types one item, the post it shows). The
 * companion holds the binding adapters the card layouts call.
 */
class FeedCard(
    var cardType: String? = null,
    var items: List<FeedEntry> = ArrayList(),
    var sideText: String? = null,
    var coinId: String? = null,
    var coinName: String? = null,
    var imageLink: String? = null
) {
    companion object {
        /**
         * Tried in this order. The first pattern is read in the device's time zone, the two 'Z'
         * patterns in UTC.
         */
        private val DATE_FORMATS = arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'")

        /** The one feed video playing at a time. */
        private val currentPlayer = Ref.ObjectRef<SimpleExoPlayer>()

        /** The view with the id nearest to view: in its own card rather than anywhere in the window. */
        private fun <T : View> nearest(view: View, id: Int): T? {
            // The search starts at view itself. findViewById searches a view and all its
            // descendants, so the first ancestor whose subtree has the id wins.
            var parent: View? = view
            while (parent != null) {
                parent.findViewById<T>(id)?.let { return it }
                parent = parent.parent as? View
            }
            // No view up to the root has the id.
            return null
        }

        /**
         * Locale.US keeps "." as the decimal mark. 1_500 gives "1.5K" and 1_200_000 gives "1.2M".
         * 999_999 gives "1000.0K", because 999.999 is rounded after the thousand branch is picked.
         * Counts below 1,000, and negative counts, are shown as plain numbers.
         */
        private fun formatCount(count: Long): String = when {
            count >= 1_000_000 -> String.format(Locale.US, "%.1fM", count / 1_000_000.0)
            count >= 1_000 -> String.format(Locale.US, "%.1fK", count / 1_000.0)
            else -> count.toString()
        }

        /** The font the user chose, else the layout's font. */
        @BindingAdapter("fontFamily")
        @JvmStatic
        fun setFontFamily(view: TextView?, font: Int) {
            // Font 0 means the layout gave no font. The view is then left alone, and
            // customTypeface is not applied either.
            if (view != null && font != 0) {
                view.typeface = AppConstants2.customTypeface ?: ResourcesCompat.getFont(view.context, font)
            }
        }

        /** A native ad of the ad unit (or of the card's item id) in the card's container. */
        @BindingAdapter("adUnit", "adId")
        @JvmStatic
        fun loadAd(container: LinearLayout, adUnit: String?, adId: String?) {
            // adUnit wins over adId. When both are null the ad code gets "".
            NativeAdUtils.showNativeAd(container, R.layout.native_ad_feed, adUnit ?: adId ?: "", null)
        }

        @BindingAdapter("adUnitLarge")
        @JvmStatic
        fun loadAdLarge(container: LinearLayout, adUnit: String?) {
            NativeAdUtils.showNativeAd(container, R.layout.native_ad_feed, adUnit ?: "", null)
        }

        /** A post's image; media-image cards may show it over a blurred copy of itself. */
        @BindingAdapter("imageUrl", "blur", "cardType")
        @JvmStatic
        fun loadImage(view: AppCompatImageView, url: String?, blur: Boolean, cardType: String?) {
            // Glide ties the request to the view, so rebinding a reused view replaces its earlier
            // load.
            Glide.with(view).load(url).listener(BlurredImageListener(url, view, cardType, blur)).into(view)
        }

        /** The image loader of the publishers' logos, and the app it loads for. */
        private var logoLoader: ImageLoader? = null
        private var logoLoaderApp: Context? = null

        /** A publisher's logo; without one, the publisher's initial in the text view initialId. */
        @BindingAdapter("imageUrl", "initialView", "publisherName")
        @JvmStatic
        fun loadImage(view: CircleImageView, url: String?, initialId: Int, name: String?) {
            // Searched for from the logo view, so the initial found is the one in this row's card.
            val initial = nearest<AppCompatTextView>(view, initialId)
            if (url.isNullOrEmpty()) {
                view.visibility = View.GONE
                initial?.visibility = View.VISIBLE
                // The first character, uppercased. A null or empty name shows nothing.
                initial?.text = name?.take(1)?.uppercase() ?: ""
                return
            }
            if (initial == null) {
                // Without an initial view there is nothing to fall back to, so a plain Glide load
                // does.
                Glide.with(view).load(url).into(view)
            } else {
                // Through Coil, whose target shows the initial when the logo cannot be had; a
                // reused row shows the logo until then.
                view.visibility = View.VISIBLE
                initial.visibility = View.GONE
                val app = view.context.applicationContext
                // One ImageLoader is shared by every logo. It is rebuilt only when the application
                // context is a different object.
                val loader = logoLoader?.takeIf { logoLoaderApp === app } ?: ImageLoader(app).also { logoLoader = it; logoLoaderApp = app }
                // The request is built from the view's own context, while the loader uses the
                // application's.
                loader.enqueue(ImageRequest.Builder(view.context).data(url).target(PublisherInitialCallback(view, initial, name ?: "", view)).build())
            }
        }

        /** The title, or the text when the post has no title. */
        @BindingAdapter("title", "description")
        @JvmStatic
        fun setTitle(view: TextView, title: String?, description: String?) {
            // A blank title counts as none. The description's HTML tags are stripped and the text
            // is trimmed.
            view.text = if (!title.isNullOrBlank()) title
            else Html.fromHtml(description ?: "", Html.FROM_HTML_MODE_COMPACT).toString().trim()
        }

        /** How long ago the post was published ("5 minutes ago"); a date it cannot read as is. */
        @BindingAdapter("formattedTime")
        @JvmStatic
        fun setFormattedTime(view: TextView, publishedOn: String?) {
            if (publishedOn.isNullOrEmpty()) {
                // This also clears the text a reused row showed before.
                view.text = ""
                return
            }
            for (pattern in DATE_FORMATS) {
                // A new SimpleDateFormat is made each time, because one instance is not safe to
                // share between threads.
                val format = SimpleDateFormat(pattern, Locale.US)
                if (pattern.endsWith("'Z'")) format.timeZone = TimeZone.getTimeZone("UTC")
                // A text a pattern cannot read moves on to the next pattern.
                val date = try { format.parse(publishedOn) } catch (e: Exception) { null } ?: continue
                // Relative to now, with minutes as the finest unit.
                view.text = DateUtils.getRelativeTimeSpanString(date.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
                return
            }
            // No pattern could read the text.
            view.text = publishedOn
        }

        /** The user's reaction to the post, or the plain like icon. */
        @BindingAdapter("liked")
        @JvmStatic
        fun setLiked(view: ImageView, reacted: String?) {
            // A null reaction is treated as "none", which gives the plain icon.
            view.setImageDrawable(ReactionIconHelper().getIcon(reacted ?: "none", view.context, false))
        }

        /** As setLiked, on a video: the plain icon is white. */
        @BindingAdapter("likedVideo")
        @JvmStatic
        fun setLikedVideo(view: ImageView, reacted: String?) {
            view.setImageDrawable(ReactionIconHelper().getIcon(reacted ?: "none", view.context, true))
        }

        /** The icon of the platform the post comes from; none for the feed's own posts. */
        @BindingAdapter("platform")
        @JvmStatic
        fun setPlatform(view: ImageView, platform: String?) {
            val icon = when (platform?.lowercase(Locale.ROOT)) {
                "youtube" -> R.drawable.ic_platform_youtube
                "facebook" -> R.drawable.ic_platform_facebook
                "instagram" -> R.drawable.ic_platform_instagram
                "twitter" -> R.drawable.ic_platform_twitter
                else -> null
            }
            if (icon == null) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                view.setImageResource(icon)
            }
        }

        /** The video marks over a post's image: shown for videos and YouTube posts. */
        @BindingAdapter("isVideo", "platform")
        @JvmStatic
        fun setYoutubeView(view: View, isVideo: Boolean, platform: String?) {
            // Either flag is enough. A YouTube post shows the marks even when isVideo is false.
            val video = isVideo || platform.equals("youtube", ignoreCase = true)
            view.visibility = if (video) View.VISIBLE else View.GONE
        }

        @BindingAdapter("following")
        @JvmStatic
        fun setFollowing(view: TextView, following: Boolean) {
            // Also resets the label of a reused row.
            view.setText(if (following) R.string.following else R.string.follow)
        }

        /** The post's reactions of every kind together; nothing when there are none. */
        @BindingAdapter("likes", "angry", "laugh", "love", "sad", "wow")
        @JvmStatic
        fun setPostLikes(view: TextView, like: Int, angry: Int, laugh: Int, love: Int, sad: Int, wow: Int) {
            // Added as a Long, so six large Int counts cannot overflow. 1,200 likes plus 300 loves
            // show "1.5K".
            val total = like.toLong() + angry + laugh + love + sad + wow
            view.text = if (total > 0) formatCount(total) else ""
        }

        private fun player(view: View, url: String, postId: String?, listener: OnIdChangeListener?, position: Int,
                           youtubeLayout: LinearLayout?): SimpleExoPlayer {
            // A new player on every call. Each caller releases the view's old player before
            // assigning this one.
            val player = SimpleExoPlayer.Builder(view.context).build()
            // Without a post id, the url serves as the media id.
            player.setMediaItem(MediaItem.Builder().setUri(url).setMediaId(postId ?: url).build())
            if (youtubeLayout != null && listener != null) {
                // The listener is added only when both the layout and the listener are given.
                // setVideoUrl passes neither, so its players get none.
                player.addListener(ExoPlayerListener(url, youtubeLayout, listener, position, player, currentPlayer))
            }
            // The shared mute flag is read once, when the player is made.
            player.volume = if (AppConstants.isMuted) 0f else 1f
            player.prepare()
            return player
        }

        /**
         * A feed video in its card: the player view gets the video (looping for short videos), the
         * mute button switches the sound of every feed video, and a card without a video says so.
         */
        @BindingAdapter("videoUrl", "unavailable", "playerLayout", "mute", "playController", "postId", "shortVideo")
        @JvmStatic
        fun setVideoUrl(view: View, url: String?, unavailableId: Int, playerId: Int, muteId: Int, controllerId: Int,
                        postId: String?, shortVideo: Boolean) {
            val unavailable = nearest<View>(view, unavailableId)
            val controller = nearest<View>(view, controllerId)
            val playerView = (view as? PlayerView) ?: nearest(view, playerId)
            // The unavailable view and the controller are found from this card, so only this card
            // changes.
            if (url.isNullOrEmpty() || playerView == null) {
                unavailable?.visibility = View.VISIBLE
                controller?.visibility = View.GONE
                return
            }
            unavailable?.visibility = View.GONE
            controller?.visibility = View.VISIBLE
            // The old player is released first, so a reused view does not keep an idle player
            // holding its resources.
            playerView.player?.release()
            val player = player(view, url, postId, null, 0, null)
            // Short videos loop. Others stop at the end.
            player.repeatMode = if (shortVideo) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            playerView.player = player
            // The mute flag is shared by all feed videos. This player's volume follows at once;
            // other players take the flag when they are built.
            nearest<ImageView>(view, muteId)?.setOnClickListener {
                AppConstants.isMuted = !AppConstants.isMuted
                player.volume = if (AppConstants.isMuted) 0f else 1f
            }
        }

        /** Tells the hold listener when the video card comes into the window and the double-click one when it leaves. */
        @BindingAdapter("onDoubleClick", "onHold", "position")
        @JvmStatic
        fun setListener(view: View, doubleClick: OnItemDoubleClickListener?, hold: OnItemHoldListener?, position: Int) {
            (view.getTag(R.id.attachListener) as? View.OnAttachStateChangeListener)?.let {
                // The listener from an earlier bind is removed first, so rebinding a reused view
                // does not stack listeners.
                view.removeOnAttachStateChangeListener(it)
            }
            val listener = AttachStateListener(hold, position, doubleClick)
            // The listener is kept in the tag so that the next bind can find and remove it.
            view.setTag(R.id.attachListener, listener)
            view.addOnAttachStateChangeListener(listener)
        }

        /**
         * A big video: YouTube posts play their short code in a YouTube player in the card's
         * llYoutubeView, others play the address in the player view; the listener hears when
         * the video at position ends.
         */
        @BindingAdapter("bigVideoUrl", "shortCode", "platform", "position", "onIdChange")
        @JvmStatic
        fun setBigVideoUrl(view: PlayerView, url: String?, shortCode: String?, platform: String?, position: Int,
                           listener: OnIdChangeListener?) {
            val youtubeLayout = nearest<LinearLayout>(view, R.id.llYoutubeView)
            // The YouTube player is used only when there is a short code and the card has
            // llYoutubeView. Otherwise the url plays in the ExoPlayer view.
            if (platform.equals("youtube", ignoreCase = true) && !shortCode.isNullOrEmpty() && youtubeLayout != null) {
                view.visibility = View.GONE
                // The hidden ExoPlayer is released, so it does not keep playing or holding
                // resources behind the YouTube view.
                view.player?.release()
                view.player = null
                val youtubeView = YouTubePlayerView(view.context)
                youtubeView.addYouTubePlayerListener(YoutubePlayerCallback(shortCode))
                // Earlier YouTube views are released before they are removed, so their players
                // stop.
                for (i in 0 until youtubeLayout.childCount) (youtubeLayout.getChildAt(i) as? YouTubePlayerView)?.release()
                youtubeLayout.removeAllViews()
                youtubeLayout.addView(youtubeView)
                return
            }
            view.visibility = View.VISIBLE
            if (url.isNullOrEmpty()) {
                // A card without an address keeps no player from its last bind.
                view.player?.release()
                view.player = null
                return
            }
            view.player?.release()
            view.player = player(view, url, null, listener, position, youtubeLayout)
        }

        /** A podcast's length: seconds shown as m:ss or h:mm:ss, any other text as it is. */
        @BindingAdapter("podcastDuration")
        @JvmStatic
        fun setPodcastDuration(view: TextView, duration: String?) {
            // Decimal seconds are cut down: "3725.9" shows "1:02:05" and "125" shows "2:05". Text
            // that is not a number is shown as it is.
            val seconds = duration?.toDoubleOrNull()?.toLong()
            view.text = if (seconds == null) duration ?: "" else DateUtils.formatElapsedTime(seconds)
        }

        @BindingAdapter("description")
        @JvmStatic
        fun setDescription(view: TextView, text: String?) {
            view.text = Html.fromHtml(text ?: "", Html.FROM_HTML_MODE_COMPACT).toString().trim()
        }

        /** The COVID card, opening on the figures of the entry's initial region. */
        @BindingAdapter("covidItem")
        @JvmStatic
        fun setCovidItem(view: LinearLayout, entry: FeedEntry?) {
            // A missing list, or an index outside it, leaves the card as it is.
            val stats = entry?.covidData?.getOrNull(entry.covidInitialStateIndex) ?: return
            setCovidData(view, stats)
        }

        /** One region's COVID figures in the card's labelled fields. */
        @JvmStatic
        fun setCovidData(view: View, stats: FeedEntry.CovidStats) {
            nearest<TextView>(view, R.id.tvTitle)?.text = stats.region
            nearest<TextView>(view, R.id.tvLabelTwo)?.text = formatCount(stats.confirmed)
            nearest<TextView>(view, R.id.tvLabelFour)?.text = formatCount(stats.active)
            nearest<TextView>(view, R.id.tvLabelSix)?.text = formatCount(stats.recovered)
            nearest<TextView>(view, R.id.tvLabelEight)?.text = formatCount(stats.deceased)
        }

        @BindingAdapter("feedPostsCategory")
        @JvmStatic
        fun setFeedPostsCategory(rv: RecyclerView, items: List<FeedEntry>?) {
            // Post page: the rows open their post's page.
            if (rv.layoutManager == null) rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
            rv.adapter = FeedPostAdapter(items ?: emptyList())
        }

        @BindingAdapter("feedVideosHorizontal")
        @JvmStatic
        fun setFeedVideosHorizontal(rv: RecyclerView, items: List<FeedEntry>?) {
            // A null list gives the row opener an empty list.
            BoundListAdapter.show(rv, R.layout.item_feed_video_horizontal, items, listener = CryptoAlertAdapter.RowOpener(items.orEmpty()), horizontal = true)
        }

        @BindingAdapter("popularAccounts")
        @JvmStatic
        fun setPopularAccounts(rv: RecyclerView, items: List<FeedEntry>?) {
            BoundListAdapter.show(rv, R.layout.item_popular_account, items, horizontal = true)
        }

        @BindingAdapter("feedReels")
        @JvmStatic
        fun setFeedReels(rv: RecyclerView, items: List<FeedEntry>?) {
            BoundListAdapter.show(rv, R.layout.item_reel, items, listener = CryptoAlertAdapter.RowOpener(items.orEmpty()), horizontal = true)
        }

        /** The podcast categories and publishers: the first nine, the rest behind "show more". */
        @BindingAdapter("hashtagsPlatforms")
        @JvmStatic
        fun setHashtagsPlatforms(rv: RecyclerView, items: List<FeedEntry>?) {
            if (rv.layoutManager == null) {
                rv.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
            }
            val all = ArrayList(items ?: emptyList())
            // Both lists are copies: the first nine items, and all of them for "show more". Nine
            // or fewer items leave nothing extra.
            rv.adapter = HashtagsAdapter(ArrayList(all.take(9)), all)
        }

        @BindingAdapter("trendingPosts")
        @JvmStatic
        fun setTrendingPosts(rv: RecyclerView, items: List<FeedEntry>?) {
            // Post page: the rows open their post's page.
            if (rv.layoutManager == null) rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
            rv.adapter = TrendingPostAdapter(items ?: emptyList())
        }

        @BindingAdapter("cryptoItems", "cardType")
        @JvmStatic
        fun setCryptoItems(rv: RecyclerView, items: List<FeedEntry>?, cardType: String?) {
            if (rv.layoutManager == null) {
                rv.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
            }
            // A null list gives an empty coin list.
            rv.adapter = CoinListAdapter(ArrayList(items ?: emptyList()), CoinListAdapter.GAINERS)
        }

        @BindingAdapter("cryptoWatchlist", "cardType")
        @JvmStatic
        fun setCryptoWatchlist(rv: RecyclerView, items: List<FeedEntry>?, cardType: String?) {
            if (rv.layoutManager == null) {
                rv.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(rv.context)
            }
            rv.adapter = CoinListAdapter(ArrayList(items ?: emptyList()), CoinListAdapter.WATCHLIST)
        }

        /** The languages to pick from; a tap on one goes to the card's listener. */
        @BindingAdapter("languageCard", "listener")
        @JvmStatic
        fun setLanguageCard(rv: RecyclerView, items: List<FeedEntry>?, listener: OnViewDetachListener?) {
            // A row tap calls the listener's onViewDetached with the tapped view. Without a
            // listener, rows get no click.
            BoundListAdapter.show(rv, R.layout.item_feed_language, items, horizontal = true,
                rowClick = listener?.let { View.OnClickListener { v -> it.onViewDetached(v) } })
        }

        @BindingAdapter("interestsCard", "listener")
        @JvmStatic
        fun setInterestsCard(rv: RecyclerView, items: List<FeedEntry>?, listener: OnViewAttachListener?) {
            if (rv.layoutManager == null) {
                rv.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
            }
            rv.adapter = InterestAdapter(items ?: emptyList(), listener)
        }

        /** The hashtags as chips, one per entry. */
        @BindingAdapter("hashtagsList")
        @JvmStatic
        fun setHashtagsList(layout: FlexboxLayout, items: List<FeedEntry>?) {
            // Old chips are cleared first, so rebinding replaces them instead of adding more.
            layout.removeAllViews()
            for (entry in items ?: emptyList()) {
                val chip = AppCompatTextView(layout.context)
                // A null id shows a bare "#" and sends "" to the click listener.
                chip.text = "#" + (entry.id ?: "")
                // Padding is in pixels, so the chips' padding looks different on screens of
                // different density.
                chip.setPadding(16, 8, 16, 8)
                chip.setOnClickListener(HashtagClickListener(layout, entry.id ?: ""))
                layout.addView(chip)
            }
        }

        /** A coin's alerts, one line each with its target. */
        @BindingAdapter("cryptoAlertList")
        @JvmStatic
        fun setCryptoAlertList(layout: LinearLayout, items: List<FeedEntry>?) {
            // Old lines are cleared first, so rebinding replaces them.
            layout.removeAllViews()
            for (entry in items ?: emptyList()) {
                val line = AppCompatTextView(layout.context)
                line.text = entry.value
                layout.addView(line)
            }
        }

        /** A coin's links, each opening its address. */
        @BindingAdapter("cryptoLinks")
        @JvmStatic
        fun setCryptoLinks(layout: LinearLayout, links: FeedEntry.Links?) {
            layout.removeAllViews()
            val named = listOf("Website" to links?.website, "Explorer" to links?.explorer,
                "Twitter" to links?.twitter, "Reddit" to links?.reddit)
            for ((label, url) in named) {
                // Links without an address are skipped, and the rest keep this fixed order.
                if (url.isNullOrEmpty()) continue
                val link = AppCompatTextView(layout.context)
                link.text = label
                // startActivity throws ActivityNotFoundException if no app can open the address.
                link.setOnClickListener { it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                layout.addView(link)
            }
        }

        /** The points table: one row per team, its name and its points. */
        @BindingAdapter("pointsTableItems", "cardType")
        @JvmStatic
        fun setPointsTableItems(table: TableLayout, items: List<FeedEntry>?, cardType: String?) {
            // The rows are rebuilt on every bind.
            table.removeAllViews()
            for (entry in items ?: emptyList()) {
                val row = TableRow(table.context)
                // Two cells per row: the entry's id, then its value.
                for (text in listOf(entry.id, entry.value)) {
                    val cell = AppCompatTextView(table.context)
                    cell.text = text
                    cell.setPadding(8, 8, 8, 8)
                    row.addView(cell)
                }
                table.addView(row)
            }
        }

        /** The player rankings the card's entry holds, by format. */
        @BindingAdapter("playerRankings")
        @JvmStatic
        fun setPlayerRankingView(view: PlayerRankingView, items: List<FeedEntry>?) {
            // Only the first entry is used, and an empty list leaves the view as it is.
            val entry = items?.firstOrNull() ?: return
            view.setData(PlayerRankingData(entry.t20, entry.odi, entry.test))
        }

        /** A tick on an interest the user follows. */
        @BindingAdapter("checkIsInterest")
        @JvmStatic
        fun checkIsInterest(view: ImageView, interestId: String?) {
            // A null interestId matches only interests whose keyId is also null.
            val followed = AppConstants2.interests.any { it.keyId == interestId }
            view.setImageResource(if (followed) R.drawable.ic_tick_selected else R.drawable.ic_tick)
        }

        /** A price as dollars and cents ("$1,234.56"). */
        @BindingAdapter("cryptoFormattedValue")
        @JvmStatic
        fun setCryptoFormattedValue(view: TextView, value: Double) {
            // 1234.5 shows "$1,234.50".
            view.text = String.format(Locale.US, "$%,.2f", value)
        }

        @BindingAdapter("cryptoLiquidityValue")
        @JvmStatic
        fun setCryptoLiquidityValue(view: TextView, value: Double) {
            // Two decimals with no grouping: 1234.5 shows "1234.50".
            view.text = String.format(Locale.US, "%.2f", value)
        }

        /** A large amount of dollars in short ("$1.2B"). */
        @BindingAdapter("marketCap")
        @JvmStatic
        fun setMarketCap(view: TextView, value: Double) {
            // 2.5e9 shows "$2.50B". Amounts under a million, and negative ones, are shown in full
            // with commas.
            view.text = when {
                value >= 1e12 -> String.format(Locale.US, "$%.2fT", value / 1e12)
                value >= 1e9 -> String.format(Locale.US, "$%.2fB", value / 1e9)
                value >= 1e6 -> String.format(Locale.US, "$%.2fM", value / 1e6)
                else -> String.format(Locale.US, "$%,.2f", value)
            }
        }

        /** A team's score: both innings, "&"-joined, when it has batted twice. */
        @BindingAdapter("score", "secondScore")
        @JvmStatic
        fun setMatchScore(view: TextView, score: String?, secondScore: String?) {
            // "245" and "180/4" give "245 & 180/4". With only one score, that score is shown
            // alone. With none, nothing is shown.
            view.text = listOf(score, secondScore).filter { !it.isNullOrEmpty() }.joinToString(" & ")
        }

        /** What a match card says of the match: its result, or when it starts. */
        @BindingAdapter("liveMatchValue")
        @JvmStatic
        fun setLiveMatchValue(view: TextView, entry: FeedEntry?) {
            // An empty result counts as none, so the start time is shown instead.
            view.text = entry?.matchresult?.ifEmpty { null } ?: entry?.matchdate_ist ?: ""
        }

        /** A card's width in dp, or "match_parent"; no width keeps the layout's. */
        @BindingAdapter("layoutWidth")
        @JvmStatic
        fun setWidth(card: CardView, width: String?) {
            // A card with no layout params yet is left alone.
            val params = card.layoutParams ?: return
            params.width = when {
                width == "match_parent" -> ViewGroup.LayoutParams.MATCH_PARENT
                // "120" on a screen of density 2.0 gives 240 px. Any other text leaves the width
                // as it is.
                width?.toIntOrNull() != null -> (width.toInt() * card.resources.displayMetrics.density).toInt()
                else -> return
            }
            // Setting the params again makes the card lay itself out with the new width.
            card.layoutParams = params
        }
    }
}
