package app.crypto.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.feed.adapter.ReportIssue
import app.feed.adapter.ReportIssueAdapter
import app.feed.cards.FeedEntry
import app.feed.databinding.DialogReportIssueBinding
import com.google.gson.Gson
import master.feed.news.video.R

/**
 * Reporting an issue with a post: the user picks one of the listed issues or types one, then
 * submits it (ReportIssueListener); the dialog closes once the report went through.
 */
class AlertDialogFragment : DialogFragment(), ReportIssueAdapter.IssueListener {

    lateinit var views: DialogReportIssueBinding
    var feedEntry: FeedEntry? = null
    var postId: String? = null
    var feedPosition = 0
    /** The picked issue, if any, and the text typed under Other. */
    var selectedReason: String? = null
    var otherReason: String? = null

    companion object {
        /** The dialog for the post in entry, shown at position of the list postSource names. */
        fun newInstance(entry: FeedEntry, position: Int, postSource: String): AlertDialogFragment {
            val dialog = AlertDialogFragment()
            if (entry.postSource == null) entry.postSource = postSource
            // In the arguments, so that a dialog the system makes again reports the same post.
            dialog.arguments = bundleOf(ARG_ENTRY to Gson().toJson(entry), ARG_POSITION to position)
            return dialog
        }

        private const val ARG_ENTRY = "entry"
        private const val ARG_POSITION = "position"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feedEntry = Gson().fromJson(requireArguments().getString(ARG_ENTRY), FeedEntry::class.java)
        postId = feedEntry?.postId
        feedPosition = requireArguments().getInt(ARG_POSITION)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        views = DialogReportIssueBinding.inflate(inflater, container)
        val issues = resources.getStringArray(R.array.report_issues).mapTo(ArrayList()) { ReportIssue(it) }
        views.issuesList.layoutManager = LinearLayoutManager(requireContext())
        views.issuesList.adapter = ReportIssueAdapter(issues, this)
        views.submitButton.setOnClickListener(ReportIssueListener(this))
        views.cancelButton.setOnClickListener(FragmentDismissListener(this))
        return views.root
    }

    override fun onIssueSelected(value: String?) {
        selectedReason = value
    }
}
