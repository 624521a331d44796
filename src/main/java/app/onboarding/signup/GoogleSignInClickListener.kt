/*
 * Click handler that launches the activity's Google sign-in intent so the outcome comes back as an
 * activity result.
 */
package app.onboarding.signup

import android.view.View
import master.feed.news.video.ui.onboarding.SignUpActivity

class GoogleSignInClickListener(val activity: SignUpActivity) : View.OnClickListener{
        override fun onClick(v: View) {
            activity.apply {
                // The !! throws if the client is still null when the click arrives.
                val signInIntent = googleSignInClient!!.signInIntent
                startActivityForResult(signInIntent, 10023)
            }
        }
    }
