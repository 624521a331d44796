/*
 * Handles the Facebook login outcome on the sign-up screen. On success it asks the Graph API for
 * the user's id, email and names, then passes the returned JSON, wrapped in a login response, to
 * the shared Facebook login callback. On error it shows the exception message. Both toasts use a
 * white background with black text below Android 11 and keep the default style from Android 11 on.
 */
package app.onboarding.signup

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.onboarding.login.FacebookLoginCallback
import app.onboarding.login.LoginHost
import app.onboarding.login.LoginResponse
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import timber.log.Timber
import master.feed.news.video.ui.onboarding.SignUpActivity

class SignUpLoginCallback(private val activity: SignUpActivity) : FacebookCallback<LoginResult> {
    override fun onCancel() {
        // Cancellation is only logged, and the screen stays as it was.
        Timber.tag("login").d("cancel")
    }

    override fun onError(exception: FacebookException) {
        Timber.tag("login").d(exception.localizedMessage.toString())

        try {
            // From Android 11 a text toast's view is not available, so only older versions can
            // restyle it.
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
                // If the toast has no view, the TextView cast below throws and the catch only
                // prints the trace, so no toast is shown.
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

    override fun onSuccess(result: LoginResult) {
        Timber.tag("login").d("success")

        val loginResult = result
        val accessToken = loginResult.accessToken

        // Requests the profile fields of the logged-in user
        val callback = FacebookLoginCallback(LoginHost(activity))
        // The lambda runs when the request finishes; a response without a JSON object is dropped,
        // and login does not continue.
        val request = GraphRequest(accessToken, "me", null, null, { response ->
            response.jsonObject?.let { callback.onLoginSuccess(LoginResponse(it)) }
        })

        val parameters = Bundle()
        // Limits the profile response to these four fields.
        parameters.putString("fields", "id,email,first_name,last_name")
        request.parameters = parameters
        // The request is asynchronous, so the success toast below appears before the profile
        // arrives.
        request.executeAsync()

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Shown right after login, whether or not the profile request later succeeds.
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
