/*
 * Shows Interest items as RecyclerView rows. onCreateViewHolder inflates a row, and
 * InterestViewHolder looks up its views once. onBindViewHolder fills in the label, a background
 * tint chosen by position, a Glide thumbnail and the selection marks. It then attaches an
 * InterestClickListener built from this adapter and the holder.
 */
package app.onboarding.signup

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

class InterestsAdapter(interestList: ArrayList<Interest>) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Holds the caller's list itself, not a copy, so the item count and bound rows follow whatever
	 * the caller keeps in it.
	 */
	var interests: ArrayList<Interest>
	/**
	 * Tint colours, indexed by row position modulo 8 in onBindViewHolder.
	 */
	var colors:ArrayList<Int>
	init{
		interests = interestList
		arrayListOf(
			R.drawable.interest_bg_one,
			R.drawable.interest_bg_two,
			R.drawable.interest_bg_three,
			R.drawable.interest_bg_four,
			R.drawable.interest_bg_five,
			R.drawable.interest_bg_six,
			R.drawable.interest_bg_seven,
			R.drawable.interest_bg_eight)
		colors = arrayListOf(
			R.color.interest_color_one,
			R.color.interest_color_two,
			R.color.interest_color_three,
			R.color.interest_color_four,
			R.color.interest_color_five,
			R.color.interest_color_six,
			R.color.interest_color_seven,
			R.color.interest_color_eight,
			R.color.interest_color_nine)
	}

	override fun getItemCount(): Int = interests.size
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val vh = holder as InterestViewHolder
		// The row is read by the holder's bindingAdapterPosition, and the same index picks the
		// tint below.
		val interest = interests[vh.bindingAdapterPosition]

		vh.title.text = interest.label

		when {
			Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
				// Row 10 gives 10 % 8 = 2, so colors[2] (interest_color_three), and rows 2, 10 and
				// 18 share that tint. From M on, the theme-aware overload is used.
				vh.root.backgroundTintList = vh.itemView.context.resources.getColorStateList(colors[vh.bindingAdapterPosition % 8],vh.itemView.context.theme)
			}
			else -> {
				vh.root.backgroundTintList = vh.itemView.context.resources.getColorStateList(colors[vh.bindingAdapterPosition % 8])
			}
		}

		// Both branches set the overlay and the tick, because a recycled row keeps the visibility
		// left by its previous item.
		if(interest.isSelected){
			vh.selectedOverlay.visibility = View.VISIBLE
			vh.selectedIcon.visibility = View.VISIBLE
		} else {
			vh.selectedOverlay.visibility = View.GONE
			vh.selectedIcon.visibility = View.GONE
		}
		// The placeholder shows until the xxxhdpi thumbnail has loaded.
		Glide.with(vh.itemView.context).load(interest.thumbnails.xxxhdpi).placeholder(R.drawable.ic_interest_placeholder).into(vh.icon)

		// The listener is replaced on every bind, so a recycled row never keeps its previous
		// item's listener.
		vh.itemView.setOnClickListener(InterestClickListener(this, vh))
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.item_interest_mf,parent,false)
		return InterestViewHolder(view)
	}

	class InterestViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
		val title = itemView.findViewById<AppCompatTextView>(R.id.tvTitle)
		val root = itemView.findViewById<RelativeLayout>(R.id.rlRoot)
		val selectedIcon = itemView.findViewById<AppCompatImageView>(R.id.ivSelected)
		val selectedOverlay = itemView.findViewById<View>(R.id.vSelected)
		val icon = itemView.findViewById<AppCompatImageView>(R.id.ivIcon)
	}
}
