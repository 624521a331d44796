/*
 * Bottom sheet where the user picks an option in a radio group and submits it. onCreateDialog
 * builds the themed dialog with its peek height set to the display height. onCreateView inflates
 * the layout, sets fonts and hands the sheet to separate listeners for the radio group, the
 * go-back text and the save button. callback, postId and reason are mutable fields that those
 * listeners can reach through the sheet instance passed to them.
 */
package app.crypto.alert

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.feed.cards.FeedCard
import master.feed.news.video.R

class ReportBottomSheet : BottomSheetDialogFragment() {

    var callback: ReportFlow.ReportResultCallback? = null
    var postId: String = ""
    var reason = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        val behavior = dialog.behavior
        val displayMetrics = DisplayMetrics()
        // heightPixels is the display height in pixels; using it as the peek height lets the
        // collapsed sheet show up to that whole height.
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height: Int = displayMetrics.heightPixels
        behavior.peekHeight = height

        return dialog

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the dialog fragment adds the returned view
        // itself.
        val view = inflater.inflate(R.layout.bottom_sheet_report, container, false)
        FeedCard.setFontFamily(view?.findViewById<TextView>(R.id.fakeNews), R.font.roboto_regular)
        FeedCard.setFontFamily(view?.findViewById<TextView>(R.id.violent), R.font.roboto_regular)
        FeedCard.setFontFamily(view?.findViewById<TextView>(R.id.obscene), R.font.roboto_regular)
        FeedCard.setFontFamily(view?.findViewById<TextView>(R.id.other), R.font.roboto_regular)
        FeedCard.setFontFamily(view?.findViewById<TextView>(R.id.btnSave), R.font.roboto_regular)
        FeedCard.setFontFamily(view?.findViewById<TextView>(R.id.tvGoBack), R.font.roboto_regular)
        val btnSave = view.findViewById<AppCompatButton>(R.id.btnSave)
        val tvGoBack = view.findViewById<AppCompatTextView>(R.id.tvGoBack)
        val radioGroup = view.findViewById<RadioGroup>(R.id.rgReport)
        val pbSaving = view.findViewById<ProgressBar>(R.id.pbSaving)

        // The listener receives both the sheet and the inflated view.
        radioGroup.setOnCheckedChangeListener(ReportReasonListener(this, view))
        tvGoBack.setOnClickListener(ReportBackListener(this))

        // The save listener is attached only if the layout contains a btnSave view; it receives
        // the button as well as the sheet.
        if (btnSave != null) {
            btnSave.setOnClickListener(ReportSubmitClickListener(this, btnSave))
        }
        return view

    }

    /**
     * Returns the same style given to the BottomSheetDialog constructor, so the fragment's theme
     * matches the dialog's.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
}
