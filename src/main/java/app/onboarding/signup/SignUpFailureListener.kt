/*
 * Play services task failure callback whose onFailure takes no action on the exception.
 */
package app.onboarding.signup

import com.google.android.gms.tasks.OnFailureListener

object SignUpFailureListener : OnFailureListener {

    override fun onFailure(exception: Exception) {

    }

}
