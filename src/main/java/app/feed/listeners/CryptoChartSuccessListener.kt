/*
 * Draws a coin's price chart on CryptoCoinDetailsActivity when its details request succeeds,
 * taking the timestamps and prices from the first item of the second card and passing the
 * listener's position through.
 */
package app.feed.listeners

import app.repository.CryptoApi
import com.calvetec.newsfeedsdk.activity.CryptoCoinDetailsActivity

class CryptoChartSuccessListener(private val activity: CryptoCoinDetailsActivity, private val position: Int) : CryptoApi.CryptoDetailsCallback{
    override fun onSuccess(
        cryptoResponse: CryptoApi.CryptoResponse,
        url: String,
        newLastTimeStamp: Long
    ) {
        try {
            // Fewer than two cards means nothing is drawn; an empty item list, a failed cast or a
            // null binding lands in the catch and is only printed.
            if (cryptoResponse.cards.size > 1) {
                activity.drawChart(
                    activity.binding!!.chart, cryptoResponse.cards[1].items[0].timestamps as ArrayList<String>,
                    cryptoResponse.cards[1].items[0].prices as ArrayList<Double>, position
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
