package app.feed.cards

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.model.PlayerRankingData
import app.model.Thumbnail
import com.bumptech.glide.Glide
import com.google.gson.annotations.SerializedName

/**
 * One item of a feed card: a post, a video, a match, a coin, an interest, a language or a tab,
 * as the card's type says. Fields a type does not use stay empty.
 */
class FeedEntry(
    _id: String? = null,
    isTabSelected: Boolean = false,
    var coinId: String? = null,
    var coinName: String? = null,
    var coinSymbol: String? = null
) {
    /**
     * Gson reads the JSON field "_id" into id; the constructor's _id only sets the starting value.
     */
    @SerializedName("_id")
    var id: String? = _id
    /**
     * Java and data binding see this getter as getSelected, so the property reads as "selected"
     * there.
     */
    @get:JvmName("getSelected")
    var isSelected: Boolean = isTabSelected
    var value: String? = null
    var link: String? = null
    var imageLink: String? = null
    var onHit: String? = null
    var interest: String? = null
    var thumbnails: Thumbnail? = null
    var language: String? = null
    var nativeName: String? = null
    var languageString: String? = null
    var updated_at: String? = null

    // posts and videos
    var postId: String? = null
    var content: FeedContent? = null
    var publisherId: String? = null
    var publisherName: String? = null
    var publisherProfilePic: String? = null
    var publishedOn: String? = null
    var platform: String? = null
    /** The user's reaction to the post ("like", "love", ...), "none" or empty when none. */
    @get:JvmName("isReacted")
    var reacted: String? = null
    var isVideo: Boolean? = null
    var isNative: Boolean = false
    var shortVideo: Boolean = false
    var isFollowingPublisher: Boolean? = null
    var appComments: Int? = null
    var reactionsCount: ReactionsCount? = null

    // matches
    var seriesname: String? = null
    var matchdate_ist: String? = null
    var matchresult: String? = null
    var teama: String? = null
    var teamb: String? = null
    var teama_image: String? = null
    var teamb_image: String? = null
    var inn_score_1: String? = null
    var inn_score_2: String? = null
    var inn_score_3: String? = null
    var inn_score_4: String? = null

    // player rankings, by format
    var t20: PlayerRankingData.Rankings? = null
    var odi: PlayerRankingData.Rankings? = null
    var test: PlayerRankingData.Rankings? = null

    // coins
    var allTimeHigh: Double = 0.0
    var allTimeLow: Double = 0.0
    var liquidityScore: Double = 0.0
    var hVol: Double = 0.0
    var marketCap: Double = 0.0
    var marketCapRank: Int = 0
    var links: Links? = null
    // coins: the price now and its change over a day, and a price history (crypto)
    var current_price: Double = 0.0
    var priceChange24h: Double = 0.0
    var timestamps: List<String>? = null
    var prices: List<Double>? = null

    // COVID tracker
    var covidData: List<CovidStats> = ArrayList()
    var covidInitialStateIndex: Int = 0
    var covidCountryIndex: Int = 0

    // Cricket: a match's file (its id in the live scores) and its teams' ids; a tab's key
    var matchfile: String? = null
    var teama_Id: String? = null
    var teamb_Id: String? = null
    var key_id: String? = null

    // Videos and impressions: where the feed got the post
    var source: String? = null

    class ReactionsCount(
        var likeCount: Int = 0,
        var angryCount: Int = 0,
        var laughCount: Int = 0,
        var loveCount: Int = 0,
        var sadCount: Int = 0,
        var wowCount: Int = 0
    )

    /** A coin's web links, each a label and an address. */
    class Links(var website: String? = null, var explorer: String? = null, var twitter: String? = null, var reddit: String? = null)

    /** The COVID figures of one region. */
    class CovidStats(
        var region: String? = null,
        var confirmed: Long = 0,
        var active: Long = 0,
        var recovered: Long = 0,
        var deceased: Long = 0
    )

    companion object {
        /**
         * Two adapters bind "image". Data binding uses this one when only image is set and the
         * other when name and card are also set.
         */
        @BindingAdapter("image")
        @JvmStatic
        fun setImage(view: ImageView, url: String?) {
            Glide.with(view).load(url).into(view)
        }

        /**
         * A round avatar inside the card cardId: with no picture the card is hidden and the name
         * stands as the view's description.
         */
        @BindingAdapter("image", "name", "card")
        @JvmStatic
        fun setImage(view: ImageView, url: String?, name: String?, cardId: Int) {
            // The card is looked up from the root of the window's views, so cardId may be any view
            // there, not only an ancestor. If the view has no parent, card is null and only the
            // image and description are set.
            val card = (view.parent as? View)?.rootView?.findViewById<View>(cardId)
            view.contentDescription = name
            // An empty url counts as no picture, the same as null. The image keeps what it showed
            // before.
            if (url.isNullOrEmpty()) {
                card?.visibility = View.GONE
                return
            }
            // The card is made visible again so that a view bound earlier without a picture
            // reappears.
            card?.visibility = View.VISIBLE
            Glide.with(view).load(url).into(view)
        }

        @BindingAdapter("visible")
        @JvmStatic
        fun setVisibility(view: View, visible: Boolean) {
            // GONE gives up the view's space in the layout.
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /** A tab's indicator: shown under the selected tab only. */
        @BindingAdapter("tabVisibility")
        @JvmStatic
        fun tabVisibility(view: View, selected: Boolean) {
            // INVISIBLE keeps the indicator's space, so the tabs do not shift when the selection
            // moves.
            view.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }
    }

    // Post page: what a report of the post sends along
    /** The post's topics (interest keys). */
    var interests: List<String>? = null
    /** The list the post was shown in, and where that list came from. */
    var feedType: String? = null
    var postSource: String? = null
}
