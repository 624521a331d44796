package app.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.databinding.TitleIconItemBinding
import master.feed.news.video.R

/**
 * The issues a post can be reported for; at most one is picked at a time (ReportIssueClickListener).
 */
class ReportIssueAdapter(val issues: ArrayList<ReportIssue>, val listener: IssueListener) :
    RecyclerView.Adapter<ReportIssueAdapter.ReportIssueViewHolder>() {

    /** The picked issue's position, or the first one's while none is picked. */
    var selectedPosition = 0

    interface IssueListener {
        fun onIssueSelected(value: String?)
    }

    class ReportIssueViewHolder(val binding: TitleIconItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportIssueViewHolder =
        ReportIssueViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_feed_report_issue, parent, false))

    override fun onBindViewHolder(holder: ReportIssueViewHolder, position: Int) {
        val issue = issues[position]
        holder.binding.text.text = issue.value
        /**
         * The icon alone shows the pick, and it is read at bind, so a changed pick shows only once
         * the row is rebound.
         */
        holder.binding.image.setImageResource(
            if (issue.isSelected) R.drawable.ic_report_issue_selected else R.drawable.ic_report_issue_not_selected
        )
        /**
         * A new listener on each bind, so a reused holder carries this row's issue and position,
         * not those of the row it showed before.
         */
        holder.itemView.setOnClickListener(ReportIssueClickListener(issue, this, position, holder))
    }

    override fun getItemCount(): Int = issues.size
}
