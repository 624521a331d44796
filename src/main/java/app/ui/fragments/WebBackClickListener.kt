/*
 * Passes a click on the web screen's back control to WebViewActivity's onBackPressed.
 */
package app.ui.fragments

import android.view.View
import master.feed.news.video.ui.home.WebViewActivity

class WebBackClickListener(private val owner: WebViewActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        owner.onBackPressed()
    }
}
