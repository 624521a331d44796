package app.ads

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A clickable run of text, underlined or not, in the text's own colour.
 */
abstract class ClickSpanBase(private val underline: Boolean) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so the text keeps its own colour.
        ds.isUnderlineText = underline
    }
}
