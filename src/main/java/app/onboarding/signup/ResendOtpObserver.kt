/*
 * Handles the resend-OTP result by hiding the activity's loading views and showing a success
 * toast. The emitted value is never read, so false or null emissions also show the success
 * message.
 */
package app.onboarding.signup

import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import master.feed.news.video.R
import master.feed.news.video.ui.onboarding.SignUpActivity

class ResendOtpObserver(val activity: SignUpActivity) : Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
            activity.apply{
                loadingView?.visibility = View.GONE
                progressBar?.visibility = View.GONE

                val text = getString(R.string.otp_resent_successfully)
                try {
                    // From API 30 the toast is shown with the default styling.
                    if (Build.VERSION.SDK_INT >= 30) {
                        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
                    } else {
                        // Below API 30 the toast view can still be restyled
                        val toast = Toast.makeText(this, text, Toast.LENGTH_SHORT)
                        // Tints the background white and, below, the message text black, so the
                        // text reads dark on a light toast.
                        toast.view?.background?.setColorFilter(
                            ContextCompat.getColor(this, android.R.color.white),
                            PorterDuff.Mode.SRC_IN
                        )
                        (toast.view?.findViewById<View>(android.R.id.message) as TextView).setTextColor(
                            ContextCompat.getColor(this, android.R.color.black)
                        )
                        toast.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
