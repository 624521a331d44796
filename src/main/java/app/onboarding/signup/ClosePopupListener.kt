/*
 * Asks the OTP sheet's listener, if set, for a resend, then restarts the sheet's timer.
 */
package app.onboarding.signup

import android.view.View

class ClosePopupListener(val owner: OtpBottomSheet) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.listener?.onResendRequested()
        owner.startTimer()
    }

}
