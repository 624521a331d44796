/*
 * Shows a row of interests, moves the selected flag to the touched one and reports taps to an
 * OnChildClickListener. Binding the selected cricket row starts impression tracking, which records
 * an impression once AppConstants.cricketPostId is set and otherwise retries later through
 * CricketImpressionRunnable on the main looper.
 */
package app.feed.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.AppConstants
import app.feed.databinding.ItemInterestBinding
import app.feed.listeners2.OnChildClickListener
import app.feed.listeners2.OnItemTouchListener
import app.model.Interest
import app.repository.ImpressionTracker
import master.feed.news.video.R

class InterestAdapter2(
    var interests: List<Interest>,
    private var onInterestSelected: OnChildClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    OnItemTouchListener {

    init {
        // The first interest starts selected; an empty list makes the index throw, which is
        // swallowed.
        try {
            interests[0].isSelected = true
        } catch (e: Exception) {
        }
    }

    fun trackCricketImpression(context: Context, position: Int) {
        // Binding passes 0 and each retry adds 1, so 0 checks, waits 5000 ms, 1 checks and waits
        // again, and 2 returns here: at most two checks of cricketPostId per bind.
        if (position > 1) {
            return
        }
        if (AppConstants.cricketPostId.length > 0) {
            ImpressionTracker().addCricketPostImpression(context, AppConstants.cricketPostId)
        } else {
            Handler(Looper.getMainLooper()).postDelayed(
                CricketImpressionRunnable(
                    this,
                    context,
                    position
                ), 5000
            )
        }
    }

    override fun onItemTouch(v: View, position: Int) {
        // Clears only the first selected interest found, then marks the touched one; touching the
        // already selected row clears and re-marks it, notifying that row twice.
        for ((index, interest) in interests.withIndex()) {
            if (interest.isSelected) {
                interests[index].isSelected = false
                notifyItemChanged(index)
                break
            }
        }
        interests[position].isSelected = true
        notifyItemChanged(position)
        onInterestSelected.onChildClick(v, position)
    }

    override fun getItemCount() = interests.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val interestHolder = holder as InterestViewHolder
        interestHolder.binding.setItem(interests[position])
        interestHolder.binding.setClickHandler(this)
        interestHolder.binding.setPosition(position)
        if (interests[position].keyId == "cricket" && interests[position].isSelected) {
            val context = holder.itemView.context
            trackCricketImpression(context, 0)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return InterestViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_interest, parent, false
            )
        )
    }

    inner class InterestViewHolder(val binding: ItemInterestBinding) :
        RecyclerView.ViewHolder(binding.root)
}
