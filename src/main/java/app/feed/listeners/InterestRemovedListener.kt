/*
 * Removes the interest at a tapped adapter position, marks the interests as modified and refreshes
 * the adapter.
 */
package app.feed.listeners

import com.calvetec.newsfeedsdk.activity.AddInterestsActivity

internal class InterestRemovedListener(private val activity: AddInterestsActivity) : AddInterestsActivity.PositionListener {
    override fun onPosition(position: Int) {
        activity.interestsModified = true
        // The selection is taken from the adapter first, so the position indexes the same list the
        // adapter shows.
        activity.selectedInterests = activity.preferenceAdapter.interests
        activity.selectedInterests.remove(activity.preferenceAdapter.interests[position])
        activity.preferenceAdapter.interests = activity.selectedInterests
        activity.preferenceAdapter.notifyDataSetChanged()
    }
}
