/*
 * Click handler that opens CryptoListActivity from the holder's context to show the crypto
 * watchlist in alphabetical order.
 */
package app.feed.adapter

import android.content.Intent
import android.view.View
import com.calvetec.newsfeedsdk.activity.CryptoListActivity

class WatchlistClickListener(private val holder: CryptoAlertAdapter.AlertViewHolder) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        var intent = Intent(
            holder.itemView.context,
            CryptoListActivity::class.java
        )
        // The string extras "order" and "interest" tell CryptoListActivity how to sort and which
        // list to load.
        intent.putExtra("order", "alphabetical")
        intent.putExtra("interest", "crypto_watchlist")
        holder.itemView.context.startActivity(intent)
    }
}
