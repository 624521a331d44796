/*
 * Runs a web search from the search box. The query is URL-encoded and loaded in Google or Bing
 * according to the activity's useGoogle flag, then recorded in history, tracked, saved and logged.
 */
package app.feed.listeners

import android.view.View
import app.feed.core.repository.UserActionLogger
import com.calvetec.newsfeedsdk.activity.WebActivity
import java.net.URLEncoder

/**
 * Click listener for search button in WebActivity
 */
class WebSearchClickListener(private val activity: WebActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val a = activity
        try {

            val ip = a.binding?.searchInput!!.text.toString()
            // Encoding keeps spaces and symbols from breaking the URL; for example, "a b&c"
            // becomes a+b%26c.
            val encodedQuery = URLEncoder.encode(ip, "UTF-8")
            var engine = "google"
            if (!a.useGoogle) {
                a.binding?.webView!!.loadUrl("https://www.bing.com/search?q=$encodedQuery")
                engine = "bing"
            } else {
                a.binding?.webView!!.loadUrl("https://www.google.com/search?q=$encodedQuery")
            }
            // The raw, unencoded query is inserted at index 0, so the newest search shows first in
            // history.
            a.history.add(0, WebHistoryModel(engine, ip))
            a.updateHistoryList()
            a.trackEvent("SearchpageClick", "ClickedOn", "Searchicon")
            a.saveSearchQuery(ip, engine)
            UserActionLogger().userActionSearch(ip)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
