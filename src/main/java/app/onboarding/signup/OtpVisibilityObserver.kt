/*
 * Reacts to the OTP-visibility signal from sign-up: it always clears the loading overlay and
 * spinner, and on true opens an OtpBottomSheet for the typed phone number.
 */
package app.onboarding.signup

import android.view.View
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref
import master.feed.news.video.ui.onboarding.SignUpActivity

class OtpVisibilityObserver(
    private val activity: SignUpActivity,
    private val otpBottomSheetFragment: Ref.ObjectRef<OtpBottomSheet?>
) : Observer<Any> {

    override fun onChanged(value: Any) {

        val isVisible = value as Boolean

        activity.loadingView?.visibility = View.GONE
        activity.progressBar?.visibility = View.GONE

        if (isVisible) {
            val phone = activity.phoneNumberField?.text.toString()
            val otpBottomSheet = OtpBottomSheet()
            otpBottomSheet.phoneNumber = phone
            otpBottomSheet.listener = SignUpOtpListener(activity)
            // Stored in the shared reference so code holding the same Ref can reach the open sheet
            // later.
            otpBottomSheetFragment.element = otpBottomSheet
            otpBottomSheet.show(activity.supportFragmentManager, "OtpBottomSheetFragment")
        }
    }
}
