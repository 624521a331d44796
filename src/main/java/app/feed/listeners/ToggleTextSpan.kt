/*
 * Clickable span that resets its TextView to the full text kept in the view's tag, then applies a
 * text state through NewsFeedPageActivity.setTextState.
 */
package app.feed.listeners

import android.view.View
import android.widget.TextView
import app.ads.ClickSpanBase
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity

class ToggleTextSpan(
    private val isExpanded: Boolean,
    private val textView: TextView?
) :
        ClickSpanBase(false) {
    override fun onClick(widget: View) {
        // When true, it passes -1 with "See Less"; when false, it passes 3 with ".. See More". A
        // null textView or tag throws.
        if (isExpanded) {
            textView!!.layoutParams = textView.layoutParams
            textView.setText(textView.tag.toString(), TextView.BufferType.SPANNABLE)
            textView.invalidate()
            NewsFeedPageActivity.setTextState(textView, -1, "See Less", false)
        } else {
            textView!!.layoutParams = textView.layoutParams
            textView.setText(textView.tag.toString(), TextView.BufferType.SPANNABLE)
            textView.invalidate()
            NewsFeedPageActivity.setTextState(textView, 3, ".. See More", true)
        }
    }

}
