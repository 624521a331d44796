/*
 * Back-button handler that dismisses the report bottom sheet when tapped.
 */
package app.crypto.alert

import android.view.View

class ReportBackListener(private val fragment: ReportBottomSheet) : View.OnClickListener {
    
    override fun onClick(v: View) {
        fragment.dismiss()
    }
}
