package app.crypto

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.NewsPrefs
import app.crypto.alert.AlertHostFragment
import app.crypto.alert.CryptoAlertPriceFragment
import app.crypto.alert.CryptoAlertSelectFragment
import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.adapter.CoinListAdapter
import app.feed.adapter.CryptoAlertAdapter
import app.feed.cards.FeedCard
import app.feed.cards.FeedEntry
import app.feed.databinding.CoinHeaderBindingImpl
import app.feed.databinding.CryptoItemsBinding
import app.feed.databinding.CryptoSummaryBinding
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
abstract class CryptoFlow : OnboardingFlow() {

    /** The app's user, and Picasso's provider, which the system starts from the manifest. */
    @Before
    fun start() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "master.feed.news.video.com.squareup.picasso")
        waitFor("the feed SDK's user") { AppConstants2.userId != null && !NewsPrefs.getInstance()!!.getString("JWT_TOKEN").isNullOrEmpty() }
    }

    @After
    fun forgetWatchlist() {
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
        var coins: List<FeedEntry>? = null
        CryptoApi().getCryptoDetails(0, null, null, object : CryptoApi.CryptoDetailsCallback {
            override fun onSuccess(cryptoResponse: CryptoApi.CryptoResponse, url: String, newLastTimeStamp: Long) {
                coins = cryptoResponse.cards[0].items
            }
        }, order)
        waitFor("the coins") { coins != null }
        return coins!!
    }

    /** The crypto cards of the feed, shown as the feed shows them, in a screen of their own. */
    private fun showCards(vararg cards: FeedCard): RecyclerView {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(host)
        list.layoutManager = LinearLayoutManager(host)
        list.adapter = CryptoAlertAdapter(cards.toList())
        host.setContentView(list)
        waitFor("the cards") { list.adapter!!.itemCount == cards.size }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    private fun holder(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!

    private fun <T : Activity> opened(from: Activity, expected: Class<T>): T = next(from, expected)

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun feedCardsOpenTheWatchlistThePriceAlertsAndACoin() {
        val gainers = coins("gainers")
        val cards = showCards(FeedCard("crypto_watchlist", gainers.take(2)), FeedCard("crypto_gainers", gainers))
        val watchlistCard = holder(cards, 0) as CryptoAlertAdapter.AlertViewHolder
        val host = cards.context as Activity

        watchlistCard.binding.rootLayout.performClick()
        val watchlist = shadowOf(host).nextStartedActivity
        assertEquals(CryptoListActivity::class.java.name, watchlist.component!!.className)
        assertEquals("crypto_watchlist", watchlist.getStringExtra("interest"))
        assertEquals("alphabetical", watchlist.getStringExtra("order"))

        watchlistCard.binding.cardView.performClick()
        assertEquals(CryptoMainAlertActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        val gainerRows = ((holder(cards, 1) as CryptoAlertAdapter.CryptoCardHolder).binding as CryptoItemsBinding).cryptoList
        tapRows(gainerRows, 0)
        val details = opened(host, CryptoCoinDetailsActivity::class.java)
        assertEquals(gainers[0].coinId, details.coinId)
    }

    private fun gainerRows(cards: RecyclerView, position: Int) =
        ((holder(cards, position) as CryptoAlertAdapter.CryptoCardHolder).binding as CryptoItemsBinding).cryptoList

    @Test
    fun coinDetailsDrawTheChartAndTheStarPutsTheCoinOnTheWatchlist() {
        val coin = coins()[1]
        val cards = showCards(FeedCard("crypto_gainers", listOf(coin)), FeedCard("crypto_watchlist", emptyList()))
        val host = cards.context as Activity
        tapRows(gainerRows(cards, 0), 0)
        val details = opened(host, CryptoCoinDetailsActivity::class.java)
        val screen = details.binding!!
        waitFor("the coin's details") { screen.title.text.isNotEmpty() }

        assertEquals(coin.coinName, screen.title.text.toString())
        assertEquals(24, screen.chart.data.entryCount)
        val overview = (screen.rvCards.findViewHolderForAdapterPosition(0) as CryptoAlertAdapter.CryptoCardHolder).binding
        assertEquals("#2", (overview as CryptoSummaryBinding).rankText.text.toString())

        screen.watchIcon.performClick()
        assertEquals(listOf(coin.coinId), AppConstants.cryptoWatchlist.keys.toList())
        (holder(cards, 1) as CryptoAlertAdapter.AlertViewHolder).binding.rootLayout.performClick()
        val watchlist = opened(host, CryptoListActivity::class.java)
        val rows = watchlist.findViewById<RecyclerView>(R.id.rvCoins)
        tapRows(rows, 0)
        assertEquals(coin.coinSymbol, (rows.findViewHolderForAdapterPosition(0) as CoinListAdapter.CryptoViewHolder).binding.closeValue.text.toString())
        assertEquals(coin.coinId, opened(watchlist, CryptoCoinDetailsActivity::class.java).coinId)
    }

    @Test
    fun priceAlertIsSetOnACoinPickedFromTheList() {
        val cards = showCards(FeedCard("crypto_watchlist", emptyList()))
        (holder(cards, 0) as CryptoAlertAdapter.AlertViewHolder).binding.cardView.performClick()
        val screen = opened(cards.context as Activity, CryptoMainAlertActivity::class.java)
        val fragments = screen.supportFragmentManager
        val alerts = fragments.findFragmentByTag("cryptoAlert") as AlertHostFragment
        waitFor("the alerts") { alerts.getViewBinding().subtitleView.visibility == View.VISIBLE }

        alerts.getViewBinding().actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = fragments.findFragmentById(R.id.baseFragment) as CryptoAlertSelectFragment
        tapRows(picker.getViewBinding().recyclerView, 0)
        val price = fragments.findFragmentById(R.id.baseFragment) as CryptoAlertPriceFragment
        waitFor("the current price") { price.binding.currPrice.text.isNotEmpty() }
        listOf(R.id.key1, R.id.key0, R.id.key0).forEach { price.binding.numPad.findViewById<View>(it).performClick() }
        assertEquals("100", price.binding.editPrice.text.toString())

        price.binding.cryptoPriceAlert.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val back = fragments.findFragmentById(R.id.baseFragment) as AlertHostFragment
        val list = back.getViewBinding().recyclerView
        waitFor("the new alert") { list.adapter!!.itemCount == 1 }
        tapRows(list, 0)
        val card = (list.findViewHolderForAdapterPosition(0) as CryptoAlertAdapter.CryptoCardHolder).binding as CoinHeaderBindingImpl
        assertEquals("Bitcoin", card.nameView.text.toString())
        assertEquals("Below 100.00", (card.alertsContainer.getChildAt(0) as TextView).text.toString())
    }
}
