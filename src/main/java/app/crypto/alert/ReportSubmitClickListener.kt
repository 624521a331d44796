/*
 * Handles the report sheet's submit button by sending the chosen reason for the post to
 * PostReportRepository, or by showing a toast when no reason is set.
 */
package app.crypto.alert

import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import app.feed.AppConstants2
import app.repository.PostReportRepository

class ReportSubmitClickListener(
    private val host: ReportBottomSheet,
    private val submitButton: AppCompatButton
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        // Only a non-empty reason is sent. The button itself goes to ReportSubmitListener along
        // with the host.
        if (host.reason.length > 0) {
            val reportRepo = PostReportRepository()
            reportRepo.reportPost(
                AppConstants2.appId,
                host.postId,
                host.reason,
                ReportSubmitListener(host, submitButton)
            )
        } else {
            Toast.makeText(host.requireActivity(), "Please Choose one of the above options!", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
