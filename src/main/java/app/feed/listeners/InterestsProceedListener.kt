/*
 * Handles the continue tap on the interests grid. Each selected adapter interest is copied into a
 * new Interest with its five thumbnail densities, and the list is saved through the shared ad
 * manager. It then either warns that at least three are needed or starts the personalization
 * update, which sends the userId, interests and languages held in AppConstants2 and reports to
 * FeedInterestsSaveCallback.
 */
package app.feed.listeners

import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import app.feed.AppConstants2
import app.feed.adapter.InterestGridAdapter
import app.model.Interest
import app.model.Thumbnail
import app.repository.PersonalizationRepository
import com.calvetec.newsfeedsdk.activity.FeedInterestsActivity
import master.feed.news.video.R

internal class InterestsProceedListener(private val interestAdapter: InterestGridAdapter, private val activity: FeedInterestsActivity, private val continueButton: AppCompatButton, private val progressBar: ProgressBar) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null interest list yields an empty copy, which fails the minimum check below.
        val selectedInterests = interestAdapter.interestList?.filter { it.isSelected }
        val interests = arrayListOf<Interest>()
        if (selectedInterests != null) {
            for (interest in selectedInterests) {
                interests.add(
                    Interest(
                        interest.label, interest.keyId,
                        Thumbnail(
                            interest.thumbnails.hdpi,
                            interest.thumbnails.xxxhdpi,
                            interest.thumbnails.xxhdpi,
                            interest.thumbnails.mdpi,
                            interest.thumbnails.xhdpi
                        )
                    )
                )
            }
        }
        // Saving happens before the count check, so a selection of fewer than three is stored too.
        AppConstants2.adManager.saveInterests(interests)
        // E.g. two selected interests only show the toast; three or more start the update.
        if (interests.size < 3) {
            val message = activity.getString(R.string.choose_atleast_three_interests)
            try {
                // From API 30 the toast is shown as is; on older versions its view gets a white
                // background and black text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
                    toast.show()
                } else {
                    val toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
                    toast.view?.background?.setColorFilter(
                        ContextCompat.getColor(activity, android.R.color.white), PorterDuff.Mode.SRC_IN)
                    // The cast throws if the toast has no view or message TextView, and the catch
                    // then drops the toast.
                    val tvv = toast.view?.findViewById<View>(android.R.id.message) as TextView
                    tvv.setTextColor(ContextCompat.getColor(activity, android.R.color.black))
                    toast.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The button is hidden and the spinner shown before the request. With a null userId,
            // nothing is sent and the button comes back in place of the spinner.
            continueButton.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            val appConstants = AppConstants2
            if (appConstants.userId != null) {
                PersonalizationRepository().updateUserPersonalization(
                    appConstants.userId!!,
                    appConstants.interests,
                    appConstants.languages,
                    FeedInterestsSaveCallback(activity)
                )
            } else {
                continueButton.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }
        }
    }
}
