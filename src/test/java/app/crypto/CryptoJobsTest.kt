/*
 * Drives the crypto cards on a returning user's news feed and the screens they open, checking each
 * tap's started intent or the activity it brings up. CryptoFlow holds every test until the feed
 * SDK has a user id and a stored JWT_TOKEN, and it wipes the static watchlist state afterwards, so
 * a coin starred in one test cannot show up on the next test's card. The helpers fetch coins
 * straight from the API, open the feed page, force layout so card holders exist, and follow
 * started intents into the next activity.
 */
package app.crypto

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.NewsPrefs
import app.crypto.alert.AlertHostFragment
import app.crypto.alert.CryptoAlertPriceFragment
import app.crypto.alert.CryptoAlertSelectFragment
import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.CurrencyUtils
import app.feed.adapter.CoinListAdapter
import app.feed.adapter.CryptoAlertAdapter
import app.feed.adapter.FeedAdapter
import app.feed.databinding.CryptoCardBinding
import app.feed.home.FeedFlow
import master.feed.news.video.ui.home.HomeActivity
import app.feed.cards.FeedCard
import app.feed.cards.FeedEntry
import app.feed.databinding.CoinHeaderBindingImpl
import app.feed.databinding.CryptoItemsBinding
import app.feed.databinding.CryptoSummaryBinding
import app.network.ApiServiceBuilder
import app.repository.CryptoApi
import com.calvetec.newsfeedsdk.activity.CryptoCoinDetailsActivity
import com.calvetec.newsfeedsdk.activity.CryptoListActivity
import com.calvetec.newsfeedsdk.activity.CryptoMainAlertActivity
import com.squareup.picasso.PicassoProvider
import master.feed.news.video.R
import master.feed.news.video.ui.onboarding.OnboardingFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The crypto screens run for the app's user; the watchlist, kept in statics, is forgotten after each test. */
abstract class CryptoFlow : FeedFlow() {

    /** The app's user. */
    @Before
    fun start() {
        // The crypto calls send JWT_TOKEN, so each test waits until the token is stored and
        // non-empty and the user id is set.
        waitFor("the feed SDK's user") { AppConstants2.userId != null && !NewsPrefs.getInstance()!!.getString("JWT_TOKEN").isNullOrEmpty() }
    }

    @After
    fun forgetWatchlist() {
        // These statics outlive a single test in the same process; clearing the maps and dropping
        // the listeners keeps one test's starred coins and screens out of the next.
        AppConstants.cryptoWatchlist.clear()
        AppConstants.cryptoWatchlistItems.clear()
        AppConstants.cryptoWatchListListener = null
        CryptoCoinDetailsActivity.refreshListener = null
        CryptoCoinDetailsActivity.watchlistListener = null
    }
}

/**
 * The crypto jobs as the feed's crypto cards open them, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoJobsTest : CryptoFlow() {

    /** The first page of coins (or a page in another order) as the app asks the backend for it. */
    private fun coins(order: String? = null): List<FeedEntry> {
        // Set only from onSuccess; the request asks for the first page and passes order through,
        // so coins("gainers") yields the gainers ordering.
        var coins: List<FeedEntry>? = null
        CryptoApi().getCryptoDetails(0, null, null, object : CryptoApi.CryptoDetailsCallback {
            override fun onSuccess(cryptoResponse: CryptoApi.CryptoResponse, url: String, newLastTimeStamp: Long) {
                coins = cryptoResponse.cards[0].items
            }
        }, order)
        // The callback arrives asynchronously, so the helper polls until coins is set, then
        // returns the first card's items.
        waitFor("the coins") { coins != null }
        return coins!!
    }

    private lateinit var home: HomeActivity

    /**
     * Home's news feed on its crypto page, for a user who picked crypto (and cricket) as they
     * start the app: the watchlist card, then the gainers card.
     */
    private fun cryptoPage(): RecyclerView {
        home = returningUserHome("crypto,cricket")
        return pageList(openNewsFeed(home), 0)!!
    }

    /** The card at position, as the list draws it now. */
    private fun card(list: RecyclerView, position: Int): ViewDataBinding {
        // RecyclerView creates holders only during layout, so the list is measured and laid out by
        // hand at 1080 by 4000 pixels. The second round, after more idle time, draws cards whose
        // data arrived after the first.
        repeat(2) {
            idleFor(100)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
        }
        return (list.findViewHolderForAdapterPosition(position) as FeedAdapter.CardHolder).binding
    }

    /**
     * Expects the gainers card at adapter position 1, after the watchlist card.
     */
    private fun gainers(list: RecyclerView) = (list.adapter as FeedAdapter).cards[1].items

    private fun <T : Activity> opened(from: Activity, expected: Class<T>): T = next(from, expected)

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun feedCardsOpenTheWatchlistThePriceAlertsAndACoin() {
        val cards = cryptoPage()
        val gainers = gainers(cards)
        // The gainers card shows the first five coins of the gainers order, in the order the API
        // returns them.
        assertEquals(coins("gainers").take(5).map { it.coinId }, gainers.map { it.coinId })
        val watchlistCard = card(cards, 0) as CryptoCardBinding
        val host = home

        // The card has two tap targets: the root opens the watchlist list sorted alphabetically,
        // and the inner card view opens the price alerts.
        watchlistCard.rootLayout.performClick()
        val watchlist = shadowOf(host).nextStartedActivity
        assertEquals(CryptoListActivity::class.java.name, watchlist.component!!.className)
        assertEquals("crypto_watchlist", watchlist.getStringExtra("interest"))
        assertEquals("alphabetical", watchlist.getStringExtra("order"))

        watchlistCard.cardView.performClick()
        assertEquals(CryptoMainAlertActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        val gainerRows = (card(cards, 1) as CryptoItemsBinding).cryptoList
        // Tapping the first gainer row opens details for that exact coin id.
        tapRows(gainerRows, 0)
        val details = opened(host, CryptoCoinDetailsActivity::class.java)
        assertEquals(gainers[0].coinId, details.coinId)
    }

    /** A user with a price alert sees its card on the feed's crypto page; a tap opens the alerts screen. */
    @Test
    fun feedsAlertsCardOpensTheAlertsScreen() {
        // blockingGet waits until the bitcoin alert at target 100 is stored, so the feed loaded
        // next includes a crypto_alerts card.
        ApiServiceBuilder().build()!!.addCryptoAlert(NewsPrefs.getInstance()!!.getString("JWT_TOKEN"), CurrencyUtils.currency,
            mapOf("coinId" to "bitcoin", "targetPrice" to "100")).blockingGet()
        val cards = cryptoPage()
        tapDrawnRow(cards, (cards.adapter as FeedAdapter).cards.indexOfFirst { it.cardType == "crypto_alerts" })
        assertEquals(CryptoMainAlertActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun coinDetailsDrawTheChartAndTheStarPutsTheCoinOnTheWatchlist() {
        val cards = cryptoPage()
        val coin = gainers(cards)[0]
        val host = home
        tapRows((card(cards, 1) as CryptoItemsBinding).cryptoList, 0)
        val details = opened(host, CryptoCoinDetailsActivity::class.java)
        val screen = details.binding!!
        waitFor("the coin's details") { screen.title.text.isNotEmpty() }

        assertEquals(coin.coinName, screen.title.text.toString())
        // The chart opens on an interval with 24 points; the summary card at position 0 shows the
        // rank prefixed with #, so rank 1 reads #1.
        assertEquals(24, screen.chart.data.entryCount)
        val overview = (screen.rvCards.findViewHolderForAdapterPosition(0) as CryptoAlertAdapter.CryptoCardHolder).binding
        assertEquals("#${coin.marketCapRank}", (overview as CryptoSummaryBinding).rankText.text.toString())

        screen.watchIcon.performClick()
        // The star adds exactly this coin's id to the in-memory watchlist, which the cleanup left
        // empty.
        assertEquals(listOf(coin.coinId), AppConstants.cryptoWatchlist.keys.toList())
        (card(cards, 0) as CryptoCardBinding).rootLayout.performClick()
        val watchlist = opened(host, CryptoListActivity::class.java)
        val rows = watchlist.findViewById<RecyclerView>(R.id.rvCoins)
        tapRows(rows, 0)
        // The starred coin is the list's first row, whose closeValue view shows the coin symbol,
        // and tapping that row opens the coin's details.
        assertEquals(coin.coinSymbol, (rows.findViewHolderForAdapterPosition(0) as CoinListAdapter.CryptoViewHolder).binding.closeValue.text.toString())
        assertEquals(coin.coinId, opened(watchlist, CryptoCoinDetailsActivity::class.java).coinId)
    }

    @Test
    fun priceAlertIsSetOnACoinPickedFromTheList() {
        val cards = cryptoPage()
        (card(cards, 0) as CryptoCardBinding).cardView.performClick()
        val screen = opened(home, CryptoMainAlertActivity::class.java)
        val fragments = screen.supportFragmentManager
        val alerts = fragments.findFragmentByTag("cryptoAlert") as AlertHostFragment
        // A visible subtitle means the alerts have loaded. The action button then swaps the coin
        // picker into baseFragment, and idling the main looper runs that pending transaction.
        waitFor("the alerts") { alerts.getViewBinding().subtitleView.visibility == View.VISIBLE }

        alerts.getViewBinding().actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = fragments.findFragmentById(R.id.baseFragment) as CryptoAlertSelectFragment
        tapRows(picker.getViewBinding().recyclerView, 0)
        val price = fragments.findFragmentById(R.id.baseFragment) as CryptoAlertPriceFragment
        waitFor("the current price") { price.binding.currPrice.text.isNotEmpty() }
        // Keys 1, 0, 0 type their digits in order, giving the target 100.
        listOf(R.id.key1, R.id.key0, R.id.key0).forEach { price.binding.numPad.findViewById<View>(it).performClick() }
        assertEquals("100", price.binding.editPrice.text.toString())

        price.binding.cryptoPriceAlert.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val back = fragments.findFragmentById(R.id.baseFragment) as AlertHostFragment
        val list = back.getViewBinding().recyclerView
        // Saving swaps the alert host back in. Its list fills asynchronously, and the one alert
        // shows the coin name and a Below label with the target at two decimals, so 100 becomes
        // 100.00.
        waitFor("the new alert") { list.adapter!!.itemCount == 1 }
        tapRows(list, 0)
        val card = (list.findViewHolderForAdapterPosition(0) as CryptoAlertAdapter.CryptoCardHolder).binding as CoinHeaderBindingImpl
        assertEquals("Bitcoin", card.nameView.text.toString())
        assertEquals("Below 100.00", (card.alertsContainer.getChildAt(0) as TextView).text.toString())
    }
}
