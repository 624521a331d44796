/*
 * Shows a list of interests in rows built through data binding and reports which one the user
 * touches. Each row binding receives its interest, this adapter as touch listener and its
 * position; a touch returns through onItemTouch, which looks the interest up by that position and
 * passes it to the activity's InterestListener.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.databinding.SmallTextItemBinding
import app.feed.listeners2.OnItemTouchListener
import app.model.Interest
import com.calvetec.newsfeedsdk.activity.AddInterestsActivity
import master.feed.news.video.R

class ChooseInterestAdapter(
    var interests: List<Interest>,
    private var onInterestSelected: AddInterestsActivity.InterestListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    OnItemTouchListener {

    override fun onItemTouch(v: View, position: Int) {
        // The position is the one stored in the row binding at bind time, so replacing interests
        // without notifying the adapter can hand back a different entry.
        onInterestSelected.onInterest(interests[position])
    }

    override fun getItemCount() = interests.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val interestHolder = holder as ChooseInterestViewHolder
        interestHolder.binding.setItem(interests[position])
        interestHolder.binding.setListener(this)
        interestHolder.binding.setPosition(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        ChooseInterestViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_choose_interest, parent, false
            )
        )

    inner class ChooseInterestViewHolder(val binding: SmallTextItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
