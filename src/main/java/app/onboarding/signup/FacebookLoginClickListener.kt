/*
 * Starts Facebook login from SignUpActivity with email and public_profile read permissions, and
 * registers SignUpLoginCallback on the activity's callbackManager to receive the result.
 */
package app.onboarding.signup

import android.view.View

import com.facebook.FacebookSdk
import com.facebook.login.LoginManager

import master.feed.news.video.ui.onboarding.SignUpActivity

class FacebookLoginClickListener(val activity: SignUpActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // The SDK is initialized on every click, before LoginManager is used.
        FacebookSdk.sdkInitialize(activity.applicationContext)
        LoginManager.getInstance().logInWithReadPermissions(activity, arrayListOf("email", "public_profile"))
        LoginManager.getInstance().registerCallback(activity.callbackManager, SignUpLoginCallback(activity))
    }

}
