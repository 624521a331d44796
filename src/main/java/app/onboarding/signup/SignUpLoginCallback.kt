package app.onboarding.signup

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.onboarding.login.k_2
import app.onboarding.login.m_2
import f.h.o0.w_2
import app.onboarding.login.u_2
import app.onboarding.login.v_2
import master.feed.news.video.ui.onboarding.SignUpActivity

class SignUpLoginCallback(private val activity: SignUpActivity) : k_2<w_2> {
    override fun onCancel() {
        x.a.a.b("login").a("cancel", arrayOf<Any>())
    }

    /**
     * A null localizedMessage is shown as the text "null", because Kotlin's toString on null gives
     * that string.
     */
    override fun a(exception: m_2) {
        x.a.a.b("login").a(exception.localizedMessage.toString(), arrayOf<Any>())

        try {
            // From Android 11 (R) a text toast's view can't be restyled, so the plain toast is
            // shown there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Toast.makeText(
                    activity, exception.localizedMessage.toString(),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val toast = Toast.makeText(
                    activity,
                    exception.localizedMessage.toString(),
                    Toast.LENGTH_SHORT
                )
                // Below R the toast gets a white background and black text. Any failure here,
                // including a toast with no view making the cast throw, lands in the catch and no
                // toast is shown.
                val view = toast.view
                //Gets the background of the Toast then sets the colour filter
                view?.background?.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        android.R.color.white
                    ), PorterDuff.Mode.SRC_IN
                )

                //Gets the TextView from the Toast so it can be editted
                val text = toast.view?.findViewById<TextView>(android.R.id.message) as TextView
                text.setTextColor(ContextCompat.getColor(activity, android.R.color.black))
                toast.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSuccess(result: w_2?) {
        x.a.a.b("login").a("success", arrayOf<Any>())

        // A null result throws here.
        val loginResult = result!!
        val accessToken = loginResult.a

        // Requests the profile fields of the logged-in user
        val callback = UserProfileCallback(activity)
        val request = v_2(accessToken, "me", null, null, u_2(callback))

        val parameters = Bundle()
        // Only these four fields are asked for, so UserProfileCallback sees no others.
        parameters.putString("fields", "id,email,first_name,last_name")
        request.f_4 = parameters
        request.e()

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Toast.makeText(activity, "Success 1", Toast.LENGTH_SHORT).show()
            } else {
                val toast = Toast.makeText(
                    activity,
                    "Success 1",
                    Toast.LENGTH_SHORT
                )
                val view = toast.view
                //Gets the background of the Toast then sets the colour filter
                view?.background?.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        android.R.color.white
                    ), PorterDuff.Mode.SRC_IN
                )

                //Gets the TextView from the Toast so it can be editted
                val text = toast.view?.findViewById<TextView>(android.R.id.message) as TextView
                text.setTextColor(ContextCompat.getColor(activity, android.R.color.black))
                toast.show()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
