package app.feed.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Opens or closes an over's details; an over whose balls are not loaded yet asks for them.
 */
class CommentaryClickListener(
    private val holder: CommentaryAdapter.OverViewHolder,
    private val adapter: CommentaryAdapter
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val position = holder.bindingAdapterPosition
        // A row that is being removed has no position, and reading the list then would fail.
        if (position == RecyclerView.NO_POSITION) return
        val over = adapter.commentaryList[position]
        val details = holder.binding.layout
        // The details toggle on every tap, whether or not the balls are loaded.
        details.visibility = if (details.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        // Only an over with no balls yet asks for them, so reopening a loaded over sends no
        // request.
        if (over.commentaryDatum == null) {
            adapter.onItemClick.onItemClicked(position, over.over, over.innings, adapter.postSource)
        }
    }
}
