/*
 * Checks the crypto screens' input and state rules one screen at a time: the price pad's typing,
 * deleting and above/below marking, and the coin picker's local filter against its server search
 * and paging. It also covers the watchlist star as seen from the feed card, the list and the
 * details screen, plus the chart's interval switch. Screens are built directly with Robolectric
 * instead of through the home feed, and each test waits on visible text or list sizes before it
 * asserts.
 */
package app.crypto

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.NewsPrefs
import app.crypto.alert.AlertHostFragment
import app.crypto.alert.CryptoAlertPriceFragment
import app.crypto.alert.CryptoAlertSelectFragment
import app.feed.adapter.CoinListAdapter
import app.feed.adapter.CryptoAlertAdapter
import app.feed.cards.FeedCard
import app.feed.databinding.CryptoCardBinding
import com.calvetec.newsfeedsdk.activity.CryptoCoinDetailsActivity
import com.calvetec.newsfeedsdk.activity.CryptoListActivity
import com.calvetec.newsfeedsdk.activity.CryptoMainAlertActivity
import master.feed.news.video.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The rules the crypto screens rest on: the number pad, picking a coin (filter, search, pages),
 * the watchlist star on every screen that shows it, the chart's intervals and what an unknown
 * coin or an empty price come to.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoRulesTest : CryptoFlow() {

    /**
     * Runs the tasks posted to the main looper, including the fragment transaction pending after a
     * button swaps screens.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * RecyclerView creates holders only during layout, so lists are measured and laid out at a
     * fixed 1080 by 4000 pixels before rows are read.
     */
    private fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    /** The alert screen, on its coin picker once the first page of coins is in. */
    private fun openPicker(): Pair<CryptoMainAlertActivity, CryptoAlertSelectFragment> {
        // setup drives the activity through create, start and resume. The action button then
        // replaces the alert host with the picker, and the helper returns once the picker's list
        // holds at least one coin.
        val screen = Robolectric.buildActivity(CryptoMainAlertActivity::class.java).setup().get()
        val alerts = screen.supportFragmentManager.findFragmentByTag("cryptoAlert") as AlertHostFragment
        alerts.getViewBinding().actionButton.performClick()
        idle()
        val picker = screen.supportFragmentManager.findFragmentById(R.id.baseFragment) as CryptoAlertSelectFragment
        waitFor("the coins") { (picker.getViewBinding().recyclerView.adapter?.itemCount ?: 0) > 0 }
        return screen to picker
    }

    private fun coinNames(list: RecyclerView) = (list.adapter as CoinListAdapter).coins.map { it.coinName }

    /**
     * Robolectric records the resource id each drawable was loaded from, so icons are compared by
     * that id.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun numberPadTypesATargetMarkedAboveOrBelowThePriceAndAnEmptyOneIsNotKept() {
        val (screen, picker) = openPicker()
        tapRows(picker.getViewBinding().recyclerView, 0)
        val price = screen.supportFragmentManager.findFragmentById(R.id.baseFragment) as CryptoAlertPriceFragment
        waitFor("the current price") { price.binding.currPrice.text.isNotEmpty() }
        val pad = price.binding.numPad
        fun press(vararg keys: Int) = keys.forEach { pad.findViewById<View>(it).performClick() }

        // On an empty field the right key deletes nothing and the left key adds nothing, so the
        // text stays empty.
        press(R.id.rightAuxBtn, R.id.leftAuxBtn)
        assertEquals("", price.binding.editPrice.text.toString())
        press(R.id.key9, R.id.key9, R.id.key9, R.id.key9, R.id.key9, R.id.key9)
        assertEquals("999999", price.binding.editPrice.text.toString())
        assertEquals(R.drawable.ic_crypto_alert_upper_threshold, icon(price.binding.thresholdIcon))
        // Worked trace: the right key removes three digits from 999999, leaving 999; the left key
        // adds a point and 5 follows, giving 999.5. The icon marks 999.5 as below the current
        // price, while 999999 was marked above it.
        press(R.id.rightAuxBtn, R.id.rightAuxBtn, R.id.rightAuxBtn, R.id.leftAuxBtn, R.id.key5)
        assertEquals("999.5", price.binding.editPrice.text.toString())
        assertEquals(R.drawable.ic_crypto_alert_lower_threshold, icon(price.binding.thresholdIcon))

        // Five deletions clear the five characters of 999.5; saving an empty target then returns
        // to the alert host with no alert in its list.
        repeat(5) { press(R.id.rightAuxBtn) }
        assertEquals("", pad.enteredText)
        price.binding.cryptoPriceAlert.performClick()
        idle()
        val alerts = screen.supportFragmentManager.findFragmentById(R.id.baseFragment) as AlertHostFragment
        waitFor("the alerts") { alerts.getViewBinding().subtitleView.visibility == View.VISIBLE }
        assertEquals(0, alerts.getViewBinding().recyclerView.adapter!!.itemCount)
    }

    @Test
    fun pickerFiltersTheLoadedCoinsSearchesAllOfThemAndPagesOnlyWhenNotSearching() {
        val (_, picker) = openPicker()
        val list = picker.getViewBinding().recyclerView
        // The picker's first page holds 10 coins.
        assertEquals(10, list.adapter!!.itemCount)

        // Typing filters only the coins already loaded and ignores case, so BIT finds Bitcoin.
        // Waves, which is not on the first page, finds nothing until the search icon queries the
        // server.
        picker.getViewBinding().searchInput.setText("BIT")
        assertEquals(listOf("Bitcoin"), coinNames(list))
        picker.getViewBinding().searchInput.setText("Waves")
        assertEquals(emptyList<String>(), coinNames(list))
        picker.getViewBinding().searchIcon.performClick()
        waitFor("the search") { coinNames(list) == listOf("Waves") }
        // While a search result is shown, scrolling loads no further page, so picker.coins stays
        // at the 10 loaded coins.
        list.scrollBy(0, 10)
        idleFor(500)
        assertEquals(10, picker.coins.size)

        // An empty search restores the loaded list. After a layout, scrolling fetches the second
        // page, taking both picker.coins and the list to 20.
        picker.getViewBinding().searchInput.setText("")
        picker.getViewBinding().searchIcon.performClick()
        layout(list)
        list.scrollBy(0, 10)
        waitFor("the next page") { picker.coins.size == 20 }
        assertEquals(20, list.adapter!!.itemCount)
    }

    @Test
    fun watchlistStarReachesTheCardTheListAndTheRowThatOpenedTheCoin() {
        // A bare activity hosts the feed's watchlist card, built from an empty crypto_watchlist
        // FeedCard, so the card's inner list can be watched as the star changes.
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val cards = RecyclerView(host)
        cards.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(host)
        cards.adapter = CryptoAlertAdapter(listOf(FeedCard("crypto_watchlist", emptyList())))
        host.setContentView(cards)
        layout(cards)
        val cardRows = ((cards.findViewHolderForAdapterPosition(0) as CryptoAlertAdapter.AlertViewHolder).binding as CryptoCardBinding).recyclerView

        val details = Robolectric.buildActivity(CryptoCoinDetailsActivity::class.java,
            Intent(host, CryptoCoinDetailsActivity::class.java).putExtra("coin_id", "ethereum")).setup().get()
        waitFor("the coin") { details.binding!!.title.text.isNotEmpty() }
        // Starring ethereum on its details screen marks the star as selected, puts ETH on the
        // card's rows and writes the id into the crypto_watchlist preference.
        details.binding!!.watchIcon.performClick()
        assertEquals(R.drawable.ic_crypto_selected, icon(details.binding!!.watchIcon))
        layout(cardRows)
        assertEquals("ETH", (cardRows.findViewHolderForAdapterPosition(0) as CoinListAdapter.CryptoItemViewHolder).binding.primaryText.text.toString())
        assertEquals("ethereum", NewsPrefs.instance!!.getString("crypto_watchlist"))

        (cards.findViewHolderForAdapterPosition(0) as CryptoAlertAdapter.AlertViewHolder).binding.rootLayout.performClick()
        val watchlist = next(host, CryptoListActivity::class.java)
        val rows = watchlist.findViewById<RecyclerView>(R.id.rvCoins)
        // The list opened from the card shows the coin starred; tapping its row starts a details
        // activity, which is then built from that very intent.
        tapRows(rows, 0)
        val row = rows.findViewHolderForAdapterPosition(0) as CoinListAdapter.CryptoViewHolder
        assertEquals(R.drawable.ic_crypto_selected, icon(row.binding.trendIcon))
        val controller = Robolectric.buildActivity(CryptoCoinDetailsActivity::class.java, shadowOf(watchlist).nextStartedActivity).setup()
        waitFor("the coin") { controller.get().binding!!.title.text.isNotEmpty() }
        // Unstarring and closing that details screen reaches the list row's icon, the card's rows
        // and the preference, which becomes an empty string, and the list then reloads to nothing.
        controller.get().binding!!.watchIcon.performClick()
        controller.pause().stop().destroy()
        layout(rows)
        assertEquals(R.drawable.ic_crypto_not_selected, icon((rows.findViewHolderForAdapterPosition(0) as CoinListAdapter.CryptoViewHolder).binding.trendIcon))
        assertEquals(0, cardRows.adapter!!.itemCount)
        assertEquals("", NewsPrefs.instance!!.getString("crypto_watchlist"))
        waitFor("the watchlist listed again") { rows.adapter!!.itemCount == 0 }
    }

    @Test
    fun chartSwitchesIntervalsAndAnUnknownCoinShowsNothing() {
        val context = RuntimeEnvironment.getApplication()
        val details = Robolectric.buildActivity(CryptoCoinDetailsActivity::class.java,
            Intent(context, CryptoCoinDetailsActivity::class.java).putExtra("coin_id", "bitcoin")).setup().get()
        val screen = details.binding!!
        waitFor("the chart") { screen.chart.data != null }
        // The second interval tab switches the chart to 28 points and colours that tab purple_500,
        // while the first tab turns grey.
        screen.intervals.getChildAt(1).performClick()
        waitFor("the week's chart") { screen.chart.data.entryCount == 28 }
        assertEquals(context.getColor(R.color.purple_500), (screen.intervals.getChildAt(1) as TextView).currentTextColor)
        assertEquals(context.getColor(R.color.grey), (screen.intervals.getChildAt(0) as TextView).currentTextColor)

        // An unknown coin id leaves the title empty and the chart without data, even after idling.
        val unknown = Robolectric.buildActivity(CryptoCoinDetailsActivity::class.java,
            Intent(context, CryptoCoinDetailsActivity::class.java).putExtra("coin_id", "no-such-coin")).setup().get()
        idleFor(2000)
        assertEquals("", unknown.binding!!.title.text.toString())
        assertNull(unknown.binding!!.chart.data)
    }
}
