/*
 * Binds each BallCommentary to a two-text row that shows its over, its runs or a wicket mark, and
 * its commentary text.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.databinding.RegularTextPairBinding
import app.model.scorecard.BallCommentary
import master.feed.news.video.R

/**
 * An over's balls, each with its over number, its runs and what happened.
 */
class BallCommentaryAdapter(private val balls: ArrayList<BallCommentary>) :
    RecyclerView.Adapter<BallCommentaryAdapter.BallHolder>() {

    class BallHolder(val binding: RegularTextPairBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BallHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_commentary_ball_by_ball, parent, false))

    override fun onBindViewHolder(holder: BallHolder, position: Int) {
        val ball = balls[position]
        holder.binding.firstText.text = ball.over
        /**
         * When iswicket is true the row shows "W" in place of the runs. When it is false or null,
         * the runs are shown.
         */
        holder.binding.mboundView2.text = if (ball.iswicket == true) "W" else ball.runs
        holder.binding.secondText.text = ball.commentary
    }

    override fun getItemCount() = balls.size
}
