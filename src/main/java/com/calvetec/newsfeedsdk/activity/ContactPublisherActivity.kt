/*
 * Shows the page named by the "url" intent extra in a WebView with JavaScript, DOM storage and
 * database storage turned on. A back button is wired to ContactBackListener. A custom
 * WebViewClient keeps followed links inside the WebView. When the main page fails to load, the
 * client swaps the WebView for a broken-page image and text.
 */
package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.feed.listeners.ContactBackListener
import app.feed.cards.FeedCard
import master.feed.news.video.R

class ContactPublisherActivity : AppCompatActivity() {
    /**
     * All four views are nullable and assigned by findViewById right after setContentView, so
     * every use goes through a safe call.
     */
    var webView : WebView? = null
    var brokenImage : AppCompatImageView? = null
    var backButton : AppCompatImageView? = null
    var brokenText : AppCompatTextView? = null
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_publisher)
        webView = findViewById(R.id.webView)
        brokenImage = findViewById(R.id.ivBroken)
        backButton = findViewById(R.id.ivBack)
        brokenText = findViewById(R.id.tvBroken)

        FeedCard.setFontFamily(
            findViewById<AppCompatTextView>(R.id.tvContactPublisher),
            R.font.roboto_regular
        )

        FeedCard.setFontFamily(
            brokenText,
            R.font.roboto_regular
        )
        // If the extra is missing, the string template turns null into the text "null", and that
        // text is what gets loaded.
        webView?.loadUrl("${intent.getStringExtra("url")}")
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.databaseEnabled = true
        backButton?.setOnClickListener(ContactBackListener(this))
        webView?.webViewClient = object : WebViewClient() {
            // An error loading the main page hides the WebView and shows the
            // broken-page views.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Errors for sub-resources such as images or scripts are ignored, so a page
                // missing one image still stays visible.
                if (request?.isForMainFrame != true) return
                webView?.visibility = View.GONE
                brokenText?.visibility = View.VISIBLE
                brokenImage?.visibility = View.VISIBLE
            }

            // Loads the tapped link in this same WebView instead of handing it to a browser app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return false
            }
        }
    }
}
