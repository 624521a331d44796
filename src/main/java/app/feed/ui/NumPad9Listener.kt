/*
 * Click handler for the number pad key that appends the digit 9.
 */
package app.feed.ui

import android.view.View
import com.calvetec.newsfeedsdk.customview.CustomNumPad

internal class NumPad9Listener(private val numPad: CustomNumPad) :
    View.OnClickListener {
    override fun onClick(v: View) {
        numPad.appendDigit("9")
    }
}
