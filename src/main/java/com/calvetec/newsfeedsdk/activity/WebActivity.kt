/*
 * On creation the screen wires its buttons, search box and engine filters, resets the engine to
 * Google, prepares the WebView, restores the recent searches from NewsPrefs and asks the backend
 * for the country's trending searches. The trends request runs on an IO thread and its result or
 * error comes back on the main thread through WebResultConsumer or WebErrorConsumer.
 * saveSearchQuery keeps the history list, its stored JSON copy and the rows on screen in step.
 * loadSearchUrl puts a query in the box and loads its URL in the WebView.
 */
package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.ads.NewsPrefs
import app.ads.RssApi
import app.ads.RssFeed
import app.feed.listeners.SearchClickListener
import app.feed.listeners.WebBackClickListener
import app.feed.listeners.WebEditorActionListener
import app.feed.listeners.WebErrorConsumer
import app.feed.listeners.WebHistoryModel
import app.feed.listeners.WebKeyboardLayoutListener
import app.feed.listeners.WebResultConsumer
import app.feed.listeners.WebSearchClickListener
import app.feed.databinding.NewsFeedScreenBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import master.feed.news.video.BuildConfig
import master.feed.news.video.R
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import java.util.Locale

/**
 * Web search: a query goes to Google or Bing (the engine picked under the search box) and the
 * results show below; recent searches are kept and can be searched again, and the searches
 * trending in the user's country are offered while typing. Under the box, the search feed
 * (SearchFeedView) shows the most liked posts.
 */
class WebActivity : AppCompatActivity() {

    /**
     * Null until onCreate inflates it; most methods here return early or do nothing while it is
     * null.
     */
    var binding: NewsFeedScreenBinding? = null
    /**
     * Changed in this class only by selectEngine, so it follows the highlighted filter.
     */
    var useGoogle = true

    /** The recent searches, newest first. */
    val history = ArrayList<WebHistoryModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewsFeedScreenBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        NewsPrefs.getInstance()?.init(this)
        val b = binding!!
        b.backButton.setOnClickListener(WebBackClickListener(this))
        b.webContainer.setOnClickListener(WebSearchClickListener(this))
        b.searchInput.setOnEditorActionListener(WebEditorActionListener(this))
        b.root.viewTreeObserver.addOnGlobalLayoutListener(WebKeyboardLayoutListener(this))
        b.filterLayout.findViewById<TextView>(R.id.googleFilter).setOnClickListener { selectEngine(true) }
        b.filterLayout.findViewById<TextView>(R.id.bingFilter).setOnClickListener { selectEngine(false) }
        // The engine choice is not stored, so each new creation of the screen starts on Google.
        selectEngine(true)
        prepareWebView()

        // The history is kept as one JSON array under HISTORY_KEY; a missing or empty value skips
        // parsing and leaves the list empty.
        val saved = NewsPrefs.getInstance()?.getString(HISTORY_KEY)
        if (!saved.isNullOrEmpty()) {
            // Entries are appended in stored order, which keeps the newest-first order that
            // saveSearchQuery wrote.
            history.addAll(Gson().fromJson<List<WebHistoryModel>>(saved, object : TypeToken<List<WebHistoryModel>>() {}.type))
        }
        // Runs even with no history so the content area starts cleared.
        updateHistoryList()

        // The country code comes from the default locale, for example "US". If fetchRss returns
        // null, the safe calls skip the subscription and no trends are requested.
        rssApi.fetchRss(Locale.getDefault().country)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(WebResultConsumer(this), WebErrorConsumer(this))
    }

    /**
     * The flag is set before the binding check, so the choice holds even when there is no view to
     * recolour.
     */
    private fun selectEngine(google: Boolean) {
        useGoogle = google
        val b = binding ?: return
        // The chosen engine's label turns purple_500 and the other turns grey.
        b.filterLayout.findViewById<TextView>(R.id.googleFilter).setTextColor(ContextCompat.getColor(this, if (google) R.color.purple_500 else R.color.grey))
        b.filterLayout.findViewById<TextView>(R.id.bingFilter).setTextColor(ContextCompat.getColor(this, if (google) R.color.grey else R.color.purple_500))
    }

    /** Lists the recent searches; each searches again on a tap. */
    fun updateHistoryList() {
        val content = binding?.content ?: return
        // Old rows are cleared first. When the history is empty, the area stays blank with no
        // title.
        content.removeAllViews()
        if (history.isEmpty()) return
        // The title and every row reuse the item_related_post layout, so its root must be a
        // TextView or the cast fails.
        val title = layoutInflater.inflate(R.layout.item_related_post, content, false) as TextView
        title.setText(R.string.recent_searches)
        title.setTextColor(ContextCompat.getColor(this, R.color.black))
        content.addView(title)
        for (item in history) {
            val row = layoutInflater.inflate(R.layout.item_related_post, content, false) as TextView
            row.text = item.query
            row.setOnClickListener(SearchClickListener(this, item))
            content.addView(row)
        }
    }

    /** The searches trending in the user's country: a tap searches for one. */
    fun showTrends(feed: RssFeed) {
        val tabs = binding?.tabLayout ?: return
        // Each RSS result replaces the earlier chips. A feed with no channel or no items leaves
        // the strip empty.
        tabs.removeAllViews()
        for (item in feed.channel?.items.orEmpty()) {
            val chip = layoutInflater.inflate(R.layout.item_related_post, tabs, false) as TextView
            // Chips size to their text. The right padding of 24 is in pixels, because setPadding
            // takes pixels.
            chip.layoutParams.width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            chip.setPadding(0, chip.paddingTop, 24, chip.paddingBottom)
            chip.text = item.title
            chip.setOnClickListener {
                binding?.searchInput?.setText(item.title)
                // The tap on webContainer runs WebSearchClickListener, so a trend goes down the
                // same path as a typed search.
                binding?.webContainer?.performClick()
            }
            tabs.addView(chip)
        }
    }

    /**
     * Keeps the search as the newest recent one (once, under the engine it was first made with)
     * and stores the list; the ten newest are kept.
     */
    fun saveSearchQuery(query: String, engine: String) {
        // An existing entry is reused, so a repeated query keeps its first engine. For example,
        // history [b(bing), a(google)] saving "a" with bing becomes [a(google), b(bing)].
        val entry = history.firstOrNull { it.query == query } ?: WebHistoryModel(engine, query)
        history.removeAll { it.query == query }
        history.add(0, entry)
        // Trims from the end, the oldest. Adding an eleventh entry drops the last one.
        while (history.size > MAX_HISTORY) history.removeAt(history.size - 1)
        // The whole list is rewritten after every search, so onCreate restores it as it stood.
        NewsPrefs.getInstance()?.putString(HISTORY_KEY, Gson().toJson(history))
        updateHistoryList()
    }

    fun prepareWebView() {
        val webView = binding?.webView ?: return
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps pages the user follows inside this WebView instead of
        // handing them to another app.
        webView.webViewClient = WebViewClient()
    }

    fun loadSearchUrl(url: String, query: String) {
        // The box shows the query the loaded results belong to.
        binding?.searchInput?.setText(query)
        binding?.webView?.loadUrl(url)
    }

    fun trackEvent(category: String, action: String, label: String) {
        val bundle = Bundle()
        // The action becomes the bundle key and the label its value; the category is the event
        // name.
        bundle.putString(action, label)
        FirebaseAnalytics.getInstance(this).logEvent(category, bundle)
    }

    fun logEvent(category: String, action: String, label: String) = trackEvent(category, action, label)

    /** Back goes back in the results first, then from the results to the search. */
    override fun onBackPressed() {
        val b = binding
        when {
            // Going back in the results comes first, so back moves through the pages before
            // anything else.
            b != null && b.webView.canGoBack() -> b.webView.goBack()
            b != null && b.searchView.visibility != View.VISIBLE -> {
                // When the search view is hidden, back shows the app bar, content and search view
                // again. Back leaves the screen only when the search view is already visible.
                b.appBar.visibility = View.VISIBLE
                b.content.visibility = View.VISIBLE
                b.searchView.visibility = View.VISIBLE
            }
            else -> super.onBackPressed()
        }
    }

    companion object {
        private const val HISTORY_KEY = "web_search_history"
        private const val MAX_HISTORY = 10

        /** The trending searches, as RSS from the backend. */
        private val rssApi: RssApi by lazy {
            // The converter turns the XML reply into RssFeed, and the RxJava3 adapter lets
            // fetchRss return a stream. The base URL ends in a slash, as Retrofit requires.
            Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL + "sdk/v1/")
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(RssApi::class.java)
        }
    }
}
