/*
 * Click handler for the number pad key that appends the digit 5.
 */
package app.feed.ui

import android.view.View
import com.calvetec.newsfeedsdk.customview.CustomNumPad

internal class NumPad5Listener(private val numPad: CustomNumPad) :
    View.OnClickListener {
    override fun onClick(v: View) {
        numPad.appendDigit("5")
    }
}
