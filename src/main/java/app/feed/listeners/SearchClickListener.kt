/*
 * Replays a recent search from the web screen's history: it swaps the search UI for the web view,
 * logs the click and loads the query.
 */
package app.feed.listeners

import android.view.View
import app.feed.core.repository.UserActionLogger
import com.calvetec.newsfeedsdk.activity.WebActivity

class SearchClickListener(private val activity: WebActivity, private val historyModel: WebHistoryModel) : View.OnClickListener {
    public override fun onClick(view: View) {
        activity.binding?.appBar?.visibility = View.GONE
        activity.binding?.content?.visibility = View.GONE
        activity.binding?.searchView?.visibility = View.GONE
        activity.binding?.webView?.visibility = View.VISIBLE
        activity.logEvent("SearchpageClick", "ClickedOn", "RecentSearchQueries")
        activity.prepareWebView()
        activity.loadSearchUrl(
            "https://www." + historyModel.type + ".com/search?q=" + historyModel.query,
            historyModel.query)
        // Saved under the fixed label "google", whatever the history type.
        activity.saveSearchQuery(historyModel.query, "google")
        UserActionLogger().userActionSearch(historyModel.query)
    }
}
