/*
 * Toggles isSelected on the interest at the holder's current position, read at click time, then
 * has the grid redraw that row.
 */
package app.feed.adapter

import android.view.View

class CategoryToggleListener(private val owner: InterestGridAdapter, private val holder: InterestGridAdapter.InterestGridViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.interestList[holder.bindingAdapterPosition].isSelected =
            !owner.interestList[holder.bindingAdapterPosition].isSelected
        owner.notifyItemChanged(holder.bindingAdapterPosition)
    }
}
