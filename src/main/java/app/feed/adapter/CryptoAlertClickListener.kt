package app.feed.adapter

import android.content.Intent
import android.view.View
import com.calvetec.newsfeedsdk.activity.CryptoMainAlertActivity

/**
 * Opens the crypto alert screen from the holder's context when the item is tapped.
 */
internal class CryptoAlertClickListener constructor(private val holder: CryptoAlertAdapter.AlertViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        holder.itemView.context.startActivity(
            Intent(
                holder.itemView.context,
                CryptoMainAlertActivity::class.java
            )
        )
    }
}
