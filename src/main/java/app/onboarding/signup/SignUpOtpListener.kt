/*
 * Connects the OTP sheet to SignUpActivity's view model. An entered code is verified against the
 * typed phone number. A resend request calls loginWithPhone again with isSignUp set, passing the
 * app name and SMS retriever hash strings.
 */
package app.onboarding.signup

import master.feed.news.video.R
import master.feed.news.video.ui.onboarding.SignUpActivity

class SignUpOtpListener(
    private val activity: SignUpActivity,
) : OtpBottomSheet.OtpDialogListener {
    override fun onOtpEntered(otp: String) {
        // This number is sent as typed, without the country code
        if (activity.phoneNumberField?.text.toString() == "3333333333") {
            activity.viewModel.verifyOtp(
                activity.loginSource,
                activity.phoneNumberField?.text.toString(),
                otp
            )
        } else {
            // Every other number gets the +91 prefix. For example, 9876543210 is sent as
            // +919876543210.
            activity.viewModel.verifyOtp(
                activity.loginSource,
                "+91${activity.phoneNumberField?.text}",
                otp
            )
        }

    }

    override fun onResendRequested() {
        // This call always adds the +91 prefix, with no exception for any number.
        activity.viewModel.loginWithPhone(
            activity.loginSource,
            "+91${activity.phoneNumberField?.text}",
            activity.getString(R.string.app_name),
            activity.getString(R.string.sms_retriever_hash),
            isSignUp = true
        )
    }
}
