/*
 * Handles the result of a font request: a failure only shows a toast, while a success stores the
 * typeface globally before notifying the cached feed renderers.
 */
package app.feed

import android.content.Context
import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat
import app.ads.NewsPrefs

class FontChangeCallback(private val context: Context) :
    FontsContractCompat.FontRequestCallback() {
    override fun onTypefaceRequestFailed(reason: Int) {
        AppConstants.showToast(context, "Font Change Failed")
    }

    override fun onTypefaceRetrieved(typeface: Typeface) {
        AppConstants2.customTypeface = typeface
        AppConstants.showToast(context, "Font Changed")
        // The typeface is assigned before this loop, so any renderer reacting to onClose can
        // already read it.
        for (feedRenderer in NewsPrefs.feedCache.values) {
            feedRenderer.onClose()
        }
    }
}
