/*
 * Turns the loaded interests response into the grid adapter for InterestsActivity and hides its
 * progress bar. When the screen was opened with alreadySelected, interests saved in AppConstants2
 * are marked selected first.
 */
package app.onboarding.signup

import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import java.util.ArrayList
import java.util.LinkedHashMap

import app.feed.AppConstants2
import app.model.Interest
import master.feed.news.video.data.model.InterestsResponse

import master.feed.news.video.ui.onboarding.InterestsActivity

class InterestsLoadObserver(val activity: InterestsActivity) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // Any value that is not an InterestsResponse, null included, throws ClassCastException
        // here.
        val response: InterestsResponse = t as InterestsResponse

        activity.progressBar?.visibility = View.GONE
        if(activity.intent.hasExtra("alreadySelected")){
            val interests = ArrayList<Interest>()
            val selectedInterests = AppConstants2.interests
            val interestMap = LinkedHashMap<String,Interest>()
            // Keyed by keyId in response order; a repeated keyId keeps its first position but
            // holds the later object.
            response.interestList.forEach { interestMap[it.keyId] = it }
            selectedInterests.forEach{
                // Saved keys that are absent from the response are skipped by the null-safe call.
                interestMap[it.keyId]?.isSelected = true
            }
            interestMap.values.forEach { interests.add(it) }
            activity.interestsAdapter = InterestsAdapter(interests)
        }else {
            // The cast requires the response list to be an ArrayList.
            activity.interestsAdapter = InterestsAdapter(response.interestList as ArrayList<Interest>)
        }
        activity.interestsList?.apply {
            layoutManager = GridLayoutManager(activity, 2)
            adapter = activity.interestsAdapter
            // With no item animator, notifyItemChanged from a toggle redraws the cell without a
            // change animation.
            itemAnimator = null
        }
    }

}
