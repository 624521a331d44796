/*
 * On click, swaps the baseFragment container's content for a new CryptoAlertSelectFragment and
 * adds it to the back stack, so Back returns to the previous screen.
 */
package app.crypto.alert

import android.view.View
import master.feed.news.video.R

class ReplaceFragmentClickListener(val owner: AlertHostFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.parentFragmentManager.beginTransaction().replace(
            R.id.baseFragment, CryptoAlertSelectFragment()
        ).addToBackStack(null).commit()
    }
}
