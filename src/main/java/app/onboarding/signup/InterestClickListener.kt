/*
 * Flips the selected flag of the interest at the holder's current adapter position, then redraws
 * only that item.
 */
package app.onboarding.signup

import android.view.View

class InterestClickListener(val adapter: InterestsAdapter, val holder: InterestsAdapter.InterestViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.interests[holder.bindingAdapterPosition].isSelected = !adapter.interests[holder.bindingAdapterPosition].isSelected
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
    }

}
