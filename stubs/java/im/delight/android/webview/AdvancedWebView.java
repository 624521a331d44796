/* Stand-in for Android-AdvancedWebView's im.delight.android.webview.AdvancedWebView (not served
 * here): a WebView that tells a Listener when a page starts, finishes or fails and when a download
 * is asked for, while a WebViewClient the app sets still gets its calls; cookie and mixed-content
 * switches; downloads through the DownloadManager. */
package im.delight.android.webview;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    private Listener listener;
    private WebViewClient customClient;

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setWebViewClient(new ForwardingClient());
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (listener != null) {
                // The name is the URL's last path segment, or "download" when there is none; the
                // library guesses it from the URL, the content disposition and the MIME type.
                String name = Uri.parse(url).getLastPathSegment();
                listener.onDownloadRequested(url, name != null ? name : "download", mimeType, contentLength,
                        contentDisposition, userAgent);
            }
        });
    }

    /**
     * The activity is dropped here, unlike the library, which keeps it to open the file-upload
     * chooser.
     */
    public void setListener(Activity activity, Listener listener) {
        this.listener = listener;
    }

    /** The app's client keeps getting its calls; the listener hears of each page too. */
    @Override
    public void setWebViewClient(WebViewClient client) {
        customClient = client;
    }

    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    /** Saves url to the public downloads folder; false when the DownloadManager is not there. */
    public static boolean handleDownload(Context context, String url, String suggestedFilename) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) return false;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, suggestedFilename);
        manager.enqueue(request);
        return true;
    }

    private final class ForwardingClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // No URL is ever reported through onExternalPageRequest here; the library calls it for
            // hosts outside the permitted hostnames it was given.
            return customClient != null && customClient.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (customClient != null) customClient.onPageStarted(view, url, favicon);
            if (listener != null) listener.onPageStarted(url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (customClient != null) customClient.onPageFinished(view, url);
            if (listener != null) listener.onPageFinished(url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (customClient != null) customClient.onReceivedError(view, request, error);
            if (listener != null && request.isForMainFrame()) {
                listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
            }
        }
    }
}
