/*
 * Click handler that opens CryptoCoinDetailsActivity for one feed entry, passing its coinId as
 * "coin_id" and starting it from the holder's context. Unlike CryptoCoinHolderClickListener, it
 * registers no refresh listener.
 */
package app.feed.adapter

import android.content.Intent
import android.view.View
import app.feed.cards.FeedEntry
import com.calvetec.newsfeedsdk.activity.CryptoCoinDetailsActivity

class CryptoCoinOpenListener(val holder: CoinListAdapter.CryptoItemViewHolder, val cryptoItem:FeedEntry) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(holder.itemView.context, CryptoCoinDetailsActivity::class.java)
        intent.putExtra("coin_id",cryptoItem.coinId)
        holder.itemView.context.startActivity(intent)
    }
}
