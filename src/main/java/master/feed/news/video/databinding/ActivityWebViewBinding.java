/*
 * Holds the web view screen's back icon, WebView and loading spinner, each found by id under a
 * LinearLayout root once inflate has built the layout without a parent.
 */
package master.feed.news.video.databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import master.feed.news.video.R;

/**
 * View binding of layout activity_web_view.
 */
public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView ivBack;
    @NonNull public final WebView webView;
    @NonNull public final ProgressBar pbLoading;

    private ActivityWebViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.ivBack);
        webView = rootView.findViewById(R.id.webView);
        pbLoading = rootView.findViewById(R.id.pbLoading);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast assumes the layout's root element is a LinearLayout; any other root throws
        // ClassCastException here.
        return new ActivityWebViewBinding((LinearLayout) inflater.inflate(R.layout.activity_web_view, null, false));
    }
}
