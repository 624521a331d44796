package app.feed.adapter

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.activity.CryptoCoinDetailsActivity

/**
 * Opens the coin of a row (of the coin lists or the coin search); the coin is the one the row
 * showed when the listener was made.
 */
class CoinItemClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val coinId: String?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent(holder.itemView.context, CryptoCoinDetailsActivity::class.java)
        // The detail screen reads the coin id from the "coin_id" extra.
        intent.putExtra(
            "coin_id",
            coinId
        )
        holder.itemView.context.startActivity(intent)
    }
}
