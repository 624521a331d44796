/*
 * Passes the digit "1" to the number pad's appendDigit on each click.
 */
package app.feed.ui

import android.view.View
import com.calvetec.newsfeedsdk.customview.CustomNumPad

class NumPadDigit1Listener(private val numPad : CustomNumPad) : View.OnClickListener {
    override fun onClick(v: View?) {
        numPad.appendDigit("1")
    }
}
