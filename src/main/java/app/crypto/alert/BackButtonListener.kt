package app.crypto.alert

import android.view.View

/**
 * Leaves the coin picker as the system back button does.
 */
class BackButtonListener(private val fragment: CryptoAlertSelectFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Throws if the fragment is no longer attached to an activity.
        fragment.requireActivity().onBackPressed()
    }
}
