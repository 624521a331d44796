/*
 * Handles the continue tap on the interests screen: it copies the selected interests and stores
 * them through the ad manager. If fewer than three were chosen it shows a toast. Otherwise it
 * sends the stored interests and languages for the current user to PersonalizationRepository, and
 * InterestsSuccessCallback receives the result.
 */
package app.onboarding.signup

import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import app.feed.AppConstants2
import app.model.Interest
import app.model.Thumbnail
import app.repository.PersonalizationRepository

import java.util.ArrayList

import master.feed.news.video.R
import master.feed.news.video.ui.onboarding.InterestsActivity

class InterestsContinueListener(val activity: InterestsActivity, val continueButton: AppCompatButton, val progressBar: ProgressBar) : View.OnClickListener {

    override fun onClick(view: View) {
        // With no adapter yet this is null, so the copied list stays empty and the count check
        // below shows the toast.
        val interests = activity.interestsAdapter?.interests?.filter{ it.isSelected }
        val interestList = ArrayList<Interest>()
        interests?.forEach {
            // Each copy keeps the label, key and thumbnails but has its selected flag set to
            // false.
            interestList.add(Interest(it.label, it.keyId, Thumbnail(it.thumbnails.hdpi,it.thumbnails.xxxhdpi,it.thumbnails.xxhdpi,it.thumbnails.mdpi,it.thumbnails.xhdpi),false))
        }
        // Saved before the count check, so a choice of one or two interests is still stored.
        AppConstants2.adManager.saveInterests(interestList)
        if (interestList.size<3){
            val message = activity.getString(R.string.choose_atleast_three_interests)
            try {
                // From API 30 a default text toast exposes no view, so it is shown plain; older
                // versions get a white background and black text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                } else {
                    val toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
                    toast.view?.background?.setColorFilter(ContextCompat.getColor(activity, android.R.color.white), PorterDuff.Mode.SRC_IN)
                    // A missing message view throws here; the catch below prints it and no toast
                    // appears.
                    val text = toast.view?.findViewById<TextView>(android.R.id.message)
                        ?: throw NullPointerException("null cannot be cast to non-null type android.widget.TextView")
                    text.setTextColor(ContextCompat.getColor(activity, android.R.color.black))
                    toast.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else {
            // The button is hidden to block a second submit while saving; with no userId it is
            // shown again and the spinner is hidden.
            continueButton.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            val usrId = AppConstants2.userId
            if (usrId != null) {
                // Sends the values held in AppConstants2, not interestList directly.
                PersonalizationRepository().updateUserPersonalization(
                    usrId,
                    AppConstants2.interests,
                    AppConstants2.languages,
                    InterestsSuccessCallback(activity)
                )
            } else {
                continueButton.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }
        }
    }

}
