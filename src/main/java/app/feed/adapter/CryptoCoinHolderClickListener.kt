/*
 * Click handler for a coin row that opens CryptoCoinDetailsActivity with the entry's coinId as the
 * "coin_id" extra. It then hands the owning adapter and this holder to the activity as its refresh
 * listener.
 */
package app.feed.adapter

import android.content.Intent
import android.view.View
import app.feed.cards.FeedEntry
import com.calvetec.newsfeedsdk.activity.CryptoCoinDetailsActivity

class CryptoCoinHolderClickListener(
    val holder: CoinListAdapter.CryptoViewHolder,
    val cryptoItem: FeedEntry,
    val owner: CoinListAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(holder.itemView.context, CryptoCoinDetailsActivity::class.java)
        intent.putExtra("coin_id", cryptoItem.coinId)
        holder.itemView.context.startActivity(intent)
        // refreshListener is a static field, so each click replaces whatever listener an earlier
        // click installed.
        CryptoCoinDetailsActivity.refreshListener = ItemChangeNotifier(owner, holder)
    }
}
