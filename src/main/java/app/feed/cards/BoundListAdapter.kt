package app.feed.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a card's inner list: each item bound to layoutId through its data binding, as the
 * variable itemVariable with its position (BR id 12), and the listener, if any, as variable 9;
 * rowClick, if any, gets the taps on a whole row.
 */
class BoundListAdapter(
    private val layoutId: Int,
    private val items: List<Any?>,
    private val itemVariable: Int = ITEM,
    private val listener: Any? = null,
    private val rowClick: View.OnClickListener? = null
) : RecyclerView.Adapter<BoundListAdapter.BoundHolder>() {

    class BoundHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoundHolder =
        BoundHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: BoundHolder, position: Int) {
        /**
         * setVariable returns false and binds nothing when the layout declares no such variable,
         * so the row stays empty without an error.
         */
        holder.binding.setVariable(itemVariable, items[position])
        /**
         * Set on every bind, since a reused holder would otherwise keep the position of the row it
         * showed before.
         */
        holder.binding.setVariable(POSITION, position)
        if (listener != null) {
            holder.binding.setVariable(LISTENER, listener)
        }
        holder.binding.executePendingBindings()
        /**
         * The one listener serves every row; without rowClick no click listener is set.
         */
        if (rowClick != null) {
            holder.itemView.setOnClickListener(rowClick)
        }
    }

    override fun getItemCount() = items.size

    companion object {
        const val CARD = 3
        const val ITEM = 7
        const val LISTENER = 9
        const val POSITION = 12

        /** Shows items in rv through layoutId, reusing the adapter's layout manager if set. */
        fun show(rv: RecyclerView, layoutId: Int, items: List<Any?>?, itemVariable: Int = ITEM, listener: Any? = null,
                 horizontal: Boolean = false, rowClick: View.OnClickListener? = null) {
            // A layout manager already set is kept, so horizontal has no effect on a list that has
            // one.
            if (rv.layoutManager == null) {
                rv.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
                    rv.context, if (horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false
                )
            }
            // A null list shows as an empty one.
            rv.adapter = BoundListAdapter(layoutId, items ?: emptyList(), itemVariable, listener, rowClick)
        }
    }
}
