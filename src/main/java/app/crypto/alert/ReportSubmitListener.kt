/*
 * Handles the outcome of a post report. Both outcomes dismiss the sheet, notify its callback if
 * one is set and show a short Snackbar anchored to the button; only the message differs.
 */
package app.crypto.alert

import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.snackbar.Snackbar
import app.repository.PostReportRepository

class ReportSubmitListener(private val sheet: ReportBottomSheet ,private val button: AppCompatButton)
    : PostReportRepository.ReportPostListener {

    override fun onFailure() {
        sheet.dismiss()
        sheet.callback?.onFinished()
        Snackbar.make(button, "Something went wrong,Please Try again later!", Snackbar.LENGTH_SHORT).show()
    }

    override fun onSuccess() {
        sheet.dismiss()
        sheet.callback?.onFinished()
        Snackbar.make(button, "Post Reported!", Snackbar.LENGTH_SHORT).show()
    }
}
