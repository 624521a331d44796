/*
 * Sends a decimal point to the number pad on click, but only when the entered text is not empty.
 */
package app.feed.ui

import android.view.View
import com.calvetec.newsfeedsdk.customview.CustomNumPad

class NumPadDotListener(private val numPad : CustomNumPad) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (numPad.enteredText.isNotEmpty()) {

            numPad.appendDigit(".")
        }
    }
}
