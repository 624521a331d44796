/*
 * Shows a cricket match page in a web view, either reusing a web view kept in
 * AppConstants.webViewCache under the intent's "filename" extra or loading a URL built from the
 * intent extras. onCreate sets up cookies, including a token cookie from the stored JWT_TOKEN
 * preference, and installs a WebViewClient that hides the page on navigation away from the built
 * URL and hands Play Store links to another app. The AdvancedWebView.Listener callbacks show or
 * hide the progress view, and their behaviour depends on restoredFromCache. onCreate stores the
 * layout's web view in the cache after starting a load, and removes the entry when there is no
 * network. shareDynamicLink builds a Firebase short link and passes the success and failure
 * results to separate listeners.
 */
package com.calvetec.newsfeedsdk.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.databinding.WebViewBinding
import app.feed.listeners.BooleanResultCallback
import app.feed.listeners.CricketShareListener
import app.feed.listeners.CricketWebRunnable
import app.feed.listeners.PWACricketShareClickListener
import app.feed.listeners.CricketWebToggleListener
import app.feed.listeners.PwaCricketBackClickListener
import app.feed.listeners.ShareMatchClickListener
import app.feed.listeners.ScoreCardShareListener
import app.feed.cards.FeedCard
import app.repository.ScorecardRepository
import app.ads.NewsPrefs

import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

import im.delight.android.webview.AdvancedWebView

import master.feed.news.video.R

class PWACricketActivity : AppCompatActivity(), AdvancedWebView.Listener {

    /**
     * Set to true when the container shows a web view taken from the cache. onPageStarted,
     * onPageFinished and the offline branch of onCreate all behave differently when it is set.
     */
    var restoredFromCache = false
    /**
     * Holds the URL built in onCreate. shouldOverrideUrlLoading compares against it, so only
     * navigation to a different address swaps the page for the progress or no-internet view.
     */
    var currentUrl = ""

    var binding: WebViewBinding? = null
    /**
     * Assigned only when a cached view is restored. Otherwise it stays null, and every call made
     * on it is skipped.
     */
    var webView: AdvancedWebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        FeedCard.setFontFamily(binding?.title, R.font.roboto_regular)
        FeedCard.setFontFamily(binding?.noInternetTitle, R.font.roboto_regular)
        FeedCard.setFontFamily(binding?.checkConnection, R.font.roboto_regular)

        val newsPrefs = NewsPrefs.getInstance()
        newsPrefs?.init(this@PWACricketActivity)

        val filename = intent.getStringExtra("filename")
        if (AppConstants.webViewCache.containsKey(filename)) {
            try {
                binding?.webview?.visibility = View.GONE
                binding?.progress?.visibility = View.GONE
                val cachedWebView = AppConstants.webViewCache[filename]!!
                // A view can have only one parent, and the cached view may still be attached to an
                // earlier container. Adding it without detaching it first would throw an
                // IllegalStateException.
                if (cachedWebView.parent != null) {
                    (cachedWebView.parent as ViewGroup).removeView(cachedWebView)
                }
                // A freshly generated id cannot clash with the layout's ids, so findViewById two
                // lines below resolves to this cached view.
                cachedWebView.id = View.generateViewId()
                binding?.container?.addView(cachedWebView)
                webView = findViewById(cachedWebView.id)
                restoredFromCache = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            binding?.webview?.visibility = View.VISIBLE
            restoredFromCache = false
        }

        // These settings and the listener apply to the layout's own webview, not to a restored
        // cached view.
        binding?.webview?.setListener(this, this)
        binding?.webview?.setMixedContentAllowed(false)
        binding?.webview?.settings?.javaScriptEnabled = true
        binding?.webview?.settings?.domStorageEnabled = true
        binding?.webview?.setCookiesEnabled(true)
        binding?.webview?.setThirdPartyCookiesEnabled(true)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(binding!!.webview, true)
        cookieManager.removeAllCookies(BooleanResultCallback())
        // A "landing_page" extra of "scorecard" gives the tab "scorecard"; a missing extra or any
        // other value gives "commentary".
        val tab = if (intent.hasExtra("landing_page") && intent.getStringExtra(
                "landing_page"
            ) == "scorecard"
        )
            "scorecard" else "commentary"
        val language = ScorecardRepository.getLanguages(listOf("hi", "ta", "te", "bn"))
        val post_source = intent.getStringExtra("post_source") ?: "unknown"
        // The "link" extra is required, and !! throws if it is absent. For a link L and filename
        // m1 with no post_source, the result is
        // L?filename=m1&tab=commentary&language=<language>&post_source=unknown&platform=android,
        // which assumes L carries no query string of its own.
        val url = buildString {
            append(intent.getStringExtra("link")!!)
            append("?filename=$filename")
            append("&tab=$tab")
            append("&language=$language")
            append("&post_source=$post_source")
            append("&platform=android")
        }
        currentUrl = url
        // The cookie is "token=" followed by the stored JWT_TOKEN, or "token=" alone when
        // newsPrefs has no value. It is scoped to the built URL.
        val token = "token=${
            newsPrefs?.getStringOrDefault("JWT_TOKEN", "")
        }"
        cookieManager.setCookie(url, token)
        binding?.webview?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // For any other address, the page is hidden, and either the progress view or the
                // no-internet view is shown depending on connectivity.
                if (url != currentUrl) {
                    if (!AppConstants.isNetworkAvailable(this@PWACricketActivity)) {
                        binding?.webview?.visibility = View.GONE
                        binding?.progress?.visibility = View.GONE
                        webView?.visibility = View.GONE
                        binding?.noInternet?.visibility = View.VISIBLE
                    } else {
                        binding?.webview?.visibility = View.GONE
                        binding?.progress?.visibility = View.VISIBLE
                        webView?.visibility = View.GONE
                        binding?.noInternet?.visibility = View.GONE
                    }
                }
                // Play Store addresses go to an ACTION_VIEW intent, and returning true stops the
                // WebView from loading them. Returning false lets the WebView load every other URL
                // itself.
                if (url.startsWith("market://details?") || url.startsWith(
                        "https://play.google.com/store"
                    )
                ) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                    return true
                }
                return false
            }
        }
        // When offline, the cache entry is dropped so that a later open builds a fresh view. A
        // restored view stays visible and the no-internet view is not shown.
        if (!AppConstants.isNetworkAvailable(this)) {
            binding?.webview?.visibility = View.GONE
            binding?.progress?.visibility = View.GONE
            if (!restoredFromCache) {
                webView?.visibility = View.GONE
                binding?.noInternet?.visibility = View.VISIBLE
            }
            AppConstants.webViewCache.remove(filename)
        } else {
            binding?.noInternet?.visibility = View.GONE
            binding?.webview?.loadUrl(url)
            // This throws if the "filename" extra is missing. It stores the layout's webview so
            // the next open for the same filename reuses it, which is why onCreate detaches cached
            // views from their old parent.
            AppConstants.webViewCache[filename!!] = binding!!.webview
        }
        binding?.backBtn?.setOnClickListener(PwaCricketBackClickListener(this))
        binding?.refresh?.setOnClickListener(CricketWebToggleListener(this))
        binding!!.share.setOnClickListener(ShareMatchClickListener(this))
        binding!!.whatsappShare.setOnClickListener(PWACricketShareClickListener(this))
    }

    /**
     * about:blank loads are ignored. While restored, the layout's webview stays hidden behind the
     * cached one.
     */
    override fun onPageStarted(url: String, favicon: Bitmap?) {
        if (url != "about:blank" && !restoredFromCache) {
            binding?.webview?.visibility = View.VISIBLE
            binding?.progress?.visibility = View.VISIBLE
        }
    }

    /**
     * For a restored view, CricketWebRunnable runs on the main looper 500 ms after the page
     * finishes.
     */
    override fun onPageFinished(url: String) {
        if (!restoredFromCache) {
            binding?.progress?.visibility = View.GONE
        } else {
            Handler(Looper.getMainLooper()).postDelayed(CricketWebRunnable(this), 500)
        }
    }

    /**
     * Only the spinner is hidden here; the failed page stays in place and no no-internet view is
     * shown.
     */
    override fun onPageError(
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        binding?.progress?.visibility = View.GONE
    }

    override fun onDownloadRequested(
        url: String,
        suggestedFilename: String,
        mimeType: String,
        contentLength: Long,
        contentDisposition: String,
        userAgent: String
    ) {
        // The boolean from handleDownload chooses which toast appears. Any exception is printed
        // instead of being shown to the user.
        try {
            if (AdvancedWebView.handleDownload(this@PWACricketActivity, url, suggestedFilename)) {
                // download successfully handled
                Toast.makeText(applicationContext, "downloaded successfully ", Toast.LENGTH_LONG)
                    .show()
            } else {
                // download couldn't be handled because user has disabled download manager app on the device
                Toast.makeText(
                    applicationContext,
                    "download couldn't be handled because user has disabled download manager app on the device",
                    Toast.LENGTH_LONG
                ).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onExternalPageRequest(url: String) {}

    /**
     * When this activity is alone in its task, Back opens the main activity named in AppConstants2
     * with fromSticky set to "true" and then finishes, instead of leaving the app.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            val intent = Intent(this, Class.forName(AppConstants2.mainActivityClassName))
            intent.putExtra("fromSticky", "true")
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The long link is the formatted dynamic_link_match_details string, filled with currentStatus,
     * score and the "link" extra, and prefixed by dynamicLinkPrefix and "?". The short link
     * carries social meta tags. On success the result goes to CricketShareListener, and on failure
     * ScoreCardShareListener receives the long link. A null descString or shareTitle throws at !!
     * and is caught, so nothing is shared.
     */
    fun shareDynamicLink(
        context: Context,
        currentStatus: String?,
        score: String?,
        descString: String?,
        imageUrl: String?,
        whatsApp: Boolean,
        postUrl: String
    ) {
        try {
            val dynamicLinkUrl = java.lang.String.format(
                AppConstants2.dynamicLinkPrefix + "?" + context.getString(R.string.dynamic_link_match_details),
                currentStatus, score, intent.getStringExtra("link")!!
            )
            FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse(dynamicLinkUrl))
                .setDomainUriPrefix(AppConstants2.dynamicLinkPrefix)
                .setAndroidParameters(
                    DynamicLink.AndroidParameters.Builder(
                        context.packageName
                    ).build()
                )
                .setSocialMetaTagParameters(
                    DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle(AppConstants2.shareTitle!!)
                        .setDescription(descString!!)
                        .setImageUrl(Uri.parse(imageUrl))
                        .build()
                )
                .buildShortDynamicLink()
                .addOnSuccessListener(CricketShareListener(context, this, whatsApp))
                .addOnFailureListener(ScoreCardShareListener(whatsApp, dynamicLinkUrl, context))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmField
        val INITIAL_STATE = 0
    }
}
