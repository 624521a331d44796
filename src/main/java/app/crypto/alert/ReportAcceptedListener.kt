/*
 * When the report API reports success, this adds an AlertHostFragment to the baseFragment
 * container through the given fragment's parent manager, with no back stack entry.
 */
package app.crypto.alert

import app.repository.CryptoApi
import master.feed.news.video.R

class ReportAcceptedListener(private val fragment: CryptoAlertPriceFragment) : CryptoApi.ReportApiCallback {
    override fun onSuccess() {
        fragment.parentFragmentManager.beginTransaction().add(R.id.baseFragment,
            AlertHostFragment()).disallowAddToBackStack().commit()
    }
}
