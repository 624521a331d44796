/*
 * Click handler for a crypto card that stacks a CryptoAlertPriceFragment for the card's coin into
 * the baseFragment container. It adds the fragment to the back stack, so Back pops it and shows
 * the screen underneath again.
 */
package app.feed.adapter

import android.view.View
import app.crypto.alert.CryptoAlertPriceFragment
import app.feed.cards.FeedCard
import com.calvetec.newsfeedsdk.activity.CryptoMainAlertActivity
import master.feed.news.video.R

class CryptoDetailClickListener(private val holder: CryptoAlertAdapter.CryptoCardHolder,private val card:FeedCard) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The cast needs the row to be hosted in a CryptoMainAlertActivity; any other context
        // throws ClassCastException here.
        var transaction =
            (holder.itemView.context as CryptoMainAlertActivity).supportFragmentManager.beginTransaction()
        // Null coinId, coinName or imageLink are passed as empty strings; the last two arguments
        // are always 0.0 and null.
        transaction.add(
            R.id.baseFragment, CryptoAlertPriceFragment.newInstance(
                card.coinId ?: "",
                card.coinName ?: "",
                card.imageLink ?: "",
                0.0,
                null
            )
        )
            .addToBackStack(null).commit()
    }
}
