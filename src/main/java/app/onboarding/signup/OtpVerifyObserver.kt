/*
 * Reacts to the OTP verification result observed on SignUpActivity. Each emission first hides the
 * activity's loading views. On its first handling, a true result saves the entered phone number,
 * opens UserDetailsActivity for the mobile flow and closes the sign-up screen; the shared
 * checkingDone box stops later true emissions from repeating this. A false result shows a failure
 * toast on the held OTP bottom sheet, if there is one, and resets that sheet so the user can
 * request and type a new code.
 */
package app.onboarding.signup

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref
import master.feed.news.video.R
import master.feed.news.video.ui.onboarding.SignUpActivity
import master.feed.news.video.ui.onboarding.UserDetailsActivity
import master.feed.news.video.data.local.prefs.AppPreferences

 /**
  * Both refs are mutable boxes the caller also holds, so a flag set here and a sheet stored by the
  * caller are visible to both sides.
  */
 class OtpVerifyObserver(val activity: SignUpActivity, val checkingDone: Ref.BooleanRef, val otpBottomSheetFragment: Ref.ObjectRef<OtpBottomSheet?>) : Observer<Boolean> {
        override fun onChanged(verifyResponse: Boolean) {
            activity.apply{
                loadingView?.visibility = View.GONE
                progressBar?.visibility = View.GONE

                if (verifyResponse) {
                    // Guards against a second true emission launching UserDetailsActivity again
                    // after one has already done so.
                    if(!checkingDone.element){
                        // User needs to provide additional details
                        AppPreferences.getInstance().setValue("number", phoneNumberField?.text.toString())
                        val intent = Intent(this, UserDetailsActivity::class.java)

                        // Pass mobile sign-up flag
                        intent.putExtra("isMobile", true)


                        startActivity(intent)
                        finish()
                        // Set after finish(), so any further true value only hides the loading
                        // views.
                        checkingDone.element = true
                    }
                } else {
                    // When no bottom sheet is held, a failed result only hides the loading views.
                    otpBottomSheetFragment.element?.let{
                        // The outer try catches requireContext or requireActivity throwing when
                        // the sheet is no longer attached.
                        try {
                            val context = it.requireContext()
                            val text = it.getString(R.string.otp_failed)
                            try {
                                if (Build.VERSION.SDK_INT >= 30) {
                                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
                                } else {
                                    // Below API 30 the toast view can still be restyled
                                    val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
                                    toast.view?.background?.setColorFilter(
                                        ContextCompat.getColor(context, android.R.color.white),
                                        PorterDuff.Mode.SRC_IN
                                    )
                                    (toast.view?.findViewById<View>(android.R.id.message) as TextView).setTextColor(
                                        ContextCompat.getColor(context, android.R.color.black)
                                    )
                                    toast.show()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            it.binding?.pbLoading?.visibility = View.GONE
                            // Setting secondsLeft to 0 together with the resend link's colour,
                            // text and listener lets the user ask for a new code straight away.
                            it.secondsLeft = 0
                            it.binding?.tvResend?.setTextColor(
                                ContextCompat.getColor(
                                    it.requireActivity(),
                                    R.color.purple_500
                                )
                            )
                            it.binding?.tvResend?.text = it.getString(R.string.click_to_resend_otp)
                            it.binding?.tvResend?.setOnClickListener(
                                OtpResendClickListener(
                                    it
                                )
                            )
                            // Empties the four input boxes so a fresh code can be typed.
                            it.binding?.etOne?.setText("")
                            it.binding?.etTwo?.setText("")
                            it.binding?.etThree?.setText("")
                            it.binding?.etFour?.setText("")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
