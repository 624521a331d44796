/*
 * Validates the user-details form on click. The checks run in a fixed order: name, username,
 * username availability, then email. The first check that fails shows a toast and ends the click.
 * When all pass, the name, username and email are stored in AppPreferences, and the form swaps its
 * proceed button for a progress bar. A UserProfileRequest built from those preferences is then
 * passed to AppConstants2.start, and a PostLoginSetup is added to AppConstants2.listeners.
 */
package app.onboarding.signup

import android.graphics.PorterDuff
import android.os.Build
import android.util.Patterns
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import master.feed.news.video.data.local.prefs.AppPreferences
import app.feed.AppConstants2
import app.model.UserProfileRequest
import master.feed.news.video.R
import master.feed.news.video.ui.onboarding.UserDetailsActivity

class UserDetailsSubmitListener(
	private val nameInput: AppCompatEditText,
	private val activity: UserDetailsActivity,
	private val emailInput: AppCompatEditText
) : View.OnClickListener {

	override fun onClick(v: View?) {
		val intent = activity.intent
		// Only the first matching branch runs, so each click shows at most one toast, and this
		// order decides which message wins.
		when {
			nameInput.text.isNullOrEmpty() -> {
				val text = activity.getString(R.string.please_enter_your_name)
				try {
					val toast: Toast? =
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
							Toast.makeText(activity, text, Toast.LENGTH_SHORT)
						} else {
							// Before Android 11 the default toast view can be restyled
							val temp = Toast.makeText(activity, text, Toast.LENGTH_SHORT)
							temp.view?.background?.setColorFilter(ContextCompat.getColor(
								activity,
								android.R.color.white
							), PorterDuff.Mode.SRC_IN)
							// If the toast has no view, the cast throws and the catch below drops
							// the toast without showing it.
							val messageTextView = temp.view?.findViewById<View>(android.R.id.message) as TextView
							messageTextView.setTextColor(ContextCompat.getColor(activity, android.R.color.black))
							temp
						}
					toast?.show()
				} catch (e: java.lang.Exception) {
					e.printStackTrace()
				}
			}
			// usernameField must already be set on the activity when the click happens, or !!
			// throws out of onClick.
			activity.usernameField!!.text.isNullOrEmpty() -> {
				val text = activity.getString(R.string.please_choose_a_username)
				try {
					val toast: Toast? =
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
							Toast.makeText(activity, text, Toast.LENGTH_SHORT)
						} else {
							val temp = Toast.makeText(activity, text, Toast.LENGTH_SHORT)
							temp.view?.background?.setColorFilter(ContextCompat.getColor(
								activity,
								android.R.color.white
							), PorterDuff.Mode.SRC_IN)
							val messageTextView = temp.view?.findViewById<View>(android.R.id.message) as TextView
							messageTextView.setTextColor(ContextCompat.getColor(activity, android.R.color.black))
							temp
						}
					toast?.show()
				} catch (e: java.lang.Exception) {
					e.printStackTrace()
				}
			}
			// A username that is not empty but is flagged unavailable by the activity stops the
			// submit here.
			activity.usernameAvailable.not() -> {
				val text = activity.getString(R.string.please_choose_a_different_username)
				try {
					val toast: Toast? =
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
							Toast.makeText(activity, text, Toast.LENGTH_SHORT)
						} else {
							val temp = Toast.makeText(activity, text, Toast.LENGTH_SHORT)
							temp.view?.background?.setColorFilter(ContextCompat.getColor(
								activity,
								android.R.color.white
							), PorterDuff.Mode.SRC_IN)
							val messageTextView = temp.view?.findViewById<View>(android.R.id.message) as TextView
							messageTextView.setTextColor(ContextCompat.getColor(activity, android.R.color.black))
							temp
						}
					toast?.show()
				} catch (e: java.lang.Exception) {
					e.printStackTrace()
				}
			}
			intent.getBooleanExtra("isMobile", false).not() && (emailInput.text.isNullOrEmpty() || Patterns.EMAIL_ADDRESS.matcher(
				emailInput.text!!
			).matches().not()) -> {
				val text = activity.getString(R.string.please_enter_a_valid_email_address)
				try {
					val toast: Toast? =
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
							Toast.makeText(activity, text, Toast.LENGTH_SHORT)
						} else {
							val temp = Toast.makeText(activity, text, Toast.LENGTH_SHORT)
							temp.view?.background?.setColorFilter(ContextCompat.getColor(
								activity,
								android.R.color.white
							), PorterDuff.Mode.SRC_IN)
							val messageTextView = temp.view?.findViewById<View>(android.R.id.message) as TextView
							messageTextView.setTextColor(ContextCompat.getColor(activity, android.R.color.black))
							temp
						}
					toast?.show()
				} catch (e: java.lang.Exception) {
					e.printStackTrace()
				}
			}
			else -> {
				// The entries are stored first and read back below, so the request carries exactly
				// the saved values.
				AppPreferences.getInstance()!!.put("name", "${nameInput.text}")
				AppPreferences.getInstance()!!.put("username", "${activity.usernameField!!.text}")
				AppPreferences.getInstance()!!.put("email", "${emailInput.text}")
				// Hides proceedButton and shows mainProgressBar while the profile setup runs.
				activity.apply {
					proceedButton?.visibility = View.GONE
					mainProgressBar?.visibility = View.VISIBLE
				}

				var userprofile = UserProfileRequest()
				userprofile.email = AppPreferences.getInstance()?.get("email") ?: ""
				userprofile.username = AppPreferences.getInstance()?.get("username") ?: ""
				userprofile.firstName = AppPreferences.getInstance()?.get("name") ?: "Anonymous"
				// Reads a "number" preference that this listener never writes; when it is missing,
				// the phone number is an empty string.
				userprofile.phoneNumber = AppPreferences.getInstance()?.get("number") ?: ""

				// A saved empty name falls back to "Anonymous", the same as a missing one.
				if(userprofile.firstName == "") userprofile.firstName = "Anonymous"

				AppConstants2()
					.start(activity,
						activity.lifecycle,
						"116",
						"1.1.6",userprofile)

					 // A new PostLoginSetup joins the shared listeners list on every click that
					 // passes validation.
					 AppConstants2.listeners.add(PostLoginSetup(activity))
			}
		}
	}
}
