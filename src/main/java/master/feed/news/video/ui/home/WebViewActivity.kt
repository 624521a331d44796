/*
 * Shows the page named by the "url" intent extra in a WebView with JavaScript and DOM storage
 * enabled. A loading bar stays visible until a page finishes loading, and then the WebView is
 * shown.
 */
package master.feed.news.video.ui.home

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import master.feed.news.video.databinding.ActivityWebViewBinding
import app.ui.fragments.WebBackClickListener

class WebViewActivity : AppCompatActivity() {
    lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back handling is delegated to WebBackClickListener, which is given this activity.
        binding.ivBack.setOnClickListener(WebBackClickListener(this))
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        // If the extra is absent, toString on the null String gives the literal "null", which is
        // what gets loaded.
        binding.webView.loadUrl(intent.getStringExtra("url").toString())
        // The client is set after loadUrl, and onPageFinished runs on every finished load; repeat
        // calls only reapply the same visibility.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.pbLoading.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
