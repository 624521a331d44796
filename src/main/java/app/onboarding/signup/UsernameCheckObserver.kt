/*
 * Updates the username availability indicator on UserDetailsActivity for each availability result.
 * When the field has text, it hides the loading bar and shows a green tick or a red cancel icon,
 * recording the result in usernameAvailable. With an empty field it hides both the icon and the
 * loading bar.
 */
package app.onboarding.signup

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import master.feed.news.video.R
import master.feed.news.video.ui.onboarding.UserDetailsActivity

class UsernameCheckObserver(val activity: UserDetailsActivity) : Observer<Boolean> {
        override fun onChanged(available: Boolean) {
            activity.apply{
                if(usernameField?.text!!.isNotEmpty()){
                    loadingBar?.visibility = View.GONE
                    // usernameAvailable follows each emission, so a later false emission turns it
                    // back to false and the red icon is shown.
                    if(available){
                        usernameAvailable = true
                        availabilityIcon?.visibility = View.VISIBLE
                        availabilityIcon?.setImageResource(R.drawable.ic_tick_selected)
                        // SRC_IN tints the whole drawable in the given colour.
                        availabilityIcon?.setColorFilter(ContextCompat.getColor(this, android.R.color.holo_green_light), PorterDuff.Mode.SRC_IN)
                    } else {
                        usernameAvailable = false
                        availabilityIcon?.visibility = View.VISIBLE
                        availabilityIcon?.setImageResource(R.drawable.ic_baseline_cancel_24)
                        availabilityIcon?.setColorFilter(ContextCompat.getColor(this, android.R.color.holo_red_light), PorterDuff.Mode.SRC_IN)
                    }
                } else {
                    // An empty field counts as available and shows no icon, so a result that
                    // arrives after the text is cleared leaves no stale mark.
                    usernameAvailable = true
                    availabilityIcon?.visibility = View.GONE
                    loadingBar?.visibility = View.GONE
                }
            }
        }
    }
