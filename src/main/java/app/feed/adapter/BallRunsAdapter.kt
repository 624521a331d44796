/*
 * Shows one chip per string in the list, using the string exactly as given, such as a run count or
 * "W".
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.databinding.FontTextBase
import master.feed.news.video.R

/**
 * The runs of an over's balls, one chip each ("W" for a wicket).
 */
class BallRunsAdapter(private val runs: ArrayList<String>) : RecyclerView.Adapter<BallRunsAdapter.BallHolder>() {

    class BallHolder(val binding: FontTextBase) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BallHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_ball, parent, false))

    override fun onBindViewHolder(holder: BallHolder, position: Int) {
        /**
         * The label takes the text unchanged, so the caller decides how each ball reads.
         */
        holder.binding.label.text = runs[position]
    }

    override fun getItemCount() = runs.size
}
