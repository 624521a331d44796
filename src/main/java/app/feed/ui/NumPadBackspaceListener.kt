/*
 * Deletes the last entered character and reports the shortened text to the pad's listener. For
 * example, "123" becomes "12". Empty input is left alone and reports nothing.
 */
package app.feed.ui

import android.view.View
import com.calvetec.newsfeedsdk.customview.CustomNumPad

internal class NumPadBackspaceListener(private val numPad: CustomNumPad) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (numPad.enteredText.isNotEmpty()) {
            val current = numPad.enteredText.dropLast(1)
            numPad.enteredText = current
            numPad.numPadListener?.onTextChanged(current)
        }
    }
}
