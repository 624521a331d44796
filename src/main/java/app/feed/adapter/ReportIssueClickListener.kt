/*
 * Handles a tap on one report-issue row, keeping a single selection in the owning
 * ReportIssueAdapter and reporting the chosen value, or null when cleared.
 */
package app.feed.adapter

import android.view.View
import master.feed.news.video.R

internal class ReportIssueClickListener constructor(
    private val reportIssue: ReportIssue,
    private val owner: ReportIssueAdapter,
    private val position: Int,
    private val holder: ReportIssueAdapter.ReportIssueViewHolder
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        with(owner) {
            // The previous row refreshes through notifyItemChanged while this row's icon is set
            // directly; deselecting leaves selectedPosition pointing here.
            if (!reportIssue.isSelected) {
                issues[selectedPosition].isSelected = false
                notifyItemChanged(this.selectedPosition)
                selectedPosition = position
                reportIssue.isSelected = true
                holder.binding.image.setImageResource(R.drawable.ic_report_issue_selected)
                listener.onIssueSelected(reportIssue.value)
            } else {
                reportIssue.isSelected = false
                holder.binding.image.setImageResource(R.drawable.ic_report_issue_not_selected)
                listener.onIssueSelected(null)
            }
        }
    }
}
