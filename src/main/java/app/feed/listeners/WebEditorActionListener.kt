/*
 * Turns the keyboard's search or done action into a click on webContainer.
 */
package app.feed.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.calvetec.newsfeedsdk.activity.WebActivity

class WebEditorActionListener(
    activity: WebActivity,
) : TextView.OnEditorActionListener {

    private val activity : WebActivity = activity

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        // These two actions return true and count as handled; any other action returns false and
        // gets default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            // When binding or webContainer is null, no click happens, but the action is still
            // reported as handled.
            activity.binding?.webContainer?.performClick()
            handled = true
        }
        return handled
    }
}
