/*
 * Implemented by OtpBottomSheet so that an obtained code can be filled in.
 */
package app.onboarding.signup

interface OtpListener {
    fun fillOtp(otp: String)
}
