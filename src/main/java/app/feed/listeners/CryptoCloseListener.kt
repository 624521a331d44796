/*
 * Click handler that closes the coin details screen by finishing the activity directly, skipping
 * back-press handling.
 */
package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.CryptoCoinDetailsActivity

class CryptoCloseListener(private val activity: CryptoCoinDetailsActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }

}
