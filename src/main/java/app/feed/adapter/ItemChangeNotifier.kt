/*
 * When something closes, asks CoinListAdapter to rebind the row that this holder currently shows.
 */
package app.feed.adapter

import app.feed.listeners2.OnCloseListener

class ItemChangeNotifier(private val adapter:CoinListAdapter,private val holder: CoinListAdapter.CryptoViewHolder) :
    OnCloseListener {
    override fun onClose() {
        // The position is read at close time, so it follows moves made after binding; it is
        // NO_POSITION (-1) if the holder is no longer bound.
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
    }
}
