/*
 * Records the text of the checked report-reason radio button on the owning ReportBottomSheet,
 * where the submit handler reads it.
 */
package app.crypto.alert

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import master.feed.news.video.R

class ReportReasonListener(
    private val owner: ReportBottomSheet,
    private val view: View
) : RadioGroup.OnCheckedChangeListener {
    
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The stored reason is the button's display text, not its id. An id outside these four
        // leaves the previous reason unchanged.
        when (checkedId) {
            R.id.fakeNews -> {
                val reasonRadio = view.findViewById<RadioButton>(R.id.fakeNews)
                owner.reason = reasonRadio.text.toString()
            }
            R.id.violent -> {
                val reasonRadio = view.findViewById<RadioButton>(R.id.violent)
                owner.reason = reasonRadio.text.toString()
            }
            R.id.obscene -> {
                val reasonRadio = view.findViewById<RadioButton>(R.id.obscene)
                owner.reason = reasonRadio.text.toString()
            }
            R.id.other -> {
                val reasonRadio = view.findViewById<RadioButton>(R.id.other)
                owner.reason = reasonRadio.text.toString()
            }
        }
    }
}
