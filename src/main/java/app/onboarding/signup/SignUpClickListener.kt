/*
 * Starts phone sign-up on tap. The number field must be non-empty and exactly 10 characters long,
 * and each failed check shows its own toast and stops there. A valid number hides the keyboard,
 * shows the loading overlay and starts the SMS Retriever. It then asks the view model to log in
 * with the prefixed number, the app name and the hash string.
 */
package app.onboarding.signup

import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import master.feed.news.video.R
import master.feed.news.video.ui.onboarding.SignUpActivity

class SignUpClickListener(
    private val activity: SignUpActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {


        if(activity.phoneNumberField!!.text.isNullOrEmpty()){
            var toastText2 = activity.getString(R.string.please_enter_your_phone_number)

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Toast.makeText(activity, toastText2, Toast.LENGTH_SHORT).show()
                } else {
                    val toast = Toast.makeText(activity, toastText2, Toast.LENGTH_SHORT)
                    val view = toast.view
                    view?.background?.setColorFilter(ContextCompat.getColor(activity, android.R.color.white), PorterDuff.Mode.SRC_IN)
                    val text: TextView = view!!.findViewById(android.R.id.message)
                    text.setTextColor(ContextCompat.getColor(activity, android.R.color.black))
                    toast.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        // Only the character count is checked here, so 9 or 11 characters fail and any 10 pass.
        if(activity.phoneNumberField!!.text!!.length != 10){
            var toastText2 = activity.getString(R.string.please_enter_valid_phone_number)

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Toast.makeText(activity, toastText2, Toast.LENGTH_SHORT).show()
                } else {
                    val toast = Toast.makeText(activity, toastText2, Toast.LENGTH_SHORT)
                    val view = toast.view
                    view?.background?.setColorFilter(ContextCompat.getColor(activity, android.R.color.white), PorterDuff.Mode.SRC_IN)
                    val text: TextView = view!!.findViewById(android.R.id.message)
                    text.setTextColor(ContextCompat.getColor(activity, android.R.color.black))
                    toast.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }

        activity.hideKeyboard(activity.phoneNumberField!!)

        // Overlay and spinner stay up until something hides them; OtpVisibilityObserver hides both
        // whenever it receives a value.
        activity.loadingView!!.visibility = View.VISIBLE
        activity.progressBar!!.visibility = View.VISIBLE

        // The retriever is started before the login request, and its success listener registers
        // the SMS receiver. A failure goes to SignUpFailureListener, while the login call below
        // still proceeds.
        val client = SmsRetriever.getClient(activity)
        client.startSmsRetriever()
            .addOnSuccessListener(SmsRetrieverSuccessListener(activity))
            .addOnFailureListener(SignUpFailureListener)

        // The 10 typed characters are sent after a +91 prefix, so "9876543210" goes out as
        // "+919876543210".
        activity.viewModel.loginWithPhone(
            activity.loginSource, "+91${activity.phoneNumberField!!.text}", activity.getString(
                R.string.app_name), activity.getString(
                R.string.sms_retriever_hash), false)
    }
}
