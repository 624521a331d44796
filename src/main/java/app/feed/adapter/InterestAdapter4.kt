/*
 * Shows the followed interests as chips inflated from item_add_interest, binding each chip to its
 * Interest, its position and this adapter as its touch handler. A touch on a chip returns through
 * onItemTouch with the bound position, which is passed straight on to the PositionListener.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.databinding.ProfileBaseBinding
import app.feed.listeners2.OnItemTouchListener
import app.model.Interest
import com.calvetec.newsfeedsdk.activity.AddInterestsActivity
import master.feed.news.video.R

/**
 * The interests the user follows, as chips; a tap on a chip hands its position to the listener,
 * which takes it out.
 */
class InterestAdapter4(
    var interests: ArrayList<Interest>,
    private val onInterestRemoved: AddInterestsActivity.PositionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnItemTouchListener {

    override fun onItemTouch(v: View, position: Int) {
        // Nothing is removed here; interests and the chips shown change only through the listener
        // or the caller.
        onInterestRemoved.onPosition(position)
    }

    override fun getItemCount() = interests.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chip = holder as InterestChipViewHolder
        chip.binding.setItem(interests[position])
        chip.binding.setProfile(this)
        chip.binding.setPosition(position)
        // Applies the three variables now rather than on the next frame, so a recycled chip does
        // not briefly show the interest it held before.
        chip.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        InterestChipViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_add_interest, parent, false)
        )

    inner class InterestChipViewHolder(val binding: ProfileBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
