/*
 * Runs on every global layout pass of the web screen and compares the visible window frame with
 * the root view's height. When the keyboard appears, the tab row is shown and the filter row
 * hidden; otherwise the reverse.
 */
package app.feed.listeners

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.calvetec.newsfeedsdk.activity.WebActivity

class WebKeyboardLayoutListener(
    activity: WebActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {

    private val activity : WebActivity = activity

    override fun onGlobalLayout() {
        try {
            val rect = Rect()
            // The rect receives the part of the window left visible, so its bottom rises when the
            // keyboard opens.
            activity.binding?.root?.getWindowVisibleDisplayFrame(rect)
            // The !! throws if binding or root is null, and the catch below absorbs it.
            val screenHeight: Int = activity.binding?.root?.rootView!!.height
            // For example, a height of 2000 with rect.bottom 1200 gives 800, which is above 300,
            // so tabs are shown; with rect.bottom 2000 it gives 0.
            val keypadHeight: Int = screenHeight - rect.bottom
            // The keyboard counts as open when it covers more than 15% of the screen.
            if ((keypadHeight > screenHeight * 0.15)) {
                activity.binding?.tabLayout?.visibility = View.VISIBLE
                activity.binding?.filterLayout?.visibility = View.GONE
            } else {
                activity.binding?.tabLayout?.visibility = View.GONE
                activity.binding?.filterLayout?.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
