/*
 * Submits an issue report for a feed post from the dialog's chosen reason and free-text input. It
 * checks that at least one of the two is given. It then joins the post's interests into a topic
 * string and sends everything to ReportIssuesRepository, with DismissOnSuccessCallback handling
 * the result.
 */
package app.crypto.alert

import android.view.View
import android.widget.Toast
import app.repository.ReportIssueModel
import app.repository.ReportIssuesRepository

class ReportIssueListener(private val dialog: AlertDialogFragment) : View.OnClickListener {
    
    override fun onClick(v: View) {
        dialog.otherReason = dialog.views.reasonInput.text.toString()
        // Input made only of whitespace counts as no input.
        if (dialog.otherReason?.isBlank() == true) {
            dialog.otherReason = null
        }
        if (dialog.selectedReason == null && dialog.otherReason == null) {
            Toast.makeText(dialog.requireContext(), "Please select any one issue or fill the Other!", Toast.LENGTH_SHORT)
                .show()
            return
        }
        val othersReason = "Others"
        // When only free text is given, the reason is recorded as "Others".
        if (dialog.selectedReason == null) {
            dialog.selectedReason = othersReason
        }
        // Join the post's interests into a comma-separated string
        var topicsString = ""
        // Requires feedEntry and its interests to be non-null. For example, interests 12, 7 and 30
        // give "12,7,30", and no interests give an empty string.
        run {
            var i = 0
            val size = dialog.feedEntry!!.interests!!.size
            while (i < size) {
                var interestId = dialog.feedEntry!!.interests!!.get(i)
                interestId = if (i == 0) {
                    interestId
                } else {
                    ",$interestId"
                }
                topicsString += interestId
                i++
            }
        }
        ReportIssuesRepository().reportIssues(
            ReportIssueModel(
                dialog.postId,
                topicsString,
                dialog.feedEntry!!.feedType,
                dialog.feedPosition,
                dialog.feedEntry!!.languageString,
                dialog.feedEntry!!.postSource,
                dialog.selectedReason,
                dialog.otherReason
            ),
            DismissOnSuccessCallback(dialog)
        )
    }
}
