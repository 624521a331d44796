/*
 * Handles a successful Facebook login response for onboarding. When a host is present, it reads
 * email, first_name and last_name from the response data. It saves a login string plus name and
 * email in AppPreferences and passes that string to the activity's view model. It then opens
 * UserDetailsActivity and finishes the current activity. Any exception on that path is shown as a
 * short toast holding the exception text.
 */
package app.onboarding.login

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import master.feed.news.video.data.local.prefs.AppPreferences
import master.feed.news.video.ui.onboarding.SignUpActivity
import master.feed.news.video.ui.onboarding.UserDetailsActivity

class FacebookLoginCallback(
    val host: LoginHost?
) : LoginListener {

    override fun onLoginSuccess(facebookResponse: LoginResponse) {
         // With a null host the callback does nothing.
         if (host != null) {
                val jsonObject = facebookResponse.data
                val activity = host.activity

                val defaultCode = SignUpActivity.DEFAULT_CODE
                try {
                    // A missing field throws here before anything is saved and lands in the catch
                    // block below.
                    val email = jsonObject.getString("email")
                    val firstName = jsonObject.getString("first_name")
                    val lastName = jsonObject.getString("last_name")

                    val fbLoginJson = "{\"name:\"$firstName $lastName,\"email:\":$email}"
                    AppPreferences.getInstance()!!.putString("fbLoginJson", fbLoginJson)
                    activity.viewModel.loginWithFacebook(activity.loginSource, fbLoginJson)
                    val name = "$firstName $lastName"
                    AppPreferences.getInstance()!!.putString("name", name)
                    AppPreferences.getInstance()!!.putString("email", email)
                    val intent = Intent(activity, UserDetailsActivity::class.java)

                    intent.putExtra("isMobile", false)
                    activity.startActivity(intent)
                    // Finishing removes the login screen, so going back from the details screen
                    // does not return to it.
                    activity.finish()
                } catch (e: Exception) {
                    val info = e.toString()
                    try {
                        // Older platforms: tint the toast background white and its text black
                        @Suppress("DEPRECATION")
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            Toast.makeText(host.activity, info, Toast.LENGTH_SHORT).show()
                        } else {
                            val toast: Toast = Toast.makeText(host.activity, info, Toast.LENGTH_SHORT)
                            toast.view?.background?.setColorFilter(ContextCompat.getColor(host.activity, android.R.color.white),  PorterDuff.Mode.SRC_IN)
                            val text: TextView = toast.view?.findViewById<TextView>(android.R.id.message) as TextView
                            text.setTextColor(ContextCompat.getColor(host.activity, android.R.color.black))
                            toast.show()
                        }

                    } catch (npe: Exception) {

                        npe.printStackTrace()
                    }
                }
            }
    }

}
