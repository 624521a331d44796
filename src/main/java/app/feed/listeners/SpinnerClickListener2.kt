/*
 * Tap forwards to the spinner's performClick, opening it as if tapped directly.
 */
package app.feed.listeners

import android.view.View
import android.widget.Spinner

class SpinnerClickListener2(private val spinner: Spinner) : View.OnClickListener {
    override fun onClick(v: View?) {
        spinner.performClick()
    }
}
