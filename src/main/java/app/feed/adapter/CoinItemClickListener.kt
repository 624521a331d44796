package app.feed.adapter

import android.content.Intent
import android.view.View
import com.calvetec.newsfeedsdk.activity.CryptoCoinDetailsActivity

/**
 * position is captured when the listener is made, so it goes stale if coins shift before the
 * click.
 */
class CoinItemClickListener(
    private val holder: CoinListAdapter.CoinItem,
    private val owner: CoinListAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent(holder.itemView.context, CryptoCoinDetailsActivity::class.java)
        // The detail screen reads the coin id from the "coin_id" extra.
        intent.putExtra(
            "coin_id",
            owner.coins[position].coinId
        )
        holder.itemView.context.startActivity(intent)
    }
}
