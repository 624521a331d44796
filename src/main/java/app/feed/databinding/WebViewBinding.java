/*
 * Holds direct references to the views of the inflated web-page layout, which are looked up once
 * by id in the constructor. The inflate method inflates the layout without a parent and wraps its
 * root.
 */
package app.feed.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import im.delight.android.webview.AdvancedWebView;
import master.feed.news.video.R;

/**
 * View binding of layout activity_pwa_cricket: the match web page, its top bar and the no-internet
 * view.
 */
public final class WebViewBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ImageView backBtn;

	@NonNull
	public final TextView title;

	@NonNull
	public final TextView refresh;

	@NonNull
	public final TextView share;

	@NonNull
	public final TextView whatsappShare;

	@NonNull
	public final FrameLayout container;

	@NonNull
	public final AdvancedWebView webview;

	@NonNull
	public final ProgressBar progress;

	@NonNull
	public final LinearLayout noInternet;

	@NonNull
	public final TextView noInternetTitle;

	@NonNull
	public final TextView checkConnection;

	private WebViewBinding(@NonNull LinearLayout rootView) {
		this.rootView = rootView;
		// The lookups run once, so callers reuse these fields instead of searching the view tree
		// again.
		backBtn = rootView.findViewById(R.id.backBtn);
		title = rootView.findViewById(R.id.title);
		refresh = rootView.findViewById(R.id.refresh);
		share = rootView.findViewById(R.id.share);
		whatsappShare = rootView.findViewById(R.id.whatsappShare);
		container = rootView.findViewById(R.id.container);
		webview = rootView.findViewById(R.id.webview);
		progress = rootView.findViewById(R.id.progress);
		noInternet = rootView.findViewById(R.id.noInternet);
		noInternetTitle = rootView.findViewById(R.id.noInternetTitle);
		checkConnection = rootView.findViewById(R.id.checkConnection);
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		// Returns the same LinearLayout that was passed in at construction.
		return rootView;
	}

	@NonNull
	public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent and no attach, the root gets no parent layout params; the caller must
		// add getRoot() to a window or parent itself.
		return new WebViewBinding((LinearLayout) inflater.inflate(R.layout.activity_pwa_cricket, null, false));
	}
}
