package app.feed.listeners

import android.view.View
import android.widget.Spinner

/**
 * Listener for spinner click that triggers performClick on the spinner
 */
class SpinnerClickListener(private val spinner: Spinner) : View.OnClickListener {

    override fun onClick(v: View) {
        // Lets another view open this spinner's dropdown.
        spinner.performClick()
    }
}
