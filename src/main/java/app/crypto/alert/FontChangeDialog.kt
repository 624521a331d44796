/*
 * Builds a dialog listing the font family names; a tap passes that name to requestFont, which
 * sends a FontRequest to the fonts provider, checked against the certificate array, and gets the
 * result back on the main thread.
 */
package app.crypto.alert

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import androidx.fragment.app.DialogFragment
import app.feed.FontChangeCallback
import master.feed.news.video.R

/**
 * Lists the font families; picking one asks the Google Fonts provider for it, and
 * FontChangeCallback applies the font or reports the failure.
 */
class FontChangeDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val families = resources.getStringArray(R.array.font_families)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.change_font)
            .setItems(families) { _, which -> requestFont(families[which]) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    private fun requestFont(family: String) {
        val context = requireContext().applicationContext
        // The query is "name=" followed by the family text exactly as the list shows it.
        val request = FontRequest(
            "com.google.android.gms.fonts", "com.google.android.gms", "name=$family", R.array.font_provider_certs
        )
        // The callback is given the application context rather than the dialog's, and runs on the
        // main thread through the main-looper handler.
        FontsContractCompat.requestFont(context, request, FontChangeCallback(context), Handler(Looper.getMainLooper()))
    }
}
