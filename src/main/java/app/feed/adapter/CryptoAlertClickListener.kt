/*
 * Opens the crypto alert screen on click, using the holder's item view context rather than the
 * clicked view, and passes no extras.
 */
package app.feed.adapter

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.activity.CryptoMainAlertActivity

internal class CryptoAlertClickListener constructor(private val holder: RecyclerView.ViewHolder) :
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
