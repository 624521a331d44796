/*
 * Passes the clicked row's view to the adapter's listener, if set, through onViewAttached.
 */
package app.feed.adapter

import android.view.View

class ItemClickListener(private val owner: InterestAdapter, private val holder: InterestAdapter.InterestViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.listener?.onViewAttached(holder.itemView)
    }
}
