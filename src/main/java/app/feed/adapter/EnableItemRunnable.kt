/*
 * Re-enables the holder's row view when run.
 */
package app.feed.adapter

class EnableItemRunnable(private val holder: IconAdapter.IconBaseViewHolder) : Runnable {

    override fun run() {
        holder.itemView.isEnabled = true
    }
}
