/*
 * On a resend tap, notifies the sheet's optional listener, then restarts its timer.
 */
package app.onboarding.signup

import android.view.View

class OtpResendClickListener(private val host: OtpBottomSheet) : View.OnClickListener{
    override fun onClick(view: View?) {
        host.listener?.onResendRequested()
        host.startTimer()
    }
}
