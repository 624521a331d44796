/*
 * Adds a picked interest to the activity's selection, skipping ones already contained, and rebinds
 * the adapter to that list.
 */
package app.feed.listeners

import app.model.Interest
import com.calvetec.newsfeedsdk.activity.AddInterestsActivity

internal class InterestAddedListener(private val addInterestsActivity: AddInterestsActivity) : AddInterestsActivity.InterestListener {

    override fun onInterest(interest: Interest) {
        // Set even for an interest that is already selected, so a repeated pick still counts as a
        // change.
        addInterestsActivity.interestsModified = true
        if (!addInterestsActivity.selectedInterests.contains(interest)) {
            addInterestsActivity.selectedInterests.add(interest)
            addInterestsActivity.preferenceAdapter.interests = addInterestsActivity.selectedInterests
            addInterestsActivity.preferenceAdapter.notifyDataSetChanged()
        }
    }
}
