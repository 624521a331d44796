/*
 * RecyclerView adapter for a grid of Interest tiles, each with a label, a tinted background, an
 * icon loaded by Glide and a selection overlay. InterestGridViewHolder looks up its views once,
 * when it is created. onBindViewHolder fills them from the Interest at the holder's binding
 * position and sets a CategoryToggleListener that gets this adapter and the holder.
 */
package app.feed.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Interest
import com.bumptech.glide.Glide
import master.feed.news.video.R

class InterestGridAdapter(
    var interestList: ArrayList<Interest>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val interestBackgrounds = arrayListOf(
        R.drawable.interest_bg_one,
        R.drawable.interest_bg_two,
        R.drawable.interest_bg_three,
        R.drawable.interest_bg_four,
        R.drawable.interest_bg_five,
        R.drawable.interest_bg_six,
        R.drawable.interest_bg_seven,
        R.drawable.interest_bg_eight
    )

    /**
     * Indexed by binding position % 8, so tiles cycle through the first eight entries: position 10
     * gives 10 % 8 = 2, which is interest_color_three.
     */
    var interestColors = arrayListOf(
        R.color.interest_color_one,
        R.color.interest_color_two,
        R.color.interest_color_three,
        R.color.interest_color_four,
        R.color.interest_color_five,
        R.color.interest_color_six,
        R.color.interest_color_seven,
        R.color.interest_color_eight,
        R.color.interest_color_nine,
    )

    override fun getItemCount(): Int {
        return interestList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as InterestGridViewHolder
        // The item is read at bindingAdapterPosition rather than at the position parameter; the
        // colour below uses the same index.
        val interest = interestList[holder.bindingAdapterPosition]
        holder.titleView.text = interest.label
        // The overload of getColorStateList that takes a theme exists only from API 23 (M); older
        // devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            holder.rootLayout.backgroundTintList = holder.itemView.context.resources.getColorStateList(
                interestColors[holder.bindingAdapterPosition % 8],
                holder.itemView.context.theme
            )
        } else {
            holder.rootLayout.backgroundTintList = holder.itemView.context.resources.getColorStateList(
                interestColors[holder.bindingAdapterPosition % 8]
            )
        }
        // Both branches are needed, because a recycled holder keeps the visibility it had for its
        // previous item.
        if (interest.isSelected){
            holder.selectedOverlay.visibility = View.VISIBLE
            holder.selectedIcon.visibility = View.VISIBLE
        }else{
            holder.selectedOverlay.visibility = View.GONE
            holder.selectedIcon.visibility = View.GONE
        }
        // thumbnails may be null, and then a null model is passed to Glide; the placeholder is
        // shown while the image loads.
        Glide.with(holder.itemView.context)
            .load(interest.thumbnails?.xxxhdpi)
            .placeholder(R.drawable.ic_interest_placeholder)
            .into(holder.iconView)
        // The holder is passed, not the position, so the listener can look up the current position
        // when a click happens.
        holder.itemView.setOnClickListener(CategoryToggleListener(this,holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InterestGridViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_interest_mf,parent,false)
        )
    }

    class InterestGridViewHolder(itemView:View) : RecyclerView.ViewHolder(itemView){
        val titleView: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
        val rootLayout: RelativeLayout = itemView.findViewById(R.id.rlRoot)
        val selectedIcon: AppCompatImageView = itemView.findViewById(R.id.ivSelected)
        val selectedOverlay: View = itemView.findViewById(R.id.vSelected)
        val iconView: AppCompatImageView = itemView.findViewById(R.id.ivIcon)
    }
}
